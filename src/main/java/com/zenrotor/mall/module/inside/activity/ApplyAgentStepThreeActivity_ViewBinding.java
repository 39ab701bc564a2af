/*
 * Connects ApplyAgentStepThreeActivity to its layout: the status text view is looked up and
 * type-checked into the activity field, and the cancel button forwards debounced clicks to
 * onClick. unbind clears both, once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentStepThreeActivity_ViewBinding implements Unbinder {
  private ApplyAgentStepThreeActivity target;

  private View tvCancelApplyView;

  public ApplyAgentStepThreeActivity_ViewBinding(ApplyAgentStepThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepThreeActivity_ViewBinding(final ApplyAgentStepThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks that it is a TextView in one call.
    target.tvProcessStatus = Utils.findRequiredViewAsType(source, R.id.tv_process_status, "field 'tvProcessStatus'", TextView.class);
    // Only the listener matters for the cancel button, so no field is set.
    view = Utils.findRequiredView(source, R.id.tv_cancel_apply, "method 'onClick'");
    tvCancelApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAgentStepThreeActivity target = this.target;
    // A second unbind call fails here because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProcessStatus = null;

    tvCancelApplyView.setOnClickListener(null);
    tvCancelApplyView = null;
  }
}
