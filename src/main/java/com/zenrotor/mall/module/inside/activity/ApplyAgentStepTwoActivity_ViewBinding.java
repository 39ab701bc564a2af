/*
 * Connects ApplyAgentStepTwoActivity to its layout: the name and ID card fields and the two gender
 * radio buttons are looked up under the root and cast into the activity, and the submit button
 * forwards debounced clicks to onClick. unbind clears the fields and the listener and may run
 * once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentStepTwoActivity_ViewBinding implements Unbinder {
  private ApplyAgentStepTwoActivity target;

  private View tvSubmitView;

  public ApplyAgentStepTwoActivity_ViewBinding(ApplyAgentStepTwoActivity target) {
    // The decor view serves as the search root when the activity is passed alone.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentStepTwoActivity_ViewBinding(final ApplyAgentStepTwoActivity target, View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // The submit button is listener-only, so just its view is kept.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAgentStepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any repeat call throw.
    this.target = null;

    target.etRealName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etIdCard = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
