/*
 * Binds BackTaxActivity's list RecyclerView by id from the window's decor view, throwing if the
 * view is missing or not a RecyclerView. unbind clears the field once and throws if called again.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class BackTaxActivity_ViewBinding implements Unbinder {
  private BackTaxActivity target;

  public BackTaxActivity_ViewBinding(BackTaxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackTaxActivity_ViewBinding(BackTaxActivity target, View source) {
    this.target = target;

    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BackTaxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;
  }
}
