/*
 * Static helpers that build OkGo HTTP requests for the main module's endpoints and hand each one
 * straight to the caller's callback. No helper keeps state, so results arrive only through those
 * callbacks. Each method picks an endpoint from UrlConfig, sometimes formatting or appending ids
 * into the path. It then attaches query or form parameters from its arguments, or a
 * Gson-serialized JSON body, and calls execute. The two QR-code calls add an Authorization header
 * from the stored token and return their response through a ByteCallback. videoBrowse and
 * downloadFile use OkGo callbacks directly instead of the BQJResponse wrappers.
 */
package com.zenrotor.mall.module.main.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.AdvInfoBean;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.module.main.entity.DiaryConfigBean;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.module.main.entity.DiaryShareUrlBean;
import com.zenrotor.mall.module.main.entity.GoodsAddressDrdBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.MediaGoodsBannerBean;
import com.zenrotor.mall.module.main.entity.PointsTaskVideoBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoResponseBean;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.ByteCallback;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.bean.PutIpFbBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.entity.AddCartsBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 模块 main api 请求管理
 */
public class ModuleMainApiManager {

    /**
     * 首页大卖场列表
     */
    public static void getPreSale(String memberId, JsonCallback<BQJResponse<PreSaleBean>> callback) {
        // currentDay and sourceType are both fixed at 1, so only memberId changes from one call to
        // the next.
        GetRequest getRequest = OkGo.get(UrlConfig.HOEM_PRESALE)
                .params("currentDay", 1)
                .params("sourceType", 1)
                .params("memberId", memberId);
        getRequest.execute(callback);
    }


    /**
     * 新人任务 短视频水滴
     */
    public static void videoTaskGetIntegral(JsonCallback<BQJResponse<PointsTaskVideoBean>> callback) {
        // Sends a plain GET with no parameters of its own.
        GetRequest getRequest = OkGo.get(UrlConfig.POINT_TASK_VIDEO_V2);
        getRequest.execute(callback);
    }

    /**
     * 根据地址获取库存信息
     *
     * @param memberId
     * @param guangzhouInventory
     * @param zhengzhouInventory
     * @param province
     * @param city
     * @param area
     * @param zzSendFlag
     * @param callback
     */
    public static void goodsAddressDrd(String memberId, int guangzhouInventory, int zhengzhouInventory, String province, String city, String area, boolean zzSendFlag, JsonCallback<BQJResponse<GoodsAddressDrdBean>> callback) {
        // Every value is turned into a String before it goes into the map. For example, an
        // inventory of 3 is sent as "3" and a zzSendFlag of true as "true".
        HashMap hashMap = new HashMap();
        hashMap.put("memberId", memberId);
        hashMap.put("zhengzhouInventory", String.valueOf(zhengzhouInventory));
        hashMap.put("guangzhouInventory", String.valueOf(guangzhouInventory));
        hashMap.put("province", province);
        hashMap.put("city", city);
        hashMap.put("area", area);
        hashMap.put("zzSendFlag", String.valueOf(zzSendFlag));
        GetRequest getRequest = OkGo.get(UrlConfig.GOODS_ADDRESS_DRD)
                .params(hashMap);
        getRequest.execute(callback);
    }

    /**
     * 购物车推荐（智能推荐接口）
     *
     * @param memberId
     * @param callback
     */
    public static void smartRecommendGoodsList(String memberId, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        // memberId is the only parameter sent.
        Map map = new HashMap();
        map.put("memberId", memberId);
        GetRequest getRequest = OkGo.get(UrlConfig.GOODS_DETAILS_SMART_RECOMMEND)
                .params(map);
        getRequest.execute(callback);
    }

