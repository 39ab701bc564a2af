/*
 * Finds MinePerformanceActivity's two RecyclerViews by id and stores them in its fields; unbind
 * nulls them. Only fields are bound, so there are no listeners to detach.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class MinePerformanceActivity_ViewBinding implements Unbinder {
  private MinePerformanceActivity target;

  public MinePerformanceActivity_ViewBinding(MinePerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MinePerformanceActivity_ViewBinding(MinePerformanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a RecyclerView.
    target.rcvTotal = Utils.findRequiredViewAsType(source, R.id.rcv_total, "field 'rcvTotal'", RecyclerView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MinePerformanceActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvTotal = null;
    target.rcvList = null;
  }
}
