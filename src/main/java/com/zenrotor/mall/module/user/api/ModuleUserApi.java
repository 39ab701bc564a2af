package com.zenrotor.mall.module.user.api;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * 模块 user api 请求管理
 */
public class ModuleUserApi {

    /**
     * 一键登录：极光推送注册 id 和运营商登录 token 换取登录信息
     */
    public static void oneKeyLogin(String registrationId, String loginToken, DialogCallback<BQJResponse<LoginBean>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.ONE_KEY_LOGIN)
                .params("registrationId", registrationId)
                .params("loginToken", loginToken);
        postRequest.execute(callback);
    }

    /**
     * 申请分销商的进度
     */
    public static void agentProcess(String memberId, JsonCallback<BQJResponse<AgentProcessBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.AGENT_PROCESS)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 关注 / 取消关注商品
     */
    public static void goodsAttention(String memberId, String goodsId, String price, boolean isCancel, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.GOODS_ATTENTION)
                .params("memberId", memberId)
                .params("goodsId", goodsId)
                .params("price", price)
                .params("isCancel", isCancel);
        postRequest.execute(callback);
    }
}
