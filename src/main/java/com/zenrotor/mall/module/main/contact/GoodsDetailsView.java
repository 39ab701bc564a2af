/*
 * Declares the one-way callbacks a goods-details screen implements; every method returns void, so
 * data flows only from the caller into the implementer. Calls carry sku results, goods info,
 * banner media, recommendations, countdown state, description blocks and share data, mostly as
 * beans from the entity package, and the interface inherits whatever IKBaseView requires.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;

import java.util.List;

public interface GoodsDetailsView extends IKBaseView {
    void setLinkClientServiceVisable(boolean contactFlag);
    /**
     * Sku data arrives bundled with the choice mode and group-buy settings, so an implementer gets
     * everything for one selection in a single call.
     */
    void getGoodsSpaceSuccess(GoodsSkuBean response, int chooseType, int superTeamType, boolean groupBuyFlag, int groupBuyVpCount);
    void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean response, int cartCount, String activityName);
    void onChatActivityConnect();
    void setGoodsBannerInfoData(boolean fastService, String videoUrl, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> res);
    void setRecommondData(List<GoodsRecommendBean> data);
    void bindShiftOnCountDownDataToUI(long time, String showStatus, String goodsType, boolean superTeamFlag, String goodsStatus);
    void setActvityInfoUIData(String id);
    void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> desc);
    void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean data);
    void bindMatchSuitGoodsDataToUI(List<String> matchGoods);
    void bindSmartRecommendGoodsList(List<HomeGoodsBean.GoodsBean> smartGoods);
    void bindShareInfoDataToUI(ShareInfoBean data);
}
