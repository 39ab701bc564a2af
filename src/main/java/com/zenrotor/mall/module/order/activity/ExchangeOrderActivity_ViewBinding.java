/*
 * Binds the rcv_order RecyclerView into ExchangeOrderActivity.rcvOrder and throws if the layout
 * lacks it. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ExchangeOrderActivity_ViewBinding implements Unbinder {
  private ExchangeOrderActivity target;

  public ExchangeOrderActivity_ViewBinding(ExchangeOrderActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeOrderActivity_ViewBinding(final ExchangeOrderActivity target, View source) {
    this.target = target;

    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
  }
}
