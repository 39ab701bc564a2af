/*
 * Builds and sends the user module's HTTP calls through OkGo. Each static method fills one GET or
 * POST request for a UrlConfig endpoint and passes it the given callback, typed to the expected
 * BQJResponse payload. execute is asynchronous, so every method returns at once and results reach
 * the caller only through that callback. Most calls send their arguments as query or form
 * parameters. modifyAddress, bindWithDrawAccount, modifyPassword and feedBack instead post a JSON
 * body made with Gson and carry memberId in the URL.
 */
package com.zenrotor.mall.module.user.api;

import android.content.Context;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.user.entity.AddAddressResultBean;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 模块 user api 请求管理
 */
public class ModuleUserApi {

    /**
     * 一键登录：极光推送注册 id 和运营商登录 token 换取登录信息
     */
    public static void oneKeyLogin(String registrationId, String loginToken, DialogCallback<BQJResponse<LoginBean>> callback) {
        // On a POST, OkGo sends these params as form fields in the body.
        PostRequest postRequest = OkGo.post(UrlConfig.ONE_KEY_LOGIN)
                .params("registrationId", registrationId)
                .params("loginToken", loginToken);
        postRequest.execute(callback);
    }

    /**
     * 申请分销商的进度
     */
    public static void agentProcess(String memberId, JsonCallback<BQJResponse<AgentProcessBean>> callback) {
        // On a GET, params are appended to the URL as a query string.
        GetRequest getRequest = OkGo.get(UrlConfig.AGENT_PROCESS)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 关注 / 取消关注商品
     */
    public static void goodsAttention(String memberId, String goodsId, String price, boolean isCancel, JsonCallback<BQJResponse<Object>> callback) {
        // OkGo turns the isCancel boolean into text, so it arrives as true or false next to the
        // price string.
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
        // pageNum lets the caller fetch further pages of the same list.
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
        // time is sent as given; its format is left to the caller.
        GetRequest getRequest = OkGo.get(UrlConfig.PERFORMANCE_LIST)
                .params("memberId", memberId)
                .params("time", time);
        getRequest.execute(callback);
    }

    /**
     * 我的团队：人数和成员列表
     */
    public static void getMineTeamCount(String memberId, int level, boolean active, String keywords, int pageNo, String orderColumn, String orderBy, JsonCallback<BQJResponse<MineTeamBean>> callback) {
        // Seven query parameters go out. level and pageNo are ints and active is a boolean, and
        // each is sent as text.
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
        // account and the boolean isThird go out as form text alongside both ids.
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
        // keywords and memberId both go in the query; the reply holds the evaluation rows that
        // SearchAgentActivity lists.
        GetRequest getRequest = OkGo.get(UrlConfig.SEARCH_AGENT)
                .params("keywords", keywords)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 领取短视频任务积分
     */
    public static void integralReceiver(JsonCallback<BQJResponse<Object>> callback) {
        // Posts with no parameters at all, so the request carries no member id.
        PostRequest postRequest = OkGo.post(UrlConfig.INTEGRAL_RECEIVER);
        postRequest.execute(callback);
    }

    /**
     * 收货地址列表
     */
    public static void getAddressList(String memberId, String keyword, int pageNum, JsonCallback<BQJResponse<AddressBean>> callback) {
        // keyword narrows the address list and pageNum selects the page.
        GetRequest getRequest = OkGo.get(UrlConfig.GET_ADDRESS_LIST)
                .params("memberId", memberId)
                .params("keyword", keyword)
                .params("pageNum", pageNum);
        getRequest.execute(callback);
    }

    /**
     * 设置 / 取消默认地址
     */
    public static void setDefaultAddress(String memberId, String addressId, boolean isDefault, JsonCallback<BQJResponse<Object>> callback) {
        // The flag travels under the key def, not isDefault, so renaming it here would change what
        // the server receives.
        PostRequest postRequest = OkGo.post(UrlConfig.SET_DEFAULT_ADDRESS)
                .params("memberId", memberId)
                .params("addressId", addressId)
                .params("def", isDefault);
        postRequest.execute(callback);
    }

    /**
     * 删除地址
     */
    public static void deleteAddress(String memberId, String addressId, JsonCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.DELETE_ADDRESS)
                .params("memberId", memberId)
                .params("addressId", addressId);
        postRequest.execute(callback);
    }

    /**
     * 新增地址
     */
    public static void addNewAddress(String memberId, HashMap<String, String> params, DialogCallback<BQJResponse<AddAddressResultBean>> callback) {
        // memberId is added first and then every entry of params; the map's keys become form field
        // names exactly as they are.
        PostRequest postRequest = OkGo.post(UrlConfig.ADD_NEW_ADDRESS)
                .params("memberId", memberId)
                .params(params);
        postRequest.execute(callback);
    }

    /**
     * 修改地址
     */
    public static void modifyAddress(String memberId, PutAddressBean addressBean, DialogCallback<BQJResponse<AddAddressResultBean>> callback) {
        // isSpliceUrl(true) makes OkGo put memberId into the URL query, because the body is taken
        // over by the JSON passed to upRequestBody.
        PostRequest postRequest = OkGo.post(UrlConfig.MODIFY_ADDRESS)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(addressBean)));
        postRequest.execute(callback);
    }

    /**
     * 一键识别地址
     */
    public static void oneKeyParseAddress(String addressText, DialogCallback<BQJResponse<OneKeyAddressBean>> callback) {
        // The free text is sent in the query. OkGo URL-encodes it, so spaces and non-ASCII
        // characters survive the trip.
        GetRequest getRequest = OkGo.get(UrlConfig.ONE_KEY_PARSE_ADDRESS)
                .params("addressText", addressText);
        getRequest.execute(callback);
    }

    /**
     * 省市区
     */
    public static void getAreaList(JsonCallback<BQJResponse<List<com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean>>> callback) {
        // Sent with no parameters. The response is a list of the picker's AddressBean, which is a
        // different type from this module's AddressBean.
        OkGo.get(UrlConfig.AREA_LIST).execute(callback);
    }

    /**
     * 发送短信验证码
     */
    public static void getAuthCode(String phone, DialogCallback<BQJResponse<Object>> callback) {
        PostRequest postRequest = OkGo.post(UrlConfig.GET_AUTH_CODE)
                .params("phone", phone);
        postRequest.execute(callback);
    }

    /**
     * 校验短信验证码
     */
    public static void checkAuthCode(String phone, String authCode, DialogCallback<BQJResponse<Object>> callback) {
        // The code is sent under the key code, while the phone keeps its own name.
        PostRequest postRequest = OkGo.post(UrlConfig.CHECK_AUTH_CODE)
                .params("phone", phone)
                .params("code", authCode);
        postRequest.execute(callback);
    }

    /**
     * 随机邀请码
     */
    public static void getRegisterInviteCode(String phone, JsonCallback<BQJResponse<String>> callback) {
        // The phone is the only input, and the reply payload is a single string.
        GetRequest getRequest = OkGo.get(UrlConfig.GET_REGISTER_INVITE_CODE)
                .params("phone", phone);
        getRequest.execute(callback);
    }

    /**
     * 绑定提现账户
     */
    public static void bindWithDrawAccount(String memberId, ModifyUserInfoBean bean, DialogCallback<BQJResponse<Object>> callback) {
        // As in modifyAddress, memberId rides in the URL while the bean is posted as JSON.
        PostRequest postRequest = OkGo.post(UrlConfig.BIND_WITH_DRAW_ACCOUNT)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)));
        postRequest.execute(callback);
    }

    /**
     * 修改用户信息：支付密码、手机号
     */
    public static void modifyPassword(String memberId, ModifyUserInfoBean bean, DialogCallback<BQJResponse<Object>> callback) {
        // Uses the same bean type and body pattern as bindWithDrawAccount, but posts to a
        // different endpoint.
        PostRequest postRequest = OkGo.post(UrlConfig.MODIFY_PASSWORD)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)));
        postRequest.execute(callback);
    }

    /**
     * 意见反馈
     */
    public static void feedBack(String memberId, String content, List<String> paths, DialogCallback<BQJResponse<Object>> callback) {
        // The body is a JSON object with the keys content and images, where images is a JSON array
        // of the given paths. With Gson's default settings, an entry whose value is null is left
        // out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("images", paths);
        PostRequest postRequest = OkGo.post(UrlConfig.FEED_BACK)
                .params("memberId", memberId)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(map)));
        postRequest.execute(callback);
    }

    /**
     * 注销账户
     */
    public static void userLogout(String token, DialogCallback<BQJResponse<List<LogoutFailBean>>> callback) {
        // The token is the only form field, and the reply type is a list of LogoutFailBean.
        PostRequest postRequest = OkGo.post(UrlConfig.USER_LOGOUT)
                .params("token", token);
        postRequest.execute(callback);
    }
}
