/*
 * Connects a ShopWithDrawListActivity to its layout. The constructor finds the list and stores it
 * in the activity's rcvList. It then sends taps on the load-more button to the activity's onClick
 * through a debouncing listener, and unbind later clears both. The one-argument constructor uses
 * the window's decor view as the root for every lookup.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class ShopWithDrawListActivity_ViewBinding implements Unbinder {
  private ShopWithDrawListActivity target;

  /**
   * Held only here, because the activity keeps no field for this button, so that unbind can detach
   * its listener.
   */
  private View tvLoadMoreView;

  public ShopWithDrawListActivity_ViewBinding(ShopWithDrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWithDrawListActivity_ViewBinding(final ShopWithDrawListActivity target, View source) {
    this.target = target;

    View view;
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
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
    ShopWithDrawListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;

    tvLoadMoreView.setOnClickListener(null);
    tvLoadMoreView = null;
  }
}
