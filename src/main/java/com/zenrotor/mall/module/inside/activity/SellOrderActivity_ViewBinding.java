/*
 * Connects SellOrderActivity to its layout: the two amount labels and the list are looked up under
 * the root and cast into activity fields, and the load-more button forwards debounced clicks to
 * onClick. unbind undoes this once.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SellOrderActivity_ViewBinding implements Unbinder {
  private SellOrderActivity target;

  private View tvLoadMoreView;

  public SellOrderActivity_ViewBinding(SellOrderActivity target) {
    // Without an explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SellOrderActivity_ViewBinding(final SellOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount, "field 'tvSaleAmount'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    // Load more is listener-only, so just its view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_load_more, "method 'onClick'");
    tvLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellOrderActivity target = this.target;
    // Throws on a second call because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleAmount = null;
    target.tvCommission = null;
    target.rcvList = null;

    // Dropping the listener releases the activity reference it captured.
    tvLoadMoreView.setOnClickListener(null);
    tvLoadMoreView = null;
  }
}
