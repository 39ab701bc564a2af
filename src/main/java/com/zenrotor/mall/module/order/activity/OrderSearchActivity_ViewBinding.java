/*
 * Assigns OrderSearchActivity's five view fields from the layout and routes clicks on the search
 * and filter text views to its onClick, then reverses both in unbind. Each required lookup throws
 * if its id is missing or the view has the wrong type.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View searchClickView;

  private View filterClickView;

  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    // One local is reused for both clickable views. Each is saved in its own field before the
    // local is reassigned.
    View view;
    target.edtOrderSearch = Utils.findRequiredViewAsType(source, R.id.edt_order_search, "field 'edtOrderSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_order_search, "field 'tvOrderSearch' and method 'onClick'");
    target.tvOrderSearch = Utils.castView(view, R.id.tv_order_search, "field 'tvOrderSearch'", TextView.class);
    searchClickView = view;
    // Both listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_filter, "field 'tvOrderFilter' and method 'onClick'");
    target.tvOrderFilter = Utils.castView(view, R.id.tv_order_filter, "field 'tvOrderFilter'", TextView.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swrfOrderSearch = Utils.findRequiredViewAsType(source, R.id.swrf_order_search, "field 'swrfOrderSearch'", SmartRefreshLayout.class);
    target.rcvOrderSearch = Utils.findRequiredViewAsType(source, R.id.rcv_order_search, "field 'rcvOrderSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second unbind throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOrderSearch = null;
    target.tvOrderSearch = null;
    target.tvOrderFilter = null;
    target.swrfOrderSearch = null;
    target.rcvOrderSearch = null;

    // Detaching the listeners drops their captured reference to the activity.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}
