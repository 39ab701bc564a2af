/*
 * Connects a WithDrawActivity to its layout. The constructor stores the two account texts, the
 * bind-WeChat text, and the amount and remark fields in the activity. It also routes taps on the
 * bind-WeChat and withdraw buttons to the activity's onClick. unbind clears those fields and
 * detaches both listeners, and it can run only once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View tvBindWechatView;
  private View tvWithDrawView;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // The bind-WeChat view is both an activity field and a click source, so it is found once and
    // then cast rather than looked up twice. The message names both uses for the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onClick'");
    target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    tvBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_with_draw, "method 'onClick'");
    tvWithDrawView = view;
    // The withdraw button has no activity field, so only this binding holds it, for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvAccount = null;
    target.tvBindWechat = null;
    target.etAmount = null;
    target.etRemark = null;

    tvBindWechatView.setOnClickListener(null);
    tvBindWechatView = null;
    tvWithDrawView.setOnClickListener(null);
    tvWithDrawView = null;
  }
}
