package com.zenrotor.mall.module.inside.api;

import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * 模块 inside（分销、提现）api 请求管理
 */
public class ModuleInsideCenterApi {

    /**
     * 申请分销商的条件
     */
    public static void getApplyAgentCondition(String memberId, JsonCallback<BQJResponse<ApplyAgentConditionBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.APPLY_AGENT_CONDITION)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 推荐商品
     */
    public static void goodsRecommend(int page, int pageSize, JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.GOODS_RECOMMEND)
                .params("page", page)
                .params("pageSize", pageSize);
        getRequest.execute(callback);
    }
}
