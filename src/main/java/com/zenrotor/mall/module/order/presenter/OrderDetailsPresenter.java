/*
 * Runs the order detail screen: each public action sends one request through ModuleOrderApi or
 * ModuleMainApiManager, and its callback returns early or does nothing once the view is gone
 * before it shows a toast or calls a view method. getOrderInfoByOrderId loads the order, keeps its
 * first row in orderInfoBean and builds the label/value rows for the bottom section. getUserInfo
 * later reads that stored row to build the customer-service chat link, so the order must have
 * loaded first. getDeliveryInfo caches the tracking list as JSON, plus the carrier code and mail
 * number, in fields that other code reads through the getters.
 */
package com.zenrotor.mall.module.order.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsPresenter extends KBasePresenter<OrderDetailsView> implements OrderListAdapter.OrderActions {

    /**
     * The order row last loaded by getOrderInfoByOrderId, or set through the setter; it stays null
     * until one of them runs, and getUserInfo reads it without a null check.
     */
    private OrderBean.RowsBean orderInfoBean;
    /**
     * Carrier code, mail number and the tracking list serialized as a JSON array string;
     * getDeliveryInfo sets all three together, and only after a successful response.
     */
    private String expressName;
    private String expressNo;
    private String deliveryInfo;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderBean.RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    /**
     * Fetches the customer-service profile, turns it into chat parameters together with five facts
     * about the stored order, and opens the chat web page. The member id is read from preferences
     * before the request, while the order fields are read inside the callback.
     */
    public void getUserInfo() {
        String registionId = BQJSPUtils.getMemberId32Bit(view.getContext());
        ModuleMainApiManager.getV5Info(new JsonCallback<BQJResponse<V5InfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<V5InfoBean>> response) {
                // The callback can arrive after the screen has been detached, so it stops here
                // instead of touching a null view.
                if (view == null) {
                    return;
                }
                // Only code 0 opens the chat; any other code is dropped without a toast.
                if (response.body().getCode() == 0) {
                    // Maps gender text to a number: "male" gives 1, "female" gives 2, and anything
                    // else, null included, gives 0.
                    int gender = 0;
                    if ("male".equals(response.body().getData().getGender())) {
                        gender = 1;
                    } else if ("female".equals(response.body().getData().getGender())) {
                        gender = 2;
                    } else {
                        gender = 0;
                    }
                    // Builds the nickname in three parts. With newFlag true, level "V3" and
                    // nickname "Tom" the result is "新-V3-Tom". An empty level drops its part and
                    // gives "新-Tom".
                    StringBuilder nicknameBuilder = new StringBuilder();//用户名称=新标签-v5标签-用户昵称
                    if (response.body().getData().getNewFlag()) {
                        nicknameBuilder.append("新-");
                    }
                    if (!EmptyUtils.isEmpty(response.body().getData().getV5Level())) {
                        nicknameBuilder.append(response.body().getData().getV5Level()).append("-");
                    }
                    nicknameBuilder.append(response.body().getData().getNickName());
                    String nickName = nicknameBuilder.toString();
                    String avatar = response.body().getData().getAvatarUrl();
                    int vip = response.body().getData().getVip();
                    // The magic array holds five objects, each with a "key" label and a "val", in
                    // a fixed order: order code, goods name, goods price, status text and the
                    // phone number saved in preferences.
                    JSONArray magicArr = new JSONArray();
                    JSONObject orderCodeJSON = new JSONObject();
                    JSONObject goodsNameJSON = new JSONObject();
                    JSONObject goodsPriceJSON = new JSONObject();
                    JSONObject statusJSON = new JSONObject();
                    JSONObject phoneJSON = new JSONObject();
                    try {
                        orderCodeJSON.put("key", "订单编号");
                        orderCodeJSON.put("val", getOrderInfoBean().getOrderCode()); //订单编号

                        goodsNameJSON.put("key", "商品名称");
                        // Only the first goods item is used, so an order with several items
                        // reports just that one name and price.
                        goodsNameJSON.put("val", getOrderInfoBean().getGoodsList().get(0).getGoodsName()); //商品名称

                        goodsPriceJSON.put("key", "商品价格");
                        goodsPriceJSON.put("val", getOrderInfoBean().getGoodsList().get(0).getPrice()); //商品价格

                        statusJSON.put("key", "订单状态");
                        // The status text comes from the raw status, the part-paid flag and the
                        // ERP status, combined through OrderStatusEnum.
                        statusJSON.put("val", OrderStatusEnum.getDescByOrderList(getOrderInfoBean().getStatus(), getOrderInfoBean().isPayedPartFlag(), getOrderInfoBean().getErpStatus())); //订单状态

                        phoneJSON.put("key", "下单手机号");
                        phoneJSON.put("val", BQJSPUtils.getPhone(view.getContext())); //下单手机号

                        magicArr.put(orderCodeJSON);
                        magicArr.put(goodsNameJSON);
                        magicArr.put(goodsPriceJSON);
                        magicArr.put(statusJSON);
                        magicArr.put(phoneJSON);
                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked, which ends the callback before
                        // the page opens.
                        throw new RuntimeException(e);
                    }
                    // Nickname, avatar and the magic JSON go through Uri.encode because they can
                    // hold Chinese text, spaces or JSON punctuation. The member id, gender and vip
                    // are appended as they are.
                    String v5Url = "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5_SITE_ID&human=1&entry=5&ref=link&accountid=YOUR_V5_ACCOUNT_ID&oid="
                            + registionId
                            + "&gender=" + gender
                            + "&nickname=" + Uri.encode(nickName)
                            + "&avatar=" + Uri.encode(avatar)
                            + "&vip=" + vip
                            + "&magic=" + Uri.encode(magicArr.toString());
                    // This cast requires the view's context to be an Activity.
                    V5ClientWebActivity.jumpV5WebActivity((Activity) view.getContext(), v5Url);
                }
            }
        });
    }

    /**
     * 购物车添加接口
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // Uses a JsonCallback, not the DialogCallback the other actions use. The cart counts as
        // added only when code is 0 and status is 200; in every other case the server message is
        // toasted.
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (view != null) {
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                        view.addCartSuccess(response.body().getData());
                    } else {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 确认收货
     */
    public void orderConfirm(String orderCode, boolean extendFlag) {
        // Confirms receipt, or extends the receipt period when extendFlag is true. Only code 0
        // counts as success, and status is not checked. Both modes call the same
        // orderConfirmSuccess, and only the toast text tells them apart.
        ModuleOrderApi.orderConfirm(orderCode, extendFlag, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (!extendFlag) {
                        ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                    }
                    view.orderConfirmSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 提醒发货
     */
    public void orderRemind(String orderCode) {
        // Sends a shipping reminder. Success needs code 0 and status 200 and ends in a toast only,
        // with no view callback.
        ModuleOrderApi.orderRemind(orderCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view != null) {
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                        ToastUtils.showShortToast(view.getContext(), "云朵商城会尽快给你发货哦！");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public void orderCancle(String orderCode, String memberNote) {
        // Sends memberNote along with the order code. On code 0 it toasts and calls
        // orderCancleSuccess; otherwise it toasts the server message.
        ModuleOrderApi.orderCancle(orderCode, memberNote, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                    view.orderCancleSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public void orderDelete(String orderCode) {
        // On code 0 it passes the same orderCode back to deleteOrderSuccess; no success toast is
        // shown here.
        ModuleOrderApi.orderDelete(orderCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.deleteOrderSuccess(orderCode);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 物流信息
     */
    public void getDeliveryInfo(String orderCode) {
        // Accepts the result only when status is 200, code is 0 and data is not null; in any other
        // case nothing is cached, bound or toasted.
        ModuleOrderApi.getDeliveryInfo(orderCode, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DeliveryInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                if (view != null) {
                    if (response.body().getStatus() == 200 && response.body().getCode() == 0 && response.body().getData() != null) {
                        if (response.body().getData().getTraceDetailDO() != null && response.body().getData().getTraceDetailDO().size() > 0) {
                            // deliveryInfo holds the trace list as a fastjson array string, so it
                            // can be handed on as text.
                            setDeliveryInfo(JSON.toJSONString(response.body().getData().getTraceDetailDO()));
                            setExpressName(response.body().getData().getCpCode());
                            setExpressNo(response.body().getData().getMailNo());
                            view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                        } else {
                            // With a null or empty trace list, one entry is made with a fixed
                            // "shipped, awaiting pickup" remark, timed at the record's insertedOn.
                            // It is written back into the response so both branches cache and bind
                            // a list of the same shape.
                            DeliveryInfoBean.TraceDetailDOBean traceDetailDOBean = new DeliveryInfoBean.TraceDetailDOBean();
                            traceDetailDOBean.setRemark("商品已发出、等待快递员揽件。");
                            traceDetailDOBean.setTime(response.body().getData().getInsertedOn());
                            List<DeliveryInfoBean.TraceDetailDOBean> list = new ArrayList<>();
                            list.add(traceDetailDOBean);
                            response.body().getData().setTraceDetailDO(list);
                            setDeliveryInfo(JSON.toJSONString(response.body().getData().getTraceDetailDO()));
                            setExpressName(response.body().getData().getCpCode());
                            setExpressNo(response.body().getData().getMailNo());
                            view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                        }
                    }
                }
            }
        });
    }

    /**
     * 修改地址
     */
    public void orderUpdate(PatchOrderBean patchOrderBean) {
        // Sends the login token, not the member id. Success needs code 0 and non-null data.
        ModuleOrderApi.orderUpdate(BQJSPUtils.getToken(view.getContext()), patchOrderBean, new DialogCallback<BQJResponse<UpdateAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UpdateAddressResultBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // The view is refreshed from the submitted bean, not from the response; only
                    // drdRemindType comes from the server. The address parts are joined with no
                    // separator, so "Guangdong", "Shenzhen", "Nanshan" and "Room 1" become
                    // "GuangdongShenzhenNanshanRoom 1".
                    view.refreshUIData(patchOrderBean.getReceiverName(), patchOrderBean.getReceiverPhone(), patchOrderBean.getProvince() + patchOrderBean.getCity() + patchOrderBean.getArea() + patchOrderBean.getHouseNumber(), response.body().getData().getDrdRemindType());
                    ToastUtils.showShortToast(view.getContext(), "订单地址修改成功");
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 订单详情
     */
    public void getOrderInfoByOrderId(String orderId) {
        // Reuses the order-by-status query with two empty strings, the order id and a fixed 1, and
        // expects the matching order as the first row.
        ModuleOrderApi.getOrderByStatus("", "", orderId, 1, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                Logger.d(response.body());
                if (view != null) {
                    // The whole OrderBean goes to the view before any null or empty check, so
                    // bindOrderInfoDataToUI must cope with null data or no rows.
                    view.bindOrderInfoDataToUI(response.body().getData());
                    if (response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                        // The local variable shadows the field, and both point at the same first
                        // row; any further rows are ignored.
                        OrderBean.RowsBean orderInfoBean = response.body().getData().getRows().get(0);
                        OrderDetailsPresenter.this.orderInfoBean = response.body().getData().getRows().get(0);
                        if (orderInfoBean != null) {
                            List<OrderInfoBean> orderInfoBeans = new ArrayList<>();
                            // The third OrderInfoBean argument is true only on this row and on the
                            // tracking-number row; every other row passes false.
                            orderInfoBeans.add(new OrderInfoBean("订单编号", orderInfoBean.getOrderCode(), true));
                            // Amounts are formatted by DoubleArith.DF and prefixed with "¥".
                            orderInfoBeans.add(new OrderInfoBean("商品总价", "¥" + DoubleArith.DF(orderInfoBean.getOriginalPrice()), false));
                            orderInfoBeans.add(new OrderInfoBean("运费", "¥" + DoubleArith.DF(orderInfoBean.getPostFee()), false));
                            if (orderInfoBean.getGoodsList() != null && orderInfoBean.getGoodsList().size() > 0) {
                                // Discount and commission totals are summed over every goods item
                                // with DoubleArith.add. Items with discounts of 5.0 and 2.5 give a
                                // discount row of 7.5. Both rows appear only when the goods list
                                // is non-empty.
                                double discountPriceTotal = 0;//折扣
                                double commissionTotal = 0;//店铺优惠
                                for (int i = 0; i < orderInfoBean.getGoodsList().size(); i++) {
                                    discountPriceTotal = DoubleArith.add(discountPriceTotal, orderInfoBean.getGoodsList().get(i).getDiscountPrice());
                                    commissionTotal = DoubleArith.add(commissionTotal, orderInfoBean.getGoodsList().get(i).getCommissions());
                                }
                                orderInfoBeans.add(new OrderInfoBean("折扣", "¥" + DoubleArith.DF(discountPriceTotal), false));
                                orderInfoBeans.add(new OrderInfoBean("店铺优惠", "¥" + DoubleArith.DF(commissionTotal), false));
                            }
                            // The four optional reduction rows appear only for amounts above 0, so
                            // zero or negative values are hidden.
                            if (orderInfoBean.getSuperTeamPrice() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("超级拼团", "¥" + DoubleArith.DF(orderInfoBean.getSuperTeamPrice()), false));
                            }
                            if (orderInfoBean.getPointsReductionFee() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("积分抵扣", "¥" + DoubleArith.DF(orderInfoBean.getPointsReductionFee()), false));
                            }
                            if (orderInfoBean.getGoodsDiscountFee() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("限时折扣", "¥" + DoubleArith.DF(orderInfoBean.getGoodsDiscountFee()), false));
                            }
                            if (orderInfoBean.getGroupDiscountPrice() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("套装优惠", "¥" + DoubleArith.DF(orderInfoBean.getGroupDiscountPrice()), false));
                            }
                            // The paid-amount row is always added, whatever the reductions above.
                            orderInfoBeans.add(new OrderInfoBean("实际付款", "¥" + DoubleArith.DF(orderInfoBean.getPrice()), false));
                            // A count of 0 leaves out the item-count row.
                            if (orderInfoBean.getCount() != 0) {
                                orderInfoBeans.add(new OrderInfoBean("商品总数", String.valueOf(orderInfoBean.getCount()), false));
                            }
                            if (!TextUtils.isEmpty(orderInfoBean.getStatus())) {
                                orderInfoBeans.add(new OrderInfoBean("订单信息", OrderStatusEnum.getDescByOrderList(orderInfoBean.getStatus(), orderInfoBean.isPayedPartFlag(), orderInfoBean.getErpStatus()), false));
                            }
                            // Only four payType values map to a display name: alipay, wechat,
                            // balance and wechat_score. Any other non-empty value adds no payment
                            // row.
                            if (!TextUtils.isEmpty(orderInfoBean.getPayType())) {
                                if ("alipay".equals(orderInfoBean.getPayType())) {
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "支付宝", false));
                                } else if ("wechat".equals(orderInfoBean.getPayType())) {
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "微信支付", false));
                                } else if ("balance".equals(orderInfoBean.getPayType())) {
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "钱包支付", false));
                                } else if ("wechat_score".equals(orderInfoBean.getPayType())) {
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "微信支付分先用后付", false));
                                }
                            }
                            // Timestamps above 0 are formatted by DateUtils.convertToString; a
                            // value of 0 or less leaves its row out.
                            if (orderInfoBean.getCreateTime() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("下单时间", DateUtils.convertToString(orderInfoBean.getCreateTime()), false));
                            }
                            if (orderInfoBean.getPayedTime() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("付款时间", DateUtils.convertToString(orderInfoBean.getPayedTime()), false));
                            }
                            // The expected completion row is added only for RECEIVED status with a
                            // non-empty closeLimitedOn, and that string is shown as it is,
                            // unformatted.
                            if (OrderStatusEnum.RECEIVED.getStatus().equals(orderInfoBean.getStatus()) && !TextUtils.isEmpty(orderInfoBean.getCloseLimitedOn())) {
                                orderInfoBeans.add(new OrderInfoBean("预计交易\n完成时间", orderInfoBean.getCloseLimitedOn(), false));
                            }
                            if (orderInfoBean.getPostedOutTime() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("发货时间", DateUtils.convertToString(orderInfoBean.getPostedOutTime()), false));
                            }
                            if (orderInfoBean.getClosedTime() > 0) {
                                orderInfoBeans.add(new OrderInfoBean("完成时间", DateUtils.convertToString(orderInfoBean.getClosedTime()), false));
                            }
                            // The tracking row needs both the company name and the send code,
                            // joined by one space.
                            if (!TextUtils.isEmpty(orderInfoBean.getExpressComparyName()) && !TextUtils.isEmpty(orderInfoBean.getSendcode())) {
                                orderInfoBeans.add(new OrderInfoBean("快递单号", orderInfoBean.getExpressComparyName() + " " + orderInfoBean.getSendcode(), true));
                            }
                            if (!TextUtils.isEmpty(orderInfoBean.getOrderMark())) {
                                orderInfoBeans.add(new OrderInfoBean("订单备注", orderInfoBean.getOrderMark(), false));
                            }
                            if (!TextUtils.isEmpty(orderInfoBean.getCloseReason())) {
                                orderInfoBeans.add(new OrderInfoBean("关闭原因", orderInfoBean.getCloseReason(), false));
                            }
                            // The rows are displayed in the order they were added above.
                            view.bindBottomInfoDataToUI(orderInfoBeans);
                        }
                    }
                }
            }
        });
    }
}
