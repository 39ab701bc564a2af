/*
 * Connects a WithDrawSearchActivity to its layout. The constructor stores the search field and the
 * list in the activity and sends taps on the search and load-more buttons to the one onClick,
 * which branches on view id. unbind clears the fields and both listeners.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class WithDrawSearchActivity_ViewBinding implements Unbinder {
  private WithDrawSearchActivity target;

  /**
   * The buttons are held here, not in the activity, so unbind can take their listeners off.
   */
  private View tvSearchView;
  private View tvLoadMoreView;

  public WithDrawSearchActivity_ViewBinding(WithDrawSearchActivity target) {
    // Every lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawSearchActivity_ViewBinding(final WithDrawSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WithDrawSearchActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rcvList = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvLoadMoreView.setOnClickListener(null);
    tvLoadMoreView = null;
  }
}
