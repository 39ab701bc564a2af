/*
 * Connects the views of the order details screen to fields of an OrderDetailsActivity and sends
 * their clicks back to it, then undoes both on request. The constructor looks up each view by
 * resource id inside a source root, casts it to the field's type and stores it on the target. For
 * the nine clickable views it also keeps the raw view in a private field and attaches a listener
 * that calls the target's single onClick. unbind nulls the target's fields, detaches those nine
 * listeners and may be called only once per binding.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null value is how unbind detects that
   * it has already run.
   */
  private OrderDetailsActivity target;

  /**
   * Each of these nine fields holds a view that received a click listener, so unbind can detach
   * exactly those listeners later.
   */
  private View clientServiceClickView;

  private View logisticsClickView;

  private View addressClickView;

  private View orderBtn1ClickView;

  private View orderBtn2ClickView;

  private View orderBtn3ClickView;

  private View orderBtn4ClickView;

  private View showMoreClickView;

  private View postInsuranceClickView;

  /**
   * Uses the window's decor view as the root for every id lookup, so all bound ids must belong to
   * the activity's current content.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: the ButterKnife Utils methods throw if no view has the id or if the
   * view cannot be cast to the requested class. The quoted description strings only label the
   * field or method in that exception message.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
    // Clickable views follow one pattern: find the view once, cast it into the target field, keep
    // the uncast reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.img_client_service, "field 'imgClientService' and method 'onClick'");
    target.imgClientService = Utils.castView(view, R.id.img_client_service, "field 'imgClientService'", ImageView.class);
    clientServiceClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, so the target must tell them apart by
        // the id of the view it receives.
        target.onClick(p0);
      }
    });
    target.imgLogistics = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'imgLogistics'", ImageView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onClick'");
    target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    logisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgAddressFlag = Utils.findRequiredViewAsType(source, R.id.img_address_flag, "field 'imgAddressFlag'", ImageView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_btn1, "field 'tvOrderBtn1' and method 'onClick'");
    target.tvOrderBtn1 = Utils.castView(view, R.id.tv_order_btn1, "field 'tvOrderBtn1'", TextView.class);
    orderBtn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_btn2, "field 'tvOrderBtn2' and method 'onClick'");
    target.tvOrderBtn2 = Utils.castView(view, R.id.tv_order_btn2, "field 'tvOrderBtn2'", TextView.class);
    orderBtn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_btn3, "field 'tvOrderBtn3' and method 'onClick'");
    target.tvOrderBtn3 = Utils.castView(view, R.id.tv_order_btn3, "field 'tvOrderBtn3'", TextView.class);
    orderBtn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_btn4, "field 'tvOrderBtn4' and method 'onClick'");
    target.tvOrderBtn4 = Utils.castView(view, R.id.tv_order_btn4, "field 'tvOrderBtn4'", TextView.class);
    orderBtn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.rcv_details_info, "field 'rcvDetailsInfo'", RecyclerView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_show_more, "field 'imgShowMore' and method 'onClick'");
    target.imgShowMore = Utils.castView(view, R.id.img_show_more, "field 'imgShowMore'", ImageView.class);
    showMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post_insurance, "field 'llPostInsurance' and method 'onClick'");
    target.llPostInsurance = Utils.castView(view, R.id.ll_post_insurance, "field 'llPostInsurance'", LinearLayout.class);
    postInsuranceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPostInsurance = Utils.findRequiredViewAsType(source, R.id.tv_post_insurance, "field 'tvPostInsurance'", TextView.class);
    target.imgPostInsuranceDeclare = Utils.findRequiredViewAsType(source, R.id.img_post_insurance_declare, "field 'imgPostInsuranceDeclare'", ImageView.class);
  }

  /**
   * Must follow a successful construction; the click view fields are never null-checked here.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so this binding no longer holds the activity even though the
    // loop works through the local copy.
    this.target = null;

    // Nulling the target's view fields drops the activity's references to this layout; code in the
    // activity that reads them after unbind will see null.
    target.llOrderDetails = null;
    target.imgClientService = null;
    target.imgLogistics = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.rlLogistics = null;
    target.viewLine = null;
    target.imgAddressFlag = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressInfo = null;
    target.llAddress = null;
    target.imgRightArrow = null;
    target.tvOrderStatus = null;
    target.tvActivityType = null;
    target.rcvOrderGoods = null;
    target.tvOrderBtn1 = null;
    target.tvOrderBtn2 = null;
    target.tvOrderBtn3 = null;
    target.tvOrderBtn4 = null;
    target.rcvDetailsInfo = null;
    target.llBottomBtn = null;
    target.imgShowMore = null;
    target.llPostInsurance = null;
    target.tvPostInsurance = null;
    target.imgPostInsuranceDeclare = null;

    // The anonymous listeners capture the final target parameter, so removing them stops the views
    // from keeping the activity reachable.
    clientServiceClickView.setOnClickListener(null);
    clientServiceClickView = null;
    logisticsClickView.setOnClickListener(null);
    logisticsClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    orderBtn1ClickView.setOnClickListener(null);
    orderBtn1ClickView = null;
    orderBtn2ClickView.setOnClickListener(null);
    orderBtn2ClickView = null;
    orderBtn3ClickView.setOnClickListener(null);
    orderBtn3ClickView = null;
    orderBtn4ClickView.setOnClickListener(null);
    orderBtn4ClickView = null;
    showMoreClickView.setOnClickListener(null);
    showMoreClickView = null;
    postInsuranceClickView.setOnClickListener(null);
    postInsuranceClickView = null;
  }
}
