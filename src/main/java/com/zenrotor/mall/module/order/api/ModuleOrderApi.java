/*
 * Wraps each order, after-sales, logistics and payment endpoint in one static method that builds
 * an OkGo request against a UrlConfig address and executes it asynchronously; the caller's
 * callback receives the typed BQJResponse. No state is kept between calls, so the class itself
 * imposes no call order. Requests take one of three shapes: GETs with query parameters, POSTs with
 * form parameters, and POSTs or a PUT whose JSON body comes from a raw string or a Gson-serialized
 * bean. In that third shape, any extra parameters are moved into the URL, either by
 * isSpliceUrl(true) or by string concatenation.
 */
package com.zenrotor.mall.module.order.api;

import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.zenrotor.mall.module.order.entity.ReqOrderConfirmBean;
import com.zenrotor.mall.module.order.entity.UpdateAddressResultBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 模块 order api 请求管理
 */
public class ModuleOrderApi {

    /**
     * 支付有礼大礼包的优惠券
     */
    public static void getBigPack(String activityId, JsonCallback<BQJResponse<BigPackCouponList>> callback) {
        // activityId is sent as a query parameter; the method returns at once and the coupon list
        // arrives later through the callback.
        GetRequest getRequest = OkGo.get(UrlConfig.GET_BIG_PACK)
                .params("activityId", activityId);
        getRequest.execute(callback);
    }

    /**
     * 多文件上传（图片或视频），返回的地址与文件同序
     */
    public static void mutilyImageUpload(List<File> files, DialogCallback<BQJResponse<List<UploadFileBean>>> callback) {
        // addFileParams attaches the whole list under the one part name files, in list order, so
        // the request goes out as a multipart body.
        PostRequest postRequest = OkGo.post(UrlConfig.MUTILY_IMAGE_UPLOAD)
                .addFileParams("files", files);
        postRequest.execute(callback);
    }

