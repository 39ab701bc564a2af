/*
 * Binds order rows and holds static helpers that decide and carry out each order's buttons, shared
 * by the list, search and detail screens. convert fills the row and calls bindButtons, which takes
 * the three labels, plus the visibility of button 4 and the more icon, from OrderStatusEnum by
 * status. A click goes to onButtonClick, which reads the tapped label or, for the more icon, shows
 * a one-item menu. onOrderButton then maps the label to an OrderActions call, a confirm dialog or
 * a jump to another screen.
 */
package com.zenrotor.mall.module.order.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.module.order.activity.ChangeActivity;
import com.zenrotor.mall.module.order.activity.OrderEvaluateActivity;
import com.zenrotor.mall.module.order.activity.RefundActivity;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.view.popupwindow.LogiticsPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

/**
 * 订单列表：状态、商品、实付金额，按钮和更多菜单由 OrderStatusEnum 决定
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean.RowsBean, BaseViewHolder> {
    /**
     * When false, the client-service icon is gone on every row.
     */
    private boolean showClientService;

    public OrderListAdapter(boolean showClientService) {
        super(R.layout.item_order);
        this.showClientService = showClientService;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean item) {
        StringBuilder goods = new StringBuilder();
        if (item.getGoodsList() != null) {
            for (OrderBean.RowsBean.GoodsListBean bean : item.getGoodsList()) {
                // Names are joined by newlines with none before the first, so goods A and B show
                // as A, a line break, then B.
                goods.append(goods.length() > 0 ? "\n" : "").append(bean.getGoodsName());
            }
        }
        helper.setText(R.id.tv_order_code, item.getOrderCode())
                .setText(R.id.tv_order_status, OrderStatusEnum.getDescByOrderList(item.getStatus(), item.isPayedPartFlag(), item.getErpStatus()))
                .setText(R.id.tv_order_goods, goods)
                .setText(R.id.tv_order_price, "实际付款 ¥" + DoubleArith.DF(item.getPrice()))
                .setGone(R.id.img_client_service, showClientService)
                .addOnClickListener(R.id.img_client_service, R.id.tv_order_btn1, R.id.tv_order_btn2, R.id.tv_order_btn3, R.id.tv_order_btn4, R.id.img_show_more);
        bindButtons(helper.getView(R.id.ll_bottom_btn), item.getStatus());
    }

    /**
     * 按订单状态显示按钮 1~4 和更多，都不显示时隐藏整栏
     */
    public static void bindButtons(View bottom, String status) {
        // Button 4 and the more icon have no label here, only a visibility.
        String[] texts = {OrderStatusEnum.getButton1(status), OrderStatusEnum.getButton2(status), OrderStatusEnum.getButton3(status)};
        int[] ids = {R.id.tv_order_btn1, R.id.tv_order_btn2, R.id.tv_order_btn3};
        // The bar starts visible if button 4 or the more icon shows, and any non-empty label also
        // makes it visible. For example, a status with only a button 2 label shows a bar holding
        // that one button.
        boolean show = OrderStatusEnum.showButton4(status) || OrderStatusEnum.showMore(status);
        for (int i = 0; i < ids.length; i++) {
            TextView button = bottom.findViewById(ids[i]);
            button.setText(texts[i]);
            button.setVisibility(TextUtils.isEmpty(texts[i]) ? View.GONE : View.VISIBLE);
            show |= !TextUtils.isEmpty(texts[i]);
        }
        bottom.findViewById(R.id.tv_order_btn4).setVisibility(OrderStatusEnum.showButton4(status) ? View.VISIBLE : View.GONE);
        bottom.findViewById(R.id.img_show_more).setVisibility(OrderStatusEnum.showMore(status) ? View.VISIBLE : View.GONE);
        bottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 按钮点击按文字处理；更多按钮先弹出菜单，选中菜单项再处理
     */
    public static void onButtonClick(Activity activity, View view, OrderBean.RowsBean row, OrderActions actions) {
        // Any view other than the more icon is read as a TextView, and its label decides the
        // action.
        if (view.getId() != R.id.img_show_more) {
            onOrderButton(activity, ((TextView) view).getText().toString(), row, actions);
            return;
        }
        // The menu has one item labelled with this status's more text. Selecting it is handled as
        // if a button with that label were tapped.
        String menuTxt = OrderStatusEnum.showMoreTxt(row.getStatus());
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        menu.getMenu().add(menuTxt);
        menu.setOnMenuItemClickListener(item -> {
            onOrderButton(activity, menuTxt, row, actions);
            return true;
        });
        menu.show();
    }

    private static void onOrderButton(Activity activity, String text, OrderBean.RowsBean row, OrderActions actions) {
        String orderId = row.getOrderCode();
        // Labels must match the button texts exactly. Any other label does nothing.
        switch (text) {
            case "取消订单":
                // Cancelling sends an empty reason.
                confirm(activity, "确定取消订单吗？", () -> actions.orderCancle(orderId, ""));
                break;
            case "删除订单":
                confirm(activity, "确定删除订单吗？", () -> actions.orderDelete(orderId));
                break;
            case "确认收货":
                // Confirm and delay both call orderConfirm. The flag is false here and true for
                // the delay label.
                actions.orderConfirm(orderId, false);
                break;
            case "延迟收货":
                actions.orderConfirm(orderId, true);
                break;
            case "提醒发货":
                actions.orderRemind(orderId);
                break;
            case "付款":
                pay(activity, row);
                break;
            case "申请售后":
                applyAfterSales(activity, row);
                break;
            case "评价":
                OrderEvaluateActivity.jumpOrderEvaluate(activity, orderId);
                break;
            case "加入购物车":
                actions.orderAddCart(new OrderAddCartBean(orderId));
                break;
            case "查看物流":
                showLogistics(activity, orderId);
                break;
            default:
                break;
        }
    }

    /**
     * 取消、删除订单前先确认
     */
    public static void confirm(Context context, String message, Runnable action) {
        // The negative button has no listener, so it only closes the dialog. The action runs only
        // from the positive button.
        new AlertDialog.Builder(context).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> action.run()).show();
    }

    public static void showLogistics(Context context, String orderId) {
        new XPopup.Builder(context).asCustom(new LogiticsPopupWindow(context, orderId, "")).show();
    }

    /**
     * 付款：收银台倒计时为下单后 15 分钟内的剩余时间
     */
    public static void pay(Context context, OrderBean.RowsBean row) {
        // Example: an order created 10 minutes ago gives createTime + 900,000 − now = 300,000 ms
        // left. One created 20 minutes ago gives a negative sum, which clamps to 0.
        long countDownTime = Math.max(0, row.getCreateTime() + 15 * 60 * 1000L - System.currentTimeMillis());
        CashierDeskActivity.jumpCashierDeskActivity(context, row.getOrderCode(), String.valueOf(row.getPrice()), countDownTime, false, 0);
    }

    /**
     * 申请售后：待发货的订单只能申请退款，已发货的还可以退货退款或换货
     */
    public static void applyAfterSales(Activity activity, OrderBean.RowsBean row) {
        // A status equal to PAYED offers only a refund. Any other status offers refund,
        // return-and-refund and replace, in that order, which is also the order of the dialog
        // items.
        RefundTypeEnum[] types = OrderStatusEnum.PAYED.getStatus().equals(row.getStatus()) ? new RefundTypeEnum[]{RefundTypeEnum.REFUND}
                : new RefundTypeEnum[]{RefundTypeEnum.REFUND, RefundTypeEnum.CANCEL, RefundTypeEnum.REPLACE};
        String[] items = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            items[i] = types[i].getDesc();
        }
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            // which is the tapped index into types, since items was built in the same order.
            // Replace opens ChangeActivity. The other types open RefundActivity with the type's
            // status and the order status, which selects the reason list there.
            if (types[which] == RefundTypeEnum.REPLACE) {
                ChangeActivity.jumpChangeActivity(activity, row.getOrderCode());
            } else {
                RefundActivity.jumpRefundActivity(activity, row.getOrderCode(), types[which].getStatus(), row.getStatus());
            }
        }).show();
    }

    /**
     * 订单列表、搜索、详情三个 presenter 共有的订单操作
     */
    public interface OrderActions {
        void orderAddCart(OrderAddCartBean orderAddCartBean);

        void orderDelete(String orderId);

        void orderCancle(String orderId, String cancleReason);

        void orderConfirm(String orderId, boolean isExtend);

        void orderRemind(String orderId);
    }
}
