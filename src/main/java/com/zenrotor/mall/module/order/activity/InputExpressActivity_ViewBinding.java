/*
 * Binds InputExpressActivity's code field and company label, and routes both tv_recognize and
 * tv_submit to the single onViewClicked method, each through its own debouncing listener. unbind
 * clears the fields and both listeners, and it throws if repeated.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class InputExpressActivity_ViewBinding implements Unbinder {
  private InputExpressActivity target;

  private View tvRecognizeView;
  private View tvSubmitView;

  public InputExpressActivity_ViewBinding(InputExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputExpressActivity_ViewBinding(final InputExpressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and names the field in the
    // message.
    target.edtExpressCode = Utils.findRequiredViewAsType(source, R.id.edt_express_code, "field 'edtExpressCode'", EditText.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    // One local variable is reused for both buttons, and each button is also kept in its own field
    // so unbind can detach it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recognize, "method 'onViewClicked'");
    tvRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtExpressCode = null;
    target.tvExpressCompany = null;

    // Both listeners are detached, dropping the buttons' references to the activity.
    tvRecognizeView.setOnClickListener(null);
    tvRecognizeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
