/*
 * Binds the views of ApplyAgentActivity by id and clears them again. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one assigns each annotated field
 * from the given root. unbind nulls every field so the views can be released.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ApplyAgentActivity_ViewBinding implements Unbinder {
  private ApplyAgentActivity target;

  public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgentActivity_ViewBinding(ApplyAgentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the given class. viewDivider below uses findRequiredView because it is
    // a plain View and needs no cast.
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llBuyGoods = Utils.findRequiredViewAsType(source, R.id.ll_buy_goods, "field 'llBuyGoods'", LinearLayout.class);
    target.tvAlreadyConsumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_already_consume_title, "field 'tvAlreadyConsumeTitle'", TextView.class);
    target.tvAlreadyConsume = Utils.findRequiredViewAsType(source, R.id.tv_already_consume, "field 'tvAlreadyConsume'", TextView.class);
    target.tvStillNeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_still_need_title, "field 'tvStillNeedTitle'", TextView.class);
    target.tvStillNeed = Utils.findRequiredViewAsType(source, R.id.tv_still_need, "field 'tvStillNeed'", TextView.class);
    target.tvTotalConsume = Utils.findRequiredViewAsType(source, R.id.tv_total_consume, "field 'tvTotalConsume'", TextView.class);
    target.llConsumeStatus = Utils.findRequiredViewAsType(source, R.id.ll_consume_status, "field 'llConsumeStatus'", LinearLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.llApplyAgentContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_agent_container, "field 'llApplyAgentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAgentActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.tvUserName = null;
    target.llBuyGoods = null;
    target.tvAlreadyConsumeTitle = null;
    target.tvAlreadyConsume = null;
    target.tvStillNeedTitle = null;
    target.tvStillNeed = null;
    target.tvTotalConsume = null;
    target.llConsumeStatus = null;
    target.viewDivider = null;
    target.llApplyAgentContainer = null;
  }
}
