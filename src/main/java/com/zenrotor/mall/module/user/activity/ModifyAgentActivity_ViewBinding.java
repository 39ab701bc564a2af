/*
 * Binds ModifyAgentActivity's two text fields and checkbox by id and routes taps on the submit
 * view to onClick. The submit view is kept here so unbind can detach its listener after clearing
 * the activity's fields. unbind runs only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ModifyAgentActivity_ViewBinding implements Unbinder {
  private ModifyAgentActivity target;
  private View tvSubmitView;

  public ModifyAgentActivity_ViewBinding(ModifyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAgentActivity_ViewBinding(final ModifyAgentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type.
    target.etAgentId = Utils.findRequiredViewAsType(source, R.id.et_agent_id, "field 'etAgentId'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.cbThird = Utils.findRequiredViewAsType(source, R.id.cb_third, "field 'cbThird'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // The debouncing wrapper drops a tap delivered before the previous one is handled, so a burst
    // of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAgentActivity target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAgentId = null;
    target.etAccount = null;
    target.cbThird = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
