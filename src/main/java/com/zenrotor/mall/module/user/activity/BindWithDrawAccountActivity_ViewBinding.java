/*
 * Connects a BindWithDrawAccountActivity to its layout through ButterKnife. The constructor looks
 * up six views by id and stores them in the activity's fields. It also routes taps on the
 * send-code and submit views to the activity's onClick, and unbind reverses both steps. The two
 * click views are kept in fields of this object so unbind can detach their listeners after the
 * activity's own references are cleared. A binding is meant to be released once; a second unbind
 * throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class BindWithDrawAccountActivity_ViewBinding implements Unbinder {
  private BindWithDrawAccountActivity target;
  private View tvSendCodeView;
  private View btnSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be present somewhere
   * in the activity's inflated content when this runs.
   */
  public BindWithDrawAccountActivity_ViewBinding(BindWithDrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWithDrawAccountActivity_ViewBinding(final BindWithDrawAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    tvSendCodeView = view;
    // Both click views share the activity's single onClick, which tells them apart by view id. The
    // debouncing wrapper drops a repeat tap delivered before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWithDrawAccountActivity target = this.target;
    // A null target marks an instance that is already unbound, so a second call fails instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.etAuthCode = null;
    target.etRealName = null;
    target.etPayPassword = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
