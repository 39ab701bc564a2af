/*
 * Drives a goods detail screen. getGoodsDetails loads the product, stores it in goodsDetailsBean
 * and drdType, then pushes banner, countdown, info, description, recommendation and suite data to
 * the GoodsDetailsView, and may chain a smart-recommendation request. Later calls depend on that
 * stored state: goodsAddressDrd reads the stock flag and the two inventories from
 * goodsDetailsBean, so it needs a prior successful detail load. Other methods fetch SKU and share
 * data, register snap-up reminders and build a customer-service chat URL from the member profile
 * and product fields. All requests are asynchronous, and most callbacks return early when the view
 * reference is null.
 */
package com.zenrotor.mall.module.main.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.interfaces.GoodsInfoDataChangedListenner;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.GoodsAddressDrdBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.V5InfoBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsPresenter extends KBasePresenter<GoodsDetailsView> {

    /**
     * Last loaded detail payload. It is null until getGoodsDetails succeeds or setGoodsDetailsBean
     * is called, and goodsAddressDrd dereferences it directly.
     */
    private GoodsDetailsBean goodsDetailsBean;
    /**
     * Latest drdType code. It is 0 until set, taken from the detail load and overwritten by each
     * code-0 goodsAddressDrd response.
     */
    private int drdType = 0;
    /**
     * Rows from the last successful smart-recommendation response, exposed through
     * getHomeGoodsBeanList.
     */
    private List<HomeGoodsBean.GoodsBean> homeGoodsBeanList;

    public GoodsDetailsPresenter(GoodsDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public int getDrdType() {
        return drdType;
    }

    public void setDrdType(int drdType) {
        this.drdType = drdType;
    }

    public List<HomeGoodsBean.GoodsBean> getHomeGoodsBeanList() {
        return homeGoodsBeanList;
    }

    public void setHomeGoodsBeanList(List<HomeGoodsBean.GoodsBean> homeGoodsBeanList) {
        this.homeGoodsBeanList = homeGoodsBeanList;
    }

    public GoodsDetailsBean getGoodsDetailsBean() {
        return goodsDetailsBean;
    }

    /**
     * Requests share info for the fixed page key "goodsDetails". The view gets exactly one bind
     * call per request: the data when code is 0, or null for any other code and on a request
     * error, so bindShareInfoDataToUI must accept null.
     */
    public void getShareInfo() {

        ModuleMainApiManager.getShareInfo(
                "goodsDetails",
                new JsonCallback<BQJResponse<ShareInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                        if (response.body().getCode() == 0) {
                            view.bindShareInfoDataToUI(response.body().getData());
                        } else {
                            view.bindShareInfoDataToUI(null);
                        }
                    }

                    @Override
                    public void onError(Response<BQJResponse<ShareInfoBean>> response) {
                        super.onError(response);
                        view.bindShareInfoDataToUI(null);
                    }
                });
    }

    public void setGoodsDetailsBean(GoodsDetailsBean goodsDetailsBean) {
        this.goodsDetailsBean = goodsDetailsBean;
    }

    /**
     * Opens the customer-service chat page. Guests go straight to a URL carrying only the 32-bit
     * member id and a fixed guest nickname. Logged-in users first fetch their profile so that
     * gender, nickname, avatar, VIP level and product fields can be added. The view's context must
     * be an Activity, since it is cast for the jump.
     */
    public void getUserInfo(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean) {
        String oid = BQJSPUtils.getMemberId32Bit(view.getContext());
        if (!BQJSPUtils.isLogin(view.getContext())) {//游客
            String url = "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5_SID&human=1&entry=5&ref=link&accountid=YOUR_V5_ACCOUNT_ID&oid=" + oid + "&nickname=游客&vip=0";
            V5ClientWebActivity.jumpV5WebActivity((Activity) view.getContext(), url);
            return;
        }
        //登录
        ModuleMainApiManager.getV5Info(new JsonCallback<BQJResponse<V5InfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<V5InfoBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // Maps the profile gender text to a numeric code: "male" gives 1, "female"
                    // gives 2, and anything else, including null, gives 0.
                    int gender = 0;  // 性別 0保密 1 為男 2 為女
                    if ("male".equals(response.body().getData().getGender())) {
                        gender = 1;
                    } else if ("female".equals(response.body().getData().getGender())) {
                        gender = 2;
                    } else {
                        gender = 0;
                    }
                    //昵称
                    StringBuilder nickName = new StringBuilder();
                    // The nickname is built from an optional "新-" prefix for new members, then an
                    // optional level followed by "-", then the nickname. For example, a new member
                    // at level V2 named Amy becomes "新-V2-Amy".
                    if (response.body().getData().getNewFlag()) {
                        nickName.append("新-");
                    }
                    if (!EmptyUtils.isEmpty(response.body().getData().getV5Level())) {
                        nickName.append(response.body().getData().getV5Level());
                        nickName.append("-");
                    }
                    nickName.append(response.body().getData().getNickName());
                    //头像
                    String avatarUrl = response.body().getData().getAvatarUrl();
                    //VIP
                    int vip = response.body().getData().getVip();
                    //商品信息
                    JSONArray magicArr = new JSONArray();
                    // The product is described as three key/value objects in this order: price,
                    // name and first banner image, each under a fixed label key.
                    JSONObject priceObj = new JSONObject();
                    JSONObject nameObj = new JSONObject();
                    JSONObject imageObj = new JSONObject();

                    try {
                        priceObj.put("key", "商品价格");
                        priceObj.put("val", goodsDetailResultBean.getPrice());
                        nameObj.put("key", "商品名称");
                        nameObj.put("val", goodsDetailResultBean.getName());
                        imageObj.put("key", "商品主图");
                        // Requires the banner list to hold at least one image. An empty list
                        // throws here, and that exception is not a JSONException, so the catch
                        // below does not handle it.
                        imageObj.put("val", goodsDetailResultBean.getBanner().get(0).getImagePath());
                        magicArr.put(priceObj);
                        magicArr.put(nameObj);
                        magicArr.put(imageObj);
                    } catch (JSONException e) {
                        // A JSONException is rethrown unchecked, so the chat page is never opened
                        // without the product data.
                        throw new RuntimeException(e);
                    }

                    // The magic array is appended as its JSON text; each value is encoded for the query.
                    String url = "https://www.v5kf.com/public/chat/chat?sid=YOUR_V5_SID&human=1&entry=5&ref=link&accountid=YOUR_V5_ACCOUNT_ID&oid=" + oid
                            + "&gender=" + gender
                            + "&nickname=" + Uri.encode(nickName.toString())
                            + "&avatar=" + Uri.encode(avatarUrl)
                            + "&vip=" + vip
                            + "&magic=" + Uri.encode(magicArr.toString());

                    V5ClientWebActivity.jumpV5WebActivity((Activity) view.getContext(), url);
                }
            }
        });
    }

    /**
     * Registers a snap-up reminder for the user id stored under the "id" preference key, which is
     * an empty string when absent. The six bean fields are sent as a parameter map. The server's
     * message is shown as a toast whatever the result code, so the same path reports both
     * outcomes.
     */
    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean) {
        String userId = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");

        Map<String, String> map = new HashMap<>();
        map.put("title", snapUpNoticeBean.getTitle());
        map.put("goodsId", snapUpNoticeBean.getGoodsId());
        map.put("msgContent", snapUpNoticeBean.getMsgContent());
        map.put("msgType", snapUpNoticeBean.getMsgType());
        map.put("registrationId", snapUpNoticeBean.getRegistrationId());
        map.put("dateTime", snapUpNoticeBean.getDateTime());

        ModuleMainApiManager.snapUpNotice(userId, map, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                //防止页面销毁
                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });

    }

    /**
     * Loads SKU data for the chosen skuId. The caller's goods type, super-team and group-buy
     * arguments are echoed back through getGoodsSpaceSuccess with the SKU, so the presenter keeps
     * none of them.
     */
    public void getGoodsSspace(String goodsId, int goodsTypeId, int superTeamType, boolean groupBuyFlag, int groupBuyVpCount, String skuId) {
        ModuleMainApiManager.goodsSku(
                goodsId,
                BQJSPUtils.getMemberId(view.getContext()),
                skuId,
                new JsonCallback<BQJResponse<GoodsSkuBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                        //防止页面销毁
                        if (view == null) return;
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {

                            view.getGoodsSpaceSuccess(response.body().getData(), goodsTypeId, superTeamType, groupBuyFlag, groupBuyVpCount);

                        }
                    }
                });
    }

    /**
     * Works like getGoodsSspace but calls the notice-flag variant of the SKU endpoint with
     * noticeFlag. Both report through getGoodsSpaceSuccess, so the view receives the same shape
     * from either request.
     */
    public void getGoodsSkuWithNoticeFlag(String goodsId, int goodsTypeId, int superTeamType, boolean groupBuyFlag, int groupBuyVpCount, String skuId, boolean noticeFlag) {
        ModuleMainApiManager.goodsSkuWithNoticeFlag(
                goodsId,
                BQJSPUtils.getMemberId(view.getContext()),
                skuId,
                noticeFlag,
                new JsonCallback<BQJResponse<GoodsSkuBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                        //防止页面销毁
                        if (view == null) return;
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            view.getGoodsSpaceSuccess(response.body().getData(), goodsTypeId, superTeamType, groupBuyFlag, groupBuyVpCount);
                        }
                    }
                });
    }


    /**
     * Works out drdType for a delivery address. When the loaded goods are marked out of stock, the
     * listener gets 0 at once and no request is sent. Otherwise both warehouse inventories and the
     * address region go to the server. On code 0 the returned drdType is stored and then reported
     * with the same address. On any other code the listener is not called.
     */
    public void goodsAddressDrd(AddressBean selectAddress, GoodsInfoDataChangedListenner listenner) {
        if (!getGoodsDetailsBean().getGoodsDetailResult().isStockFlag()) {
            listenner.onGoodsDrdInfoDataChanged(0, selectAddress);
            return;
        }
        ModuleMainApiManager.goodsAddressDrd(
                BQJSPUtils.getMemberId(view.getContext()),
                goodsDetailsBean.getGoodsDetailResult().getGuangzhouInventory(),
                goodsDetailsBean.getGoodsDetailResult().getZhengzhouInventory(),
                selectAddress.getProvince(),
                selectAddress.getCity(),
                selectAddress.getArea(),
                selectAddress.isZzSendFlag(),
                new JsonCallback<BQJResponse<GoodsAddressDrdBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsAddressDrdBean>> response) {
                        if (response == null) return;
                        if (response.body().getCode() == 0) {

                            setDrdType(response.body().getData().getDrdType());
                            listenner.onGoodsDrdInfoDataChanged(response.body().getData().getDrdType(), selectAddress);

                        }

                    }
                });


    }

    /**
     * Loads the detail data through a DialogCallback. It stores the result first, then calls the
     * view in a fixed order: super-team notice, banner, countdown, goods info with the joined
     * activity text, description, customer-service visibility, recommendations and suite goods.
     */
    public void getGoodsDetails(String goodsId, String waitSkuId, int pageType) {


        ModuleMainApiManager.getGoodsDetails(goodsId,
                waitSkuId,
                pageType,
                BQJSPUtils.getMemberId(view.getContext()),
                new DialogCallback<BQJResponse<GoodsDetailsBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsDetailsBean>> response) {
                        //防止页面销毁
                        if (view == null || response.body() == null || response.body().getData() == null)
                            return;
                        // State is stored before any view call. The banner call below reads the
                        // stock flag through the field, and getGoodsDetailsBean and getDrdType
                        // already return the new data while the view binds.
                        setGoodsDetailsBean(response.body().getData());
                        setDrdType(response.body().getData().getDrdType());

                        // The join notice is shown only when the payload carries
                        // member-with-super-team data.
                        if (response.body().getData().getMemberWithSuperTeam() != null) {
                            view.showJoinSuperGroupNotice(response.body().getData().getMemberWithSuperTeam());
                        }

                        GoodsDetailsBean.GoodsDetailResultBean goodsDetailsInfoBean = response.body().getData().getGoodsDetailResult();
                        //设置banner信息
                        view.setGoodsBannerInfoData(goodsDetailsBean.getGoodsDetailResult().isStockFlag(),
                                goodsDetailsInfoBean.getVideoUrl(),
                                goodsDetailsInfoBean.getBanner());

                        //绑定倒计时
                        view.bindShiftOnCountDownDataToUI(goodsDetailsInfoBean.getCountdown(), goodsDetailsInfoBean.getShowStatus(), goodsDetailsInfoBean.getGoodsType(), goodsDetailsInfoBean.isSuperTeamFlag(), goodsDetailsInfoBean.getGoodsStatus());

                        //设置商品信息
                        view.setGoodsInfoData(response.body().getData().getGoodsDetailResult(),
                                response.body().getData().getCartCount(),
                                buildActivityStr(response.body().getData().getActivityList()));

                        //设置详情
                        view.setGoodsDetailsDesc(response.body().getData().getGoodsDetailResult().getDetailList());

                        //设置是否需要显示客服
                        view.setLinkClientServiceVisable(response.body().getData().isContactFlag());

                        //推荐搭配
                        view.setRecommondData(response.body().getData().getRecommendList());

                        //搭配套装
                        view.bindMatchSuitGoodsDataToUI(goodsDetailsInfoBean.getGroupGoodsPicList());

                        //智能推荐
                        if (goodsDetailsInfoBean.isIntelligentRecommendationFlag()) {
                            // A second request is chained only when the product's
                            // intelligent-recommendation flag is set. Its result arrives after all
                            // the binding above has finished.
                            getSmartRecommendGoodsList();
                        }

                    }
                });

    }


    /**
     * Joins the content of the non-null entries whose content is not empty, separated by commas,
     * and strips the final trailing comma. For example, contents "A", "", "B" give "A,B". When
     * EmptyUtils reports the list empty, or no entry has content, the result is an empty string.
     */
    private String buildActivityStr(List<GoodsDetailsBean.ActivityListBean> data) {
        if (!EmptyUtils.isEmpty(data)) {
            //循环拼接活动
            StringBuilder activityContentSb = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                GoodsDetailsBean.ActivityListBean activityListBean = data.get(i);
                if (activityListBean == null) continue;
                if (TextUtils.isEmpty(activityListBean.getContent())) continue;
                activityContentSb.append(activityListBean.getContent());
                activityContentSb.append(",");
            }
            // With no entries appended the builder is empty and nothing is trimmed. Otherwise the
            // last character is always the comma added after the final entry.
            if (!TextUtils.isEmpty(activityContentSb.toString())
                    && activityContentSb.toString().endsWith(",")) {
                return activityContentSb.toString().substring(
                        0, activityContentSb.toString().length() - 1);
            }
        }
        return "";
    }

    /**
     * Fetches recommended goods for the member. On code 0 and status 200 the rows are cached in
     * homeGoodsBeanList before the view binds them, so later reads through the getter match what
     * is shown.
     */
    private void getSmartRecommendGoodsList() {
        ModuleMainApiManager.smartRecommendGoodsList(
                BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<HomeGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            setHomeGoodsBeanList(response.body().getData().getRows());
                            view.bindSmartRecommendGoodsList(response.body().getData().getRows());
                        }
                    }
                });
    }

}
