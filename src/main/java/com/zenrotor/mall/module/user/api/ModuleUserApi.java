package com.zenrotor.mall.module.user.api;

import android.content.Context;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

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

    /**
     * 修改分销商的申请列表
     */
    public static void applyModifyAgent(String memberId, int pageNum, JsonCallback<BQJResponse<ApplyAgentBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.APPLY_MODIFY_AGENT)
                .params("memberId", memberId)
                .params("pageNum", pageNum);
        getRequest.execute(callback);
    }

    /**
     * 业绩合计
     */
    public static void getPerformanceTotal(Context context, String memberId, JsonCallback<BQJResponse<PerformanceTotalBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.PERFORMANCE_TOTAL)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 按月业绩
     */
    public static void getPerformanceList(Context context, String memberId, String time, JsonCallback<BQJResponse<List<PerformanceTotalBean>>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.PERFORMANCE_LIST)
                .params("memberId", memberId)
                .params("time", time);
        getRequest.execute(callback);
    }

    /**
     * 我的团队：人数和成员列表
     */
    public static void getMineTeamCount(String memberId, int level, boolean active, String keywords, int pageNo, String orderColumn, String orderBy, JsonCallback<BQJResponse<MineTeamBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.MINE_TEAM_COUNT)
                .params("memberId", memberId)
                .params("level", level)
                .params("active", active)
                .params("keywords", keywords)
                .params("pageNo", pageNo)
                .params("orderColumn", orderColumn)
                .params("orderBy", orderBy);
        getRequest.execute(callback);
    }

    /**
     * 修改我的分销商
     */
    public static void modifyAgent(String memberId, String agentId, String account, boolean isThird, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.MODIFY_AGENT)
                .params("memberId", memberId)
                .params("agentId", agentId)
                .params("account", account)
                .params("isThird", isThird);
        postRequest.execute(callback);
    }

    /**
     * 搜索分销商，返回其评价
     */
    public static void searchAgent(String keywords, String memberId, DialogCallback<BQJResponse<MineEvaluateBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.SEARCH_AGENT)
                .params("keywords", keywords)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 领取短视频任务积分
     */
    public static void integralReceiver(JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.INTEGRAL_RECEIVER);
        postRequest.execute(callback);
    }
}