    /**
     * 商品预约解锁 ,商品到货通知
     */
    public static void goodsSubcribe(final String goodsId, final String goodsName, JsonCallback<BQJResponse<Object>> callback) {
        Map map = new HashMap();
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsName);
        // goodsId and goodsName travel as one JSON object in the request body, not as form
        // parameters.
        PostRequest postRequest = OkGo.post(UrlConfig.GOODS_SUBSCRIBE)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(map)));
        postRequest.execute(callback);
    }

    /**
     * The caller's status string is passed through unchanged as a query parameter.
     */
    public static void getAdvInfo(String status, JsonCallback<BQJResponse<AdvInfoBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.ADV_INFO)
                .params("status", status);
        getRequest.execute(callback);
    }

    /**
     * 播放完成后的接口调用
     */
    public static void videoBrowse(List<HashMap<String, Object>> map, String videoType) {
        // The caller's list is nested under videoList, next to videoType, in a single JSON object.
        HashMap hashMap = new HashMap();
        hashMap.put("videoType", videoType);
        hashMap.put("videoList", map);
        // Unlike the other calls here, this request clears its headers with removeAllHeaders
        // before the JSON body is attached.
        PostRequest postRequest = OkGo.<BQJResponse<Object>>post(UrlConfig.SHORT_VIDEO_BROWSE)
                .removeAllHeaders()
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(hashMap)));
        // The callback converts no response body and does nothing on success. The call is
        // therefore fire-and-forget, and the caller gets no result back.
        AbsCallback<BQJResponse<Object>> absCallback = new AbsCallback<BQJResponse<Object>>() {
            @Override
            public BQJResponse<Object> convertResponse(Response response) throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {

            }
        };
        postRequest.execute(absCallback);
    }

    /**
     * 发现日志 分享 点击
     * @param diaryId 日志id
     * @param diaryUrlId 日志urlId
     * @param callback
     */
    public static void getIPDiaryShareUrl(String diaryId, String diaryUrlId, JsonCallback<BQJResponse<DiaryShareUrlBean>> callback){
        // diaryUrlId is substituted into the DIARY_SHARE_URL format string, while diaryId is sent
        // as a form parameter.
        PostRequest postRequest = OkGo.post(String.format(UrlConfig.DIARY_SHARE_URL, diaryUrlId))
                .params("diaryId",diaryId);
        postRequest.execute(callback);
    }

    /**
     * 获取小程序二维码分享
     *
     * @param memberId
     * @param goodsId
     */
    public static void getWxApplet(Context context, String memberId, String goodsId, String goodBuyTemp, int activityType, ByteCallback callback) {
        HashMap map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("memberId", memberId);
        // TextUtils.isEmpty skips both null and "", so goodBuyTemp is sent only when it has
        // content.
        if (!TextUtils.isEmpty(goodBuyTemp)) {
            map.put("goodBuyTemp", goodBuyTemp);
        }

        // The source parameter depends on activityType: one value is used for 8 or 9, a different
        // value for 10, and no source key is sent for any other type. For example, 10 matches only
        // the second branch, and 7 matches neither.
        if (activityType == 8 || activityType == 9) {
            map.put("source", "BQJ_points");
        }
        if (activityType == 10) {
            map.put("source", "BQJ_blindBox");
        }
        // The token is read from storage on every call and sent as the Authorization header. The
        // raw response goes to the ByteCallback.
        PostRequest request = OkGo.<BQJResponse<Object>>post(UrlConfig.GOODS_DETAILS_QR_CODE)
                .params(map)
                .headers("Authorization", BQJSPUtils.getToken(context));
        request.execute(callback);

    }

    /**
     * 原有分享小程序 跳转到商品详情页面分享二维码
     * @param context
     * @param memberId
     * @param callback
     */
    public static void savePromotionQrCode(Context context, String memberId, ByteCallback callback) {
        HashMap map = new HashMap<>();
        map.put("memberId", memberId);
        // Uses the same header and ByteCallback pattern as getWxApplet, but the only parameter is
        // memberId.
        PostRequest request = OkGo.<BQJResponse<Object>>post(UrlConfig.SAVE_PROMOTION_QR_CODE)
                .params(map)
                .headers("Authorization", BQJSPUtils.getToken(context));
        request.execute(callback);
    }

    /**
     * 获取素材视频  商品列表
     *
     * @param callback
     */
    public static void mediaGoodsBanner(String diaryId,JsonCallback<BQJResponse<MediaGoodsBannerBean>> callback) {
        // diaryId is the only query parameter.
        GetRequest getRequest = OkGo.get(UrlConfig.MEDIA_GOODS_LIST)
                .params("diaryId",diaryId);
        getRequest.execute(callback);
    }

    /**
     * 福袋领取接口
     *
     * @param isGet              是否点击领取
     * @param eggsActivityId     福袋活动id
     * @param eggsReceiveId      福袋领取活动id
     * @param callback
     */
    public static void receiverEggs(boolean isGet, String eggsActivityId, String eggsReceiveId, JsonCallback<BQJResponse<BigPackCouponList>> callback) {

        Map map = new HashMap();
        // The boolean is sent as a string code: "1" when isGet is true and "2" otherwise. For
        // example, isGet false sends type=2.
        map.put("type", isGet ? "1" : "2");
        map.put("eggsActivityId", eggsActivityId);
        map.put("eggsReceiveId", eggsReceiveId);

        PostRequest postRequest = OkGo.post(UrlConfig.EGGS_RECEIVE)
                .params(map);
        postRequest.execute(callback);

    }

    public static void shareCount(String paramId, int type, JsonCallback<BQJResponse<Object>> callback) {
        HashMap map = new HashMap<>();
        map.put("paramId", paramId);
        // The int type is sent as its decimal string.
        map.put("type", String.valueOf(type));
        PostRequest postRequest = OkGo.post(UrlConfig.SYSTEM_SHARE_COUNT)
                .params(map);
        postRequest.execute(callback);
    }


    public static void getV5Info(JsonCallback<BQJResponse<V5InfoBean>> callback) {
        // Sends a parameter-free GET.
        GetRequest getRequest = OkGo.get(UrlConfig.USER_V5INFO);
        getRequest.execute(callback);
    }

    public static void getShareInfo(String shareType, JsonCallback<BQJResponse<ShareInfoBean>> callback) {
        // This overload adds shareType as a query parameter. The one-argument overload below calls
        // the same URL without any parameters.
        GetRequest getRequest = OkGo.get(UrlConfig.SHARE_INFO)
                .params("shareType", shareType);
        getRequest.execute(callback);
    }
    public static void getShareInfo(JsonCallback<BQJResponse<ShareInfoBean>> callback) {
        GetRequest getRequest = OkGo.get(UrlConfig.SHARE_INFO);
        getRequest.execute(callback);
    }

    public static void downloadFile(String url, FileCallback callback) {
        // The url is used exactly as given, with no base URL in front. Writing the downloaded file
        // is left to the FileCallback.
        OkGo.get(url).execute(callback);
    }


    /**
     * 商品规格
     *
     * @param memberId
     * @param callback
     */
    public static void goodsSku(String goodsId, String memberId, JsonCallback<BQJResponse<GoodsSkuBean>> callback) {
        // goodsId is placed in the path. For example, goodsId "42" gives BASE_URL +
        // "/optimized/goods/42/specs".
        GetRequest getRequest = OkGo.get(UrlConfig.BASE_URL +"/optimized/goods/"+goodsId+"/specs")
                .params("memberId", memberId);
        getRequest.execute(callback);
    }

    /**
     * 商品规格
     *
     * @param memberId
     * @param callback
     */
    public static void goodsSku(String goodsId, String memberId, String oneActId, JsonCallback<BQJResponse<GoodsSkuBean>> callback) {
        HashMap map = new HashMap();
        map.put("memberId", memberId);
        // oneActId is added only when it is non-empty. Without it, the request matches the
        // two-argument overload exactly.
        if (!TextUtils.isEmpty(oneActId)) {
            map.put("oneActId", oneActId);
        }
        GetRequest getRequest = OkGo.get(UrlConfig.BASE_URL +"/optimized/goods/"+goodsId+"/specs")
                .params(map);
        getRequest.execute(callback);
    }

    /**
     * 商品规格
     *
     * @param memberId  用户id
     * @param callback
     */
    public static void goodsSkuWithNoticeFlag(String goodsId, String memberId, String oneActId, boolean forNoticeFlag, JsonCallback<BQJResponse<GoodsSkuBean>> callback) {
        HashMap map = new HashMap();
        map.put("memberId", memberId);
        // forNoticeFlag is always sent, as "true" or "false", while oneActId is still added only
        // when it is non-empty.
        map.put("forNoticeFlag", String.valueOf(forNoticeFlag));
        if (!TextUtils.isEmpty(oneActId)) {
            map.put("oneActId", oneActId);
        }
        GetRequest getRequest = OkGo.get(UrlConfig.BASE_URL +"/optimized/goods/"+goodsId+"/specs")
                .params(map);
        getRequest.execute(callback);
    }


    /**
     * 福袋 徒弟分享:提交预约到货通知信息
     * **/
    public static void snapUpNotice (String activityId, Map<String, String> map, JsonCallback<BQJResponse<Object>> callback) {
        // activityId is appended after a slash, and the caller's map is sent as form parameters
        // without changes.
        PostRequest postRequest = OkGo.post(UrlConfig.SNAPUPNOTICE+"/"+activityId)
                .params(map);
        postRequest.execute(callback);
    }

    /**
     * 商品详情
     */
    public static void getGoodsDetails(String goodsId, String actId, int recommenderSources, String memberId, DialogCallback<BQJResponse<GoodsDetailsBean>> callback) {
        Map map = new HashMap();
        map.put("memberId", memberId);
        // Unlike goodsSku, this method puts oneActId into the map without any emptiness check.
        // recommenderSources is sent as text under the name accessEntrance.
        map.put("oneActId", actId);
        map.put("accessEntrance", String.valueOf(recommenderSources));
        // goodsId is appended to GOODS_DETAILS after a slash, so the id becomes a path segment and
        // not a parameter.
        GetRequest getRequest = OkGo.get(UrlConfig.GOODS_DETAILS+"/"+goodsId).params(map);
        getRequest.execute(callback);
    }

    /**
     * 非我的日志 发布
     * @param memberId
     * @param publishBean
     * @param callback
     */
    public static void publishDiary(String memberId, PutIpFbBean publishBean, DialogCallback<BQJResponse<Object>> callback) {
        // memberId is formatted into the URL, and the whole PutIpFbBean is serialized by Gson as
        // the JSON body.
        PostRequest postRequest = OkGo.post(String.format(UrlConfig.DIARY_PUBLISH, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(publishBean)));
        postRequest.execute(callback);
    }


    /**
     * IP承接发布>日志发布配置
     * @param type  配置类型
     * @param callback 回调参数
     */
    public static void getDiaryConfig(int type, DialogCallback<BQJResponse<List<DiaryConfigBean>>> callback) {
        // The int type is sent as a query parameter.
        GetRequest getRequest = OkGo.get(UrlConfig.DIARY_CONFIG)
                .params("type", type);
        getRequest.execute(callback);
    }

    /**
     * 删除购物车
     *
     * @param memberId
     */
    public static void shoppingCartDelete(String memberId, String cartIdArray, JsonCallback<BQJResponse<Object>> callback) {
        // memberId fills the SHOPPING_CART template. cartIdArray is joined to the URL as a literal
        // query string rather than being added through params.
        DeleteRequest deleteRequest = OkGo.delete(String.format(UrlConfig.SHOPPING_CART, memberId) + "?cartIdArray=" + cartIdArray);
        deleteRequest.execute(callback);
    }

    public static void diaryRead(String diaryId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        // A PUT with an empty JSON body on the DIARY_READ URL. getdiaryRead below sends a GET to
        // the same formatted URL.
        PutRequest putRequest = OkGo.put(String.format(UrlConfig.DIARY_READ, diaryId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, ""));
        putRequest.execute(callback);
    }
    public static void getdiaryRead(String diaryId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        // Reads from the same diaryId-formatted URL that diaryRead sends its PUT to.
        GetRequest getRequest= OkGo.get(String.format(UrlConfig.DIARY_READ, diaryId));
        getRequest.execute(callback);
    }



    /**
     * 首页商品列表(超市专区首页分类列表)
     *
     * @param memberId
     * @param callback
     */
    public static void getGoodsListByFilter(String memberId, int pageIndex, String homeType, String sortType, String otherType, String goodSearchType, String goodCategory, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        HashMap map = new HashMap();
        map.put("pageIndex", String.valueOf(pageIndex));
        // pageSize is fixed at 20, so callers choose only pageIndex. The remaining filter strings
        // are passed through as given.
        map.put("pageSize", String.valueOf(20));
        map.put("homeType", homeType);
        map.put("goodSearchType", goodSearchType);
        map.put("sortType", sortType);
        map.put("otherType", otherType);
        map.put("goodCategory", goodCategory);
        map.put("memberId", memberId);
        GetRequest getRequest = OkGo.get(UrlConfig.HOME_GOODS)
                .params(map);
        getRequest.execute(callback);
    }


    /**
     * 超市专区 分类
     *
     * @param callback
     */
    public static void getCategoryList(JsonCallback<BQJResponse<List<CategoryBean>>> callback) {
        // Sends a parameter-free GET for the category list.
        GetRequest getRequest = OkGo.get(UrlConfig.CATEGORY_LIST);
        getRequest.execute(callback);
    }

    public static void getGoodsFilter(JsonCallback<BQJResponse<List<GoodsFilterBean>>> callback) {
        // Sends a parameter-free GET for the filter options.
        GetRequest getRequest = OkGo.get(UrlConfig.GOODS_FILTER);
        getRequest.execute(callback);
    }


    /**
     * 添加购物车
     *
     * @param cartId
     * @param goodsId
     * @param mainGoodsId
     * @param price
     * @param total
     */
    public static void addShoppingCart(String cartId, String goodsId, String mainGoodsId, String price, String total, DialogCallback<BQJResponse<AddCartsBean>> callback) {
        Map map = new HashMap();
        map.put("goodsId", goodsId);
        map.put("mainGoodsId", mainGoodsId);
        map.put("price", price);
        map.put("total", total);
        // cartId is joined directly onto SHOPPING_CAT with no separator added. price and total are
        // sent as the strings the caller supplies.
        PostRequest postRequest = OkGo.post(UrlConfig.SHOPPING_CAT + cartId).params(map);
        postRequest.execute(callback);
    }

    /**
     * 获取导购短视频商品列表
     *
     * @param fromType
     * @param callback
     */
    public static void getGoodsShortVideList(String fromType, JsonCallback<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>> callback) {
        // fromType is the only query parameter.
        GetRequest getRequest = OkGo.get(UrlConfig.GOODS_SHORT_VIDEO_LIST).params("fromType", fromType);
        getRequest.execute(callback);
    }

    /**
     * 导购短视频播放统计
     * @param memberId
     * @param type
     * @param callback
     */
    public static void shortVideoStatistics(String memberId, int type, JsonCallback<BQJResponse<Object>> callback) {
        // memberId and type are sent as form parameters.
        PostRequest postRequest = OkGo.post(UrlConfig.SHORT_VIDEO_STATISTICS).params("memberId", memberId)
                .params("type", type);
        postRequest.execute(callback);
    }

    /**
     * 短视频点赞
     * @param videoId
     * @param like   true 点赞
     * @param callback
     */
    public static void goodsShortVideoLike(String videoId, boolean like, JsonCallback<BQJResponse<Object>> callback) {
        // The like flag is sent as a boolean form parameter: true to like, false otherwise.
        PostRequest postRequest = OkGo.post(UrlConfig.GOODS_SHORT_VIDEO_LIKE).params("videoId", videoId)
                .params("like", like);
        postRequest.execute(callback);
    }

    /**
     * 静音更新
     *
     * @param isMute
     * @param callback
     */
    public static void settingVideoMute(boolean isMute, JsonCallback<BQJResponse<Object>> callback) {
        // isMute is formatted into the SHORT_VIDEO_MUTE template, so it appears as true or false
        // in the URL. The request has no body and no parameters.
        PostRequest postRequest = OkGo.post(String.format(UrlConfig.SHORT_VIDEO_MUTE, isMute));
        postRequest.execute(callback);
    }
}
