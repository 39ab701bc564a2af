/*
 * Static helpers that build OkGo GET or POST requests to fixed UrlConfig addresses and hand them
 * to execute with the caller's callback. Each call therefore returns at once, and the response
 * arrives through that callback. GET helpers send their values as query parameters, and the plain
 * POST helpers send them as form parameters. The two agent-info POSTs instead send the info bean
 * as a JSON body and keep memberId in the URL. No method keeps state, so they can be called in any
 * order.
 */
package com.zenrotor.mall.module.inside.api;

import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.RequestBody;

/**
 * 模块 inside（分销、提现）api 请求管理
 */
public class ModuleInsideCenterApi {

    /**
     * 申请分销商的条件
     */
    public static void getApplyAgentCondition(String memberId, JsonCallback<BQJResponse<ApplyAgentConditionBean>> callback) {
        // Builds the GET with memberId as a query parameter and starts it. The method returns
        // before any response comes back.
        GetRequest getRequest = OkGo.get(UrlConfig.APPLY_AGENT_CONDITION)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 推荐商品
     */
    public static void goodsRecommend(int page, int pageSize, JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>> callback) {
        // This endpoint takes page and pageSize, while the list endpoints below name the page
        // pageNum.
        GetRequest getRequest = OkGo.get(UrlConfig.GOODS_RECOMMEND)
                .params("page", page)
                .params("pageSize", pageSize);
        getRequest.execute(callback);
    }

    /**
     * 已提交的申请信息
     */
    public static void getApplyAgentInfo(String memberId, DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.APPLY_AGENT_INFO)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 提交申请信息
     */
    public static void applyAgentSubmitInfo(String memberId, ApplyAgentSubmitInfoBean info, DialogCallback<BQJResponse<Object>> callback) {
        // The body is replaced by the JSON of info, so isSpliceUrl(true) moves memberId into the
        // query string, where it travels alongside that JSON body.
        PostRequest postRequest = OkGo.post(UrlConfig.APPLY_AGENT_SUBMIT_INFO)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(info)));
        postRequest.execute(callback);
    }

    /**
     * 修改申请信息
     */
    public static void applyAgentModifyInfo(String memberId, ApplyAgentSubmitInfoBean info, DialogCallback<BQJResponse<Object>> callback) {
        // Same shape as the submit call: memberId goes in the URL and the whole bean goes as JSON.
        PostRequest postRequest = OkGo.post(UrlConfig.APPLY_AGENT_MODIFY_INFO)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(info)));
        postRequest.execute(callback);
    }

    /**
     * 取消申请
     */
    public static void cancelApplyAgent(String memberId, String applyId, DialogCallback<BQJResponse<Object>> callback) {
        // Both ids are sent as form parameters in the POST body.
        PostRequest postRequest = OkGo.post(UrlConfig.CANCEL_APPLY_AGENT)
                .params("memberId", memberId)
                .params("applyId", applyId);
        postRequest.execute(callback);
    }

    /**
     * 销售订单汇总
     */
    public static void getSellAmounts(String memberId, String condition, JsonCallback<BQJResponse<SellAmountBean>> callback) {
        // condition goes with memberId as a query parameter. The list and withdrawal requests use
        // the same name.
        GetRequest getRequest = OkGo.get(UrlConfig.SELL_AMOUNTS)
                .params("memberId", memberId)
                .params("condition", condition);
        getRequest.execute(callback);
    }

    /**
     * 销售订单列表
     */
    public static void getSellOrderList(String memberId, int page, String condition, String searchWord, JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>> callback) {
        // Sends four query parameters, with the page sent under the name pageNum.
        GetRequest getRequest = OkGo.get(UrlConfig.SELL_ORDER_LIST)
                .params("memberId", memberId)
                .params("pageNum", page)
                .params("condition", condition)
                .params("searchWord", searchWord);
        getRequest.execute(callback);
    }

    /**
     * 销售订单搜索
     */
    public static void sellOrderSearch(String memberId, String keyword, int page, JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>> callback) {
        // The search request names its text keyword, not searchWord as the list request does, and
        // pages with pageNum.
        GetRequest getRequest = OkGo.get(UrlConfig.SELL_ORDER_SEARCH)
                .params("memberId", memberId)
                .params("keyword", keyword)
                .params("pageNum", page);
        getRequest.execute(callback);
    }

    /**
     * 店铺提现记录
     */
    public static void getShopWithDrawList(String createTime, String status, int page, JsonCallback<BQJResponse<BQJListResponse<ShopWithDrawBean>>> callback) {
        // status is a separate query value next to createTime, and both are sent exactly as given.
        GetRequest getRequest = OkGo.get(UrlConfig.SHOP_WITH_DRAW_LIST)
                .params("createTime", createTime)
                .params("status", status)
                .params("pageNum", page);
        getRequest.execute(callback);
    }

    /**
     * 团队明细
     */
    public static void mineTeamDetails(String memberId, String searchWord, int page, JsonCallback<BQJResponse<MineTeamDetailsBean>> callback) {
        // Pages with pageNum like the other list requests, but the response is a single bean, not
        // a list response.
        GetRequest getRequest = OkGo.get(UrlConfig.MINE_TEAM_DETAILS)
                .params("memberId", memberId)
                .params("searchWord", searchWord)
                .params("pageNum", page);
        getRequest.execute(callback);
    }

    /**
     * 提现明细
     */
    public static void getWithDrawDetails(String condition, String memberId, int page, JsonCallback<BQJResponse<BQJListResponse<WithDrawDetailsBean>>> callback) {
        // The argument order here puts condition before memberId, the reverse of getWithDrawList.
        GetRequest getRequest = OkGo.get(UrlConfig.WITH_DRAW_DETAILS)
                .params("condition", condition)
                .params("memberId", memberId)
                .params("pageNum", page);
        getRequest.execute(callback);
    }

    /**
     * 提现记录
     */
    public static void getWithDrawList(String memberId, String condition, int page, JsonCallback<BQJResponse<WithDrawListBean>> callback) {
        // Unlike getWithDrawDetails, the response is a single bean rather than a list response,
        // and memberId comes before condition in the arguments.
        GetRequest getRequest = OkGo.get(UrlConfig.WITH_DRAW_LIST)
                .params("memberId", memberId)
                .params("condition", condition)
                .params("pageNum", page);
        getRequest.execute(callback);
    }

    /**
     * 中心用户提现
     */
    public static void withDraw(String memberId, String amount, String type, String account, String name, DialogCallback<BQJResponse<Object>> callback) {
        // All five values go as form fields in one POST. amount is sent as the string given, with
        // no parsing here.
        PostRequest postRequest = OkGo.post(UrlConfig.WITH_DRAW)
                .params("memberId", memberId)
                .params("amount", amount)
                .params("type", type)
                .params("account", account)
                .params("name", name);
        postRequest.execute(callback);
    }

    /**
     * 团队补贴提现
     */
    public static void teamSubsidyWithDraw(String amount, String remark, DialogCallback<BQJResponse<Object>> callback) {
        // The team subsidy withdrawal carries no memberId, only amount and remark.
        PostRequest postRequest = OkGo.post(UrlConfig.TEAM_SUBSIDY_WITH_DRAW)
                .params("amount", amount)
                .params("remark", remark);
        postRequest.execute(callback);
    }

    /**
     * 店铺提现
     */
    public static void withDrawShop(String amount, DialogCallback<BQJResponse<Object>> callback) {
        // Sends only the amount, with no member or account id.
        PostRequest postRequest = OkGo.post(UrlConfig.WITH_DRAW_SHOP)
                .params("amount", amount);
        postRequest.execute(callback);
    }

    /**
     * 提现账户
     */
    public static void checkWithDrawAccount(String memberId, String type, DialogCallback<BQJResponse<WithDrawAccountBean>> callback) {
        // type travels with memberId as a second query parameter.
        GetRequest getRequest = OkGo.get(UrlConfig.CHECK_WITH_DRAW_ACCOUNT)
                .params("memberId", memberId)
                .params("type", type);
        getRequest.execute(callback);
    }

    /**
     * 店铺提现账户
     */
    public static void checkWithDrawAccountShop(DialogCallback<BQJResponse<WithDrawAccountBean>> callback) {
        // Takes no parameters, so the request is the bare UrlConfig address.
        GetRequest getRequest = OkGo.get(UrlConfig.CHECK_WITH_DRAW_ACCOUNT_SHOP);
        getRequest.execute(callback);
    }
}
