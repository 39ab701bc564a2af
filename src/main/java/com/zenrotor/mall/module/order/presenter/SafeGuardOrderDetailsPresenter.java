/*
 * Loads one after-sales order and turns it into label and value rows for the details screen. It
 * also opens a customer-service chat page that carries that order's summary. getOrderInfoByOrderId
 * fetches the order and passes the whole OrderBean to the view. It keeps the first row in
 * orderInfoBean, then builds the basic-info rows and the address rows, each bound separately.
 * getUserInfo reads that stored row, so a load must have succeeded, or setOrderInfoBean must have
 * been called, before it runs. It also casts the view's context to an Activity to open the chat
 * page.
 */
package com.zenrotor.mall.module.order.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.AfterSalesReplaceEnum;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.SafeguardOrderDetailsView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeGuardOrderDetailsPresenter extends KBasePresenter<SafeguardOrderDetailsView> {

    public SafeGuardOrderDetailsPresenter(SafeguardOrderDetailsView view) {
        super(view);
    }

    /**
     * Holds the first row from the last successful load, or whatever setOrderInfoBean last stored.
     * getUserInfo dereferences it without a null check.
     */
    private OrderBean.RowsBean orderInfoBean;

    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderBean.RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    /**
     * The member id is read from local storage before the request and reused as the chat's oid
     * parameter.
     */
    public void getUserInfo() {
        String registionId = BQJSPUtils.getMemberId32Bit(view.getContext());
        ModuleMainApiManager.getV5Info(new JsonCallback<BQJResponse<V5InfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<V5InfoBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // Gender is mapped "male" to 1, "female" to 2, and anything else, including
                    // null, to 0.
                    int gender = 0;
                    if ("male".equals(response.body().getData().getGender())) {
                        gender = 1;
                    } else if ("female".equals(response.body().getData().getGender())) {
                        gender = 2;
                    }
                    // The nickname is built as an optional "新-" prefix, an optional level followed
                    // by "-", then the nickname. With the new flag set, level "V2" and nickname
                    // "Ann", it becomes "新-V2-Ann". With an empty level it becomes "新-Ann".
                    StringBuilder nickNameBuilder = new StringBuilder();
                    if (response.body().getData().getNewFlag()) {
                        nickNameBuilder.append("新-");
                    }
                    if (!EmptyUtils.isEmpty(response.body().getData().getV5Level())) {
                        nickNameBuilder.append(response.body().getData().getV5Level());
                        nickNameBuilder.append("-");
                    }
                    nickNameBuilder.append(response.body().getData().getNickName());
                    String avatarUrl=response.body().getData().getAvatarUrl();
                    int vip=response.body().getData().getVip();
                    // The magic parameter carries five key/val objects in the order they are
                    // appended: order code, first item's name, first item's price (both without a
                    // val when there are no goods), status text and phone.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonOrderCode = new JSONObject();
                    JSONObject jsonGoodsName = new JSONObject();
                    JSONObject jsonGoodsPrice = new JSONObject();
                    JSONObject jsonOrderStatus = new JSONObject();
                    JSONObject jsonUserPhone = new JSONObject();
                    try {
                        jsonOrderCode.put("key", "订单编号");
                        // This and every later getOrderInfoBean() call throws a
                        // NullPointerException if no order has been stored yet.
                        jsonOrderCode.put("val", getOrderInfoBean().getOrderCode());
                        jsonGoodsName.put("key", "商品名称");
                        jsonGoodsPrice.put("key", "商品价格");
                        if (!EmptyUtils.isEmpty(getOrderInfoBean().getGoodsList())) {
                            jsonGoodsName.put("val", getOrderInfoBean().getGoodsList().get(0).getGoodsName());
                            jsonGoodsPrice.put("val", getOrderInfoBean().getGoodsList().get(0).getPrice());
                        }
                        jsonOrderStatus.put("key", "订单状态");
                        // The status text depends on three values: the order status, the
                        // partial-payment flag and the ERP status.
                        jsonOrderStatus.put("val", OrderStatusEnum.getDescByOrderList(getOrderInfoBean().getStatus(), getOrderInfoBean().isPayedPartFlag(),getOrderInfoBean().getErpStatus()));
                        jsonUserPhone.put("key", "下单手机号");
                        // The phone comes from local storage, not from the order.
                        jsonUserPhone.put("val", BQJSPUtils.getPhone(view.getContext()));
                        jsonArray.put(jsonOrderCode);
                        jsonArray.put(jsonGoodsName);
                        jsonArray.put(jsonGoodsPrice);
                        jsonArray.put(jsonOrderStatus);
                        jsonArray.put(jsonUserPhone);
                    } catch (JSONException e) {
                        // A JSON failure is rethrown as unchecked, so no chat page opens with a
                        // partial array.
                        throw new RuntimeException(e);
                    }

                    // Uri.encode is applied to the nickname, the avatar URL and the JSON array.
                    // The member id, gender and vip values are appended as they are.
                    String url = "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5_SID&human=1&entry=5&ref=link&accountid=YOUR_V5_ACCOUNT_ID&oid=" + registionId + "&gender=" + gender + "&nickname=" + Uri.encode(nickNameBuilder.toString()) + "&avatar=" + Uri.encode(avatarUrl) + "&vip=" + vip + "&magic=" + Uri.encode(jsonArray.toString());
                    // This cast needs the view's context to be an Activity; any other context
                    // throws a ClassCastException.
                    V5ClientWebActivity.jumpV5WebActivity((Activity) view.getContext(), url);
                }
            }
        });
    }

    /**
     * 地址数据
     */
    private void genertorReceiverInfoData(OrderBean.RowsBean data) {
        // When the view or the data is null, nothing is bound.
        if (view != null && data != null) {
            List<OrderInfoBean> bottomData = new ArrayList<>();
            // For a replaced or refund-posted-out after-sale, the receiver row is followed by the
            // first item's re-send tracking number and courier. Every other status shows only the
            // receiver row.
            if (AfterSalesReplaceEnum.REPLACED.getStatus().equals(data.getRefundStatus()) ||
                    AfterSalesReplaceEnum.REFUND_POSTED_OUT.getStatus().equals(data.getRefundStatus())) {
                // The first item's replacement address takes precedence over the order's own
                // receiver address.
                if (!EmptyUtils.isEmpty(data.getGoodsList()) && !EmptyUtils.isEmpty(data.getGoodsList().get(0).getReplaceAddress())) {
                    bottomData.add(new OrderInfoBean("收件人信息", data.getGoodsList().get(0).getReplaceAddress(), false));
                } else {
                    // The fallback puts spaces after the name and after the phone. Province, city,
                    // area and street are then joined with no separators.
                    StringBuilder receiver = new StringBuilder(data.getReceiverName())
                            .append(" ")
                            .append(data.getReceiverTelephone())
                            .append(" ")
                            .append(data.getAddressProvince())
                            .append(data.getAddressCity())
                            .append(data.getAddressArea())
                            .append(data.getAddress());
                    bottomData.add(new OrderInfoBean("收件人信息", receiver.toString(), false));
                }
                // The tracking rows come only from the first goods item and are added even when
                // its values are empty.
                if (!EmptyUtils.isEmpty(data.getGoodsList())) {
                    bottomData.add(new OrderInfoBean("快递单号", data.getGoodsList().get(0).getRepostSendcode(), false));
                    bottomData.add(new OrderInfoBean("快递公司", data.getGoodsList().get(0).getRepostExpressName(), false));
                }
            } else {
                if (!EmptyUtils.isEmpty(data.getGoodsList()) && !EmptyUtils.isEmpty(data.getGoodsList().get(0).getReplaceAddress())) {
                    bottomData.add(new OrderInfoBean("收件人信息", data.getGoodsList().get(0).getReplaceAddress(), false));
                } else {
                    StringBuilder receiver = new StringBuilder(data.getReceiverName())
                            .append(" ")
                            .append(data.getReceiverTelephone())
                            .append(" ")
                            .append(data.getAddressProvince())
                            .append(data.getAddressCity())
                            .append(data.getAddressArea())
                            .append(data.getAddress());
                    bottomData.add(new OrderInfoBean("收件人信息", receiver.toString(), false));
                }
            }
            view.bindAddressInfoDataToUI(bottomData);
        }
    }

    /**
     * 基础数据
     */
    private void genertorOrderInfoData(OrderBean.RowsBean data) {
        if (view != null && data != null) {
            // Rows appear in the order they are added here.
            List<OrderInfoBean> bottomData = new ArrayList<>();
            // Codes starting with "TKBQJ" are labelled as a safeguard number; any other code is
            // labelled as an order number.
            bottomData.add(new OrderInfoBean((data.getOrderCode().startsWith("TKBQJ") ? "维权编号" : "订单编号"), data.getOrderCode(), true));
            bottomData.add(new OrderInfoBean("申请时间", DateUtils.convertToString(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), false));
            //原订单号
            if (data.getGoodsList() != null && data.getGoodsList().size() > 0) {
                bottomData.add(new OrderInfoBean("原订单号", data.getGoodsList().get(0).getOriginalOrderCode(), true));
            }
            if (!TextUtils.isEmpty(data.getReFundType())) {
                bottomData.add(new OrderInfoBean("退款类型", RefundTypeEnum.getDesc(data.getReFundType()), false));
            }
            // The amount shown as actually paid is price plus post fee. For price 99.5 and post
            // fee 10, it shows "¥" followed by DF of 109.5.
            bottomData.add(new OrderInfoBean("实际付款", "¥" + DoubleArith.DF(DoubleArith.add(data.getPrice(), data.getPostFee())), false));
            bottomData.add(new OrderInfoBean("运费", "¥" + DoubleArith.DF(data.getPostFee()), false));
            // The freight-insurance row is added only when that fee is above zero.
            if (data.getInsuranceFreightFee() > 0) {
                bottomData.add(new OrderInfoBean("运费险保费", "¥" + DoubleArith.DF(data.getInsuranceFreightFee()), false));
            }
            // The refund amount also includes the post fee. A refund price of 50 with a post fee
            // of 8 gives 58.
            double refundAmount = DoubleArith.add(data.getReFundPirce(), data.getPostFee());
            bottomData.add(new OrderInfoBean("退款金额", "¥" + DoubleArith.DF(refundAmount), false));
            if (data.getGoodsList() != null && data.getGoodsList().size() > 0) {
                bottomData.add(new OrderInfoBean("退款数量", String.valueOf(data.getGoodsList().get(0).getRefundCount()), false));
            }
//            维权原因
            if (data.getGoodsList() != null && data.getGoodsList().size() > 0&&!TextUtils.isEmpty(data.getGoodsList().get(0).getReason())) {
                bottomData.add(new OrderInfoBean("维权原因", data.getGoodsList().get(0).getReason(), false));
            }
//            返件单号
            if (data.getGoodsList() != null && data.getGoodsList().size() > 0) {
                // Both the courier name and the number must be non-empty. They are then shown as
                // "name number".
                if (!TextUtils.isEmpty(data.getGoodsList().get(0).getReclaimExpressName()) &&
                        !TextUtils.isEmpty(data.getGoodsList().get(0).getReclaimSendcode())) {
                    bottomData.add(new OrderInfoBean("返件单号", data.getGoodsList().get(0).getReclaimExpressName() + " " + data.getGoodsList().get(0).getReclaimSendcode(), false));
                }
            }
//            快递单号
            if (!OrderStatusEnum.SAFEGUARDING.getStatus().equals(data.getStatus())) {
                if (!TextUtils.isEmpty(data.getExpressComparyName()) && !TextUtils.isEmpty(data.getSendcode())) {
                    bottomData.add(new OrderInfoBean("快递单号", data.getExpressComparyName() + " " + data.getSendcode(), true));
                }
            }
//            支付方式
            if (!EmptyUtils.isEmpty(data.getPayType())) {
                if ("alipay".equals(data.getPayType())) {
                    bottomData.add(new OrderInfoBean("支付方式", "支付宝", false));
                } else if ("wechat".equals(data.getPayType())) {
                    bottomData.add(new OrderInfoBean("支付方式", "微信支付", false));
                } else if ("balance".equals(data.getPayType())) {
                    bottomData.add(new OrderInfoBean("支付方式", "钱包支付", false));
                } else if ("wechat_score".equals(data.getPayType())) {
                    bottomData.add(new OrderInfoBean("支付方式", "微信支付分先用后付", false));
                }
            }
            //            售后说明
            if (data.getGoodsList() != null && data.getGoodsList().size() > 0&&!TextUtils.isEmpty(data.getGoodsList().get(0).getBuyerRemark())) {
                bottomData.add(new OrderInfoBean("售后说明", data.getGoodsList().get(0).getBuyerRemark(), false));
            }
            view.bindBottomInfoDataToUI(bottomData);
        }
    }

    /**
     * 获取订单详情
     */
    public void getOrderInfoByOrderId(String orderId) {
        // The two filter arguments are empty and the page is 1, so the request targets this one
        // order id. Only the first returned row is used.
        ModuleOrderApi.getOrderByStatus("", "", orderId, 1, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) return;
                // With no data, nothing is bound and orderInfoBean keeps its previous value.
                if (response.body().getData() == null) return;
                // The whole bean is bound before the rows are checked, so the view receives it
                // even when there are no rows.
                view.bindOrderInfoDataToUI(response.body().getData());
                if (response.body().getData().getRows() != null && response.body().getData().getRows().size() >= 1) {
                    OrderBean.RowsBean data = response.body().getData().getRows().get(0);
                    // Stored so a later getUserInfo call can describe this order in the chat page.
                    orderInfoBean = response.body().getData().getRows().get(0);
                    genertorOrderInfoData(data);
                    genertorReceiverInfoData(data);
                }
            }
        });
    }

    /**
     * Nothing is set up here; the screen drives loading through getOrderInfoByOrderId.
     */
    @Override
    protected void init() {

    }


}