    /**
     * 订单评价
     */
    public static void orderEvaluate(String memberId, String json, JsonCallback<BQJResponse<Object>> callback) {
        // isSpliceUrl(true) puts memberId in the URL query string, so the body can carry the
        // caller's JSON string unchanged.
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_EVALUATE)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json));
        postRequest.execute(callback);
    }

    /**
     * 申请退款前的可退信息
     */
    public static void orderRefundGoodsInfo(String orderId, JsonCallback<BQJResponse<PreRefundInfoBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.ORDER_REFUND_GOODS_INFO)
                .params("orderId", orderId);
        getRequest.execute(callback);
    }

    /**
     * 申请退款、退货或换货
     */
    public static void orderChangeGoods(String orderUserId, String json, JsonCallback<BQJResponse<Object>> callback) {
        // Same spliced-URL pattern as orderEvaluate: orderUserId goes in the query string and json
        // is posted as-is, with no checking here, so the caller must build the body the endpoint
        // expects.
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_CHANGE_GOODS)
                .params("orderUserId", orderUserId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json));
        postRequest.execute(callback);
    }

    /**
     * 换货商品确认收货
     */
    public static void receive(String memberId, String orderUserId, JsonCallback<BQJResponse<Object>> callback) {
        // Plain form POST: both identifiers are sent as form fields and there is no JSON body.
        PostRequest postRequest = OkGo.post(UrlConfig.RECEIVE)
                .params("memberId", memberId)
                .params("orderUserId", orderUserId);
        postRequest.execute(callback);
    }

    /**
     * 按快递单号识别快递公司
     */
    public static void getExpressCompany(String expressCode, JsonCallback<BQJResponse<String>> callback) {
        // The company comes back as a bare string in the response data.
        GetRequest getRequest = OkGo.get(UrlConfig.EXPRESS_COMPANY)
                .params("expressCode", expressCode);
        getRequest.execute(callback);
    }

    /**
     * 填写退货快递单号
     */
    public static void writeExpress(String orderUserId, String expressCode, JsonCallback<BQJResponse<Object>> callback) {
        // Form POST that pairs a tracking code with the after-sales order; getExpressCompany can
        // be used first to look up the company for the same code.
        PostRequest postRequest = OkGo.post(UrlConfig.WRITE_EXPRESS)
                .params("orderUserId", orderUserId)
                .params("expressCode", expressCode);
        postRequest.execute(callback);
    }

    /**
     * 取消售后
     */
    public static void cancleAfterMarket(String memberId, String orderUserId, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.CANCLE_AFTER_MARKET)
                .params("memberId", memberId)
                .params("orderUserId", orderUserId);
        postRequest.execute(callback);
    }

    /**
     * 售后订单列表
     */
    public static void getRefundOrderByStatus(String memberId, int refundStatus, int page, JsonCallback<BQJResponse<OrderBean>> callback) {
        // refundStatus and page are ints added as query parameters in decimal string form, so page
        // 2 becomes page=2.
        GetRequest getRequest = OkGo.get(UrlConfig.REFUND_ORDER_BY_STATUS)
                .params("memberId", memberId)
                .params("refundStatus", refundStatus)
                .params("page", page);
        getRequest.execute(callback);
    }

    /**
     * 按状态查订单，orderId 不为空时只查这一单
     */
    public static void getOrderByStatus(String orderStatus, String afterSalesStatus, String orderId, int page, JsonCallback<BQJResponse<OrderBean>> callback) {
        // Each of the four filters is attached on every call, whether or not the caller filled it
        // in.
        GetRequest getRequest = OkGo.get(UrlConfig.ORDER_BY_STATUS)
                .params("orderStatus", orderStatus)
                .params("afterSalesStatus", afterSalesStatus)
                .params("orderId", orderId)
                .params("page", page);
        getRequest.execute(callback);
    }

    /**
     * 订单关键词搜索
     */
    public static void orderSearch(int page, String keywords, JsonCallback<BQJResponse<OrderBean>> callback) {
        // Paged keyword search whose result has the same OrderBean type as the status queries, so
        // one list screen can render either.
        GetRequest getRequest = OkGo.get(UrlConfig.ORDER_SEARCH)
                .params("page", page)
                .params("keywords", keywords);
        getRequest.execute(callback);
    }

    /**
     * 修改订单（收货地址）
     */
    public static void orderUpdate(String token, PatchOrderBean patchOrderBean, JsonCallback<BQJResponse<UpdateAddressResultBean>> callback) {
        // This is the only PUT in the class and the only method with an Authorization header; the
        // token is sent verbatim as the header value, and a new Gson instance serializes the
        // PatchOrderBean into the JSON body.
        PutRequest putRequest = OkGo.put(UrlConfig.ORDER_UPDATE)
                .headers("Authorization", token)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(patchOrderBean)));
        putRequest.execute(callback);
    }

    /**
     * 订单商品再次加入购物车
     */
    public static void orderAddCart(String memberId, OrderAddCartBean orderAddCartBean, JsonCallback<BQJResponse<AddCartBean>> callback) {
        // memberId is concatenated straight into the URL instead of being added through params,
        // which gives it the same query-string placement as isSpliceUrl while the bean becomes the
        // JSON body.
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_ADD_CART + "?memberId=" + memberId)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(orderAddCartBean)));
        postRequest.execute(callback);
    }

    /**
     * Cancels an order, sending the order id and the free-text reason as form fields.
     */
    public static void orderCancle(String orderId, String cancleReason, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_CANCLE)
                .params("orderId", orderId)
                .params("cancleReason", cancleReason);
        postRequest.execute(callback);
    }

    /**
     * 确认收货，isExtend 为 true 时延长收货
     */
    public static void orderConfirm(String orderId, boolean isExtend, JsonCallback<BQJResponse<Object>> callback) {
        // isExtend is sent as the literal form value true or false; the same endpoint and response
        // type cover both actions.
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_CONFIRM)
                .params("orderId", orderId)
                .params("isExtend", isExtend);
        postRequest.execute(callback);
    }

    /**
     * Sends a reminder request for one order; the response carries no typed data.
     */
    public static void orderRemind(String orderId, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_REMIND)
                .params("orderId", orderId);
        postRequest.execute(callback);
    }

    /**
     * DELETE with the order id concatenated into the query string, because this request has no
     * form body.
     */
    public static void orderDelete(String orderId, JsonCallback<BQJResponse<Object>> callback) {
        DeleteRequest deleteRequest = OkGo.delete(UrlConfig.ORDER_DELETE + "?orderId=" + orderId);
        deleteRequest.execute(callback);
    }

    /**
     * 订单物流信息
     */
    public static void getDeliveryInfo(String orderId, String memberId, JsonCallback<BQJResponse<DeliveryInfoBean>> callback) {
        // Delegates with an empty orderGoodsId, so both overloads hit the same endpoint with the
        // same three parameters.
        getDeliveryInfo(orderId, memberId, "", callback);
    }

    /**
     * 订单中某个商品的物流信息
     */
    public static void getDeliveryInfo(String orderId, String memberId, String orderGoodsId, JsonCallback<BQJResponse<DeliveryInfoBean>> callback) {
        // All three ids are sent as query parameters; the trace entries come back in
        // DeliveryInfoBean's traceDetailDO list.
        GetRequest getRequest = OkGo.get(UrlConfig.DELIVERY_INFO)
                .params("orderId", orderId)
                .params("memberId", memberId)
                .params("orderGoodsId", orderGoodsId);
        getRequest.execute(callback);
    }

    /**
     * 提成被收回的订单
     */
    public static void getBackTaxOrderList(String memberId, int pageNum, int pageSize, JsonCallback<BQJResponse<BQJListResponse<BackTaxBean>>> callback) {
        // Uses pageNum and pageSize instead of the single page parameter the order queries use,
        // and wraps the data in BQJListResponse.
        GetRequest getRequest = OkGo.get(UrlConfig.BACK_TAX_ORDER_LIST)
                .params("memberId", memberId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        getRequest.execute(callback);
    }

    /**
     * 确认订单页：按商品和收货地址计算优惠、活动和运费
     */
    public static void getDiscountsAndActivity(String memberId, ReqDiscountsGoodsInfoBean bean, JsonCallback<BQJResponse<DiscountsAndActivityBean>> callback) {
        // memberId is spliced into the URL and Gson serializes the goods-and-address bean into the
        // JSON body; the computed totals come back as DiscountsAndActivityBean.
        PostRequest postRequest = OkGo.post(UrlConfig.DISCOUNTS_AND_ACTIVITY)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)));
        postRequest.execute(callback);
    }

    /**
     * 提交订单
     */
    public static void submitOrder(String memberId, ReqOrderConfirmBean bean, int accessEntrance, JsonCallback<BQJResponse<OrderConfirmBean>> callback) {
        // Same shape as getDiscountsAndActivity plus one extra query parameter, accessEntrance,
        // sent as an int; the created order comes back as OrderConfirmBean.
        PostRequest postRequest = OkGo.post(UrlConfig.SUBMIT_ORDER)
                .params("memberId", memberId)
                .params("accessEntrance", accessEntrance)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)));
        postRequest.execute(callback);
    }

    /**
     * 微信支付分下单的结果
     */
    public static void wxPayScoreQuery(String queryId, JsonCallback<BQJResponse<Object>> callback) {
        // Looks up a pay-score result by queryId; the response data is untyped.
        GetRequest getRequest = OkGo.get(UrlConfig.WX_PAY_SCORE_QUERY)
                .params("queryId", queryId);
        getRequest.execute(callback);
    }

    /**
     * 收银台的支付宝优惠信息和免密签约状态
     */
    public static void getAliPayDiscountMsg(String memberId, JsonCallback<BQJResponse<WalletBalancePayBean>> callback) {
        // The result type is WalletBalancePayBean, the same type
        // CashierDeskView.bindAliPayDiscountMsgDataToUI takes.
        GetRequest getRequest = OkGo.get(UrlConfig.ALI_PAY_DISCOUNT_MSG)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * Form POST with the order and member ids; the WechatPayBean result matches
     * CashierDeskView.wechatPayPrepareFinished.
     */
    public static void wechatPay(String orderId, String memberId, JsonCallback<BQJResponse<WechatPayBean>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.WECHAT_PAY)
                .params("orderId", orderId)
                .params("memberId", memberId);
        postRequest.execute(callback);
    }

    /**
     * signFlag 为 true 时用已签约的免密支付
     */
    public static void aliPay(String orderId, String memberId, boolean signFlag, JsonCallback<BQJResponse<AliPayBean>> callback) {
        // signFlag is sent as the form value true or false alongside the two ids.
        PostRequest postRequest = OkGo.post(UrlConfig.ALI_PAY)
                .params("orderId", orderId)
                .params("memberId", memberId)
                .params("signFlag", signFlag);
        postRequest.execute(callback);
    }

    /**
     * 余额支付
     */
    public static void walletPay(String memberId, String orderId, String payPassword, JsonCallback<BQJResponse<WalletPayResultBean>> callback) {
        // The pay password is sent as a form field together with the member and order ids; the
        // result type is WalletPayResultBean.
        PostRequest postRequest = OkGo.post(UrlConfig.WALLET_PAY)
                .params("memberId", memberId)
                .params("orderId", orderId)
                .params("payPassword", payPassword);
        postRequest.execute(callback);
    }

    /**
     * Variant of aliPay that is keyed by orderUserId instead of orderId and memberId, with its
     * flag named aliSignPay.
     */
    public static void blindBoxOrderPayByAli(String orderUserId, boolean aliSignPay, JsonCallback<BQJResponse<AliPayBean>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.BLIND_BOX_ORDER_PAY_BY_ALI)
                .params("orderUserId", orderUserId)
                .params("aliSignPay", aliSignPay);
        postRequest.execute(callback);
    }

    /**
     * Variant of wechatPay that is keyed only by orderUserId.
     */
    public static void blindBoxOrderPayWechat(String orderUserId, JsonCallback<BQJResponse<WechatPayBean>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.BLIND_BOX_ORDER_PAY_WECHAT)
                .params("orderUserId", orderUserId);
        postRequest.execute(callback);
    }
}
