/*
 * Assigns SafeguardOrderDetailsActivity's status, content and two info containers from the layout,
 * and routes taps on the client-service view to onViewClicked. unbind nulls the fields and
 * detaches the listener.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class SafeguardOrderDetailsActivity_ViewBinding implements Unbinder {
  private SafeguardOrderDetailsActivity target;

  private View tvClientServiceView;

  public SafeguardOrderDetailsActivity_ViewBinding(SafeguardOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeguardOrderDetailsActivity_ViewBinding(final SafeguardOrderDetailsActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    View view;
    // Only the listener needs this view, so the activity gets no field for it. The reference is
    // kept here until unbind.
    view = Utils.findRequiredView(source, R.id.tv_client_service, "method 'onViewClicked'");
    tvClientServiceView = view;
    // Debounced, so a second tap before the first is handled does not ask the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeguardOrderDetailsActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvContent = null;
    target.llOrderInfo = null;
    target.llAddressInfo = null;

    tvClientServiceView.setOnClickListener(null);
    tvClientServiceView = null;
  }
}
