package com.zenrotor.mall.module.order.api;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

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
        GetRequest getRequest = OkGo.get(UrlConfig.GET_BIG_PACK)
                .params("activityId", activityId);
        getRequest.execute(callback);
    }

    /**
     * 多文件上传（图片或视频），返回的地址与文件同序
     */
    public static void mutilyImageUpload(List<File> files, DialogCallback<BQJResponse<List<UploadFileBean>>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.MUTILY_IMAGE_UPLOAD)
                .addFileParams("files", files);
        postRequest.execute(callback);
    }

    /**
     * 订单评价
     */
    public static void orderEvaluate(String memberId, String json, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_EVALUATE)
                .params("memberId", memberId)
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
        PostRequest postRequest = OkGo.post(UrlConfig.ORDER_CHANGE_GOODS)
                .params("orderUserId", orderUserId)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json));
        postRequest.execute(callback);
    }

    /**
     * 换货商品确认收货
     */
    public static void receive(String memberId, String orderUserId, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.RECEIVE)
                .params("memberId", memberId)
                .params("orderUserId", orderUserId);
        postRequest.execute(callback);
    }

    /**
     * 按快递单号识别快递公司
     */
    public static void getExpressCompany(String expressCode, JsonCallback<BQJResponse<String>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.EXPRESS_COMPANY)
                .params("expressCode", expressCode);
        getRequest.execute(callback);
    }

    /**
     * 填写退货快递单号
     */
    public static void writeExpress(String orderUserId, String expressCode, JsonCallback<BQJResponse<Object>> callback) {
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
        GetRequest getRequest = OkGo.get(UrlConfig.ORDER_BY_STATUS)
                .params("orderStatus", orderStatus)
                .params("afterSalesStatus", afterSalesStatus)
                .params("orderId", orderId)
                .params("page", page);
        getRequest.execute(callback);
    }
}
