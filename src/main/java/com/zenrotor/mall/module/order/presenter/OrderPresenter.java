/*
 * Turns order-list actions from the view into order API requests and passes each parsed result
 * back to the OrderView. Every method starts one asynchronous call and does its work in the
 * onSuccess callback. That callback returns early if the view reference is null, then checks the
 * body's code (and for some calls status 200) before calling a view method. For the action calls,
 * a failed check shows the server message as a short toast; the list, recommendation and chat
 * calls do nothing on failure. The list query falls back to a recommendation request when its
 * first page is empty, and getUserInfo combines profile data with one order into a customer-chat
 * URL that it opens.
 */
package com.zenrotor.mall.module.order.presenter;

import android.app.Activity;
import android.net.Uri;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrderListAdapter.OrderActions, the same contract OrderSearchPresenter implements. The
 * view field comes from KBasePresenter and is read inside each callback, so a response that
 * arrives while it is null changes nothing.
 */
public class OrderPresenter extends KBasePresenter<OrderView> implements OrderListAdapter.OrderActions {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 订单再来一单
     *
     * @param orderAddCartBean 再来一单Bean
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // The stored member id identifies the buyer. On success the returned AddCartBean goes to
        // the view, and any body with a status other than 200 or a code other than 0 is reported
        // with its message.
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.addCartSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 获取用户信息并打开客服会话
     *
     * @param rowsBean 订单
     */
    public void getUserInfo(OrderBean.RowsBean rowsBean) {
        // The 32-bit member id becomes the oid parameter of the chat URL; it is read before the
        // request and used inside the callback.
        String registionId = BQJSPUtils.getMemberId32Bit(view.getContext());
        // This callback is built without a context, unlike the other requests in this class.
        ModuleMainApiManager.getV5Info(new JsonCallback<BQJResponse<V5InfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<V5InfoBean>> response) {
                if (view == null) {
                    return;
                }
                // Only code 0 opens the chat; status is not checked here, and other codes do
                // nothing.
                if (response.body().getCode() == 0) {


                    // Gender maps to 1 for "male", 2 for "female" and 0 for anything else,
                    // including null, since the string constant is the receiver of equals.
                    int gender = 0;
                    if ("male".equals(response.body().getData().getGender())) {
                        gender = 1;
                    } else if ("female".equals(response.body().getData().getGender())) {
                        gender = 2;
                    }
                    // The nickname is built from an optional "新-" prefix, then an optional level
                    // followed by "-", then the nickname. For example, newFlag true, level "V3"
                    // and nickname "Ann" give "新-V3-Ann"; with neither flag nor level it is just
                    // "Ann".
                    StringBuilder levelBuilder = new StringBuilder();
                    if (response.body().getData().getNewFlag()) {
                        levelBuilder.append("新-");
                    }
                    if (!EmptyUtils.isEmpty(response.body().getData().getV5Level())) {
                        levelBuilder.append(response.body().getData().getV5Level()).append("-");
                    }

                    StringBuilder nickname = levelBuilder.append(response.body().getData().getNickName());

                    String avatar = response.body().getData().getAvatarUrl();
                    int vipLevel = response.body().getData().getVip();

                    // Five key/val objects describe the order for the chat agent, in a fixed
                    // order: order code, first goods name, first goods price, status text and the
                    // stored phone number.
                    JSONArray jsonArr = new JSONArray();
                    JSONObject orderCodeJson = new JSONObject();
                    JSONObject goodsNameJson = new JSONObject();
                    JSONObject goodsPriceJson = new JSONObject();
                    JSONObject orderStatusJson = new JSONObject();
                    JSONObject phoneJson = new JSONObject();
                    try {
                        orderCodeJson.put("key", "订单编号");
                        orderCodeJson.put("val", rowsBean.getOrderCode());

                        goodsNameJson.put("key", "商品名称");
                        // Only the first goods entry is described, so the order must hold at least
                        // one goods item; get(0) on an empty list throws, and the JSONException
                        // catch does not cover that.
                        goodsNameJson.put("val", rowsBean.getGoodsList().get(0).getGoodsName());

                        goodsPriceJson.put("key", "商品价格");
                        goodsPriceJson.put("val", rowsBean.getGoodsList().get(0).getPrice());

                        orderStatusJson.put("key", "订单状态");
                        // The status text comes from OrderStatusEnum using the status, the
                        // partial-payment flag and the ERP status together.
                        orderStatusJson.put("val", OrderStatusEnum.getDescByOrderList(rowsBean.getStatus(), rowsBean.isPayedPartFlag(), rowsBean.getErpStatus()));


                        phoneJson.put("key", "下单手机号");
                        phoneJson.put("val", BQJSPUtils.getPhone(view.getContext()));

                        jsonArr.put(orderCodeJson);
                        jsonArr.put(goodsNameJson);
                        jsonArr.put(goodsPriceJson);
                        jsonArr.put(orderStatusJson);
                        jsonArr.put(phoneJson);
                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked, so a failed put stops here
                        // instead of opening a chat with partial order details.
                        throw new RuntimeException(e);
                    }
                    // magic carries the array's compact JSON text; each value is encoded for the query.
                    String v5Url = "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5_SID&human=1&entry=5&ref=link&accountid=YOUR_V5_ACCOUNT_ID&oid=" + registionId + "&gender=" + gender + "&nickname=" + Uri.encode(nickname.toString()) + "&avatar=" + Uri.encode(avatar) + "&vip=" + vipLevel + "&magic=" + Uri.encode(jsonArr.toString());
                    // The view's context must be an Activity, or this cast throws.
                    V5ClientWebActivity.jumpV5WebActivity((Activity) view.getContext(), v5Url);
                }
            }
        });
    }

    /**
     * Loads recommended goods with the fixed arguments 1 and 20. Only getOrderListByStatus calls
     * it, and only for an empty first page.
     */
    private void getRecommendGoodsList() {
        ModuleInsideCenterApi.goodsRecommend(1, 20, new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                // Here the null check comes after the code and status test; either way, a null
                // view or a failed response leaves the UI untouched.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view == null) {
                        return;
                    }
                    view.bindRecommendGoodsDataToUI(response.body().getData());
                }
            }
        });
    }


    /**
     * 根据订单状态查询订单列表，第一页为空时加载推荐商品
     *
     * @param orderStatus 订单状态
     */
    public void getOrderListByStatus(String orderStatus, final String afterSalesStatus, final int page) {
        // The third API argument is always an empty string, and page 1 is treated as the first
        // page.
        ModuleOrderApi.getOrderByStatus(orderStatus, afterSalesStatus, "", page, new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && response.body().getData() != null) {
                    // For example, page 1 with no rows triggers the recommendation request and
                    // setData is not called, while page 3 with no rows calls setData with the
                    // empty result. Null data or a failed check does nothing at all.
                    if (page == 1 && EmptyUtils.isEmpty(response.body().getData().getRows())) {
                        // 获取推荐数据
                        getRecommendGoodsList();
                    } else {
                        view.setData(response.body().getData());
                    }
                }
            }
        });
    }

    /**
     * 订单删除
     *
     * @param orderId 订单ID
     */
    public void orderDelete(final String orderId) {
        // On code 0 the view is told which orderId was deleted; other codes show the server
        // message.
        ModuleOrderApi.orderDelete(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    view.deleteOrderSuccess(orderId);
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }

            }
        });
    }


    /**
     * 修改订单
     *
     * @param orderId
     * @param patchOrderBean
     */
    public void orderUpdate(String orderId, PatchOrderBean patchOrderBean, OrderAddressBean orderAddressBean) {
        // The request is authenticated with the stored token and sends only patchOrderBean.
        // orderId and orderAddressBean never reach the server; they are only handed back to the
        // view with the returned reminder type.
        ModuleOrderApi.orderUpdate(BQJSPUtils.getToken(view.getContext()), patchOrderBean, new DialogCallback<BQJResponse<UpdateAddressResultBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UpdateAddressResultBean>> response) {
                if (view == null) {
                    return;
                }
                // Success needs code 0 and non-null data, because the reminder type is read from
                // data; status is not checked.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    ToastUtils.showShortToast(view.getContext(), "订单地址修改成功");
                    view.addressModifySuccess(orderId, orderAddressBean, response.body().getData().getDrdRemindType());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 取消订单
     *
     * @param orderId      订单id
     * @param cancleReason 取消原因
     */
    public void orderCancle(final String orderId, String cancleReason) {
        // On code 0 a toast is shown and then orderCancleSuccess is called with no arguments, so
        // the view is not told which order was cancelled.
        ModuleOrderApi.orderCancle(orderId, cancleReason, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                    view.orderCancleSuccess();
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 确认收货
     *
     * @param orderId  订单id
     * @param isExtend 是否是延长收货
     */
    public void orderConfirm(final String orderId, final boolean isExtend) {
        // isExtend chooses between confirming receipt and extending it through the same API
        // method, and it picks the toast text on success.
        ModuleOrderApi.orderConfirm(orderId, isExtend, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    view.orderConfirmSuccess(orderId, isExtend);

                    if (!isExtend) {
                        ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                    }
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }

            }
        });
    }


    /**
     * 订单催单
     *
     * @param orderId 订单id
     */
    public void orderRemind(final String orderId) {
        // On code 0 a fixed toast is shown before orderRemindSuccess; the orderId is not passed on
        // to the view.
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    // 成功
                    ToastUtils.showShortToast(view.getContext(), "小悦会尽快给你发货哦！");
                    view.orderRemindSuccess();
                } else {
                    // 错误
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


}
