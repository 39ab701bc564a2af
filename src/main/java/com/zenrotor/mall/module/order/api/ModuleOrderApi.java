package com.zenrotor.mall.module.order.api;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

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
}
