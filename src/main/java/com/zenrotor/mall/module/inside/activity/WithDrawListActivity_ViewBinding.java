/*
 * Connects a WithDrawListActivity to its layout. The list goes into the activity's rcvList, and
 * load-more taps reach its onClick through a debouncing listener. unbind undoes both, once only.
 * The one-argument constructor finds views under the window's decor view.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class WithDrawListActivity_ViewBinding implements Unbinder {
  private WithDrawListActivity target;

  /**
   * Held only by this binding, since the activity has no field for the load-more button, so unbind
   * can clear its listener.
   */
  private View tvLoadMoreView;

  public WithDrawListActivity_ViewBinding(WithDrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawListActivity_ViewBinding(final WithDrawListActivity target, View source) {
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
    WithDrawListActivity target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvList = null;

    tvLoadMoreView.setOnClickListener(null);
    tvLoadMoreView = null;
  }
}
