package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;

import java.util.List;

/**
 * Callbacks the goods-details screen implements. Each method hands one loaded result to the UI, so
 * implementations decide how to render a null or empty list.
 */
public interface GoodsDetailsView extends IKBaseView {
    void setLinkClientServiceVisable(boolean isself);
    void getGoodsSpaceSuccess(GoodsSkuBean response, int chooseType, int type, boolean isSearvice, int id);
    void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean response, int payScoreType, String payScoreId);
    void onChatActivityConnect();
    void setGoodsBannerInfoData(boolean fastService, String id, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> res);
    void setRecommondData(List<GoodsRecommendBean> data);
    /**
     * The countdown arrives both as a raw time and as separate hour and minute strings. isEnd
     * tells the UI the countdown is over.
     */
    void bindShiftOnCountDownDataToUI(long time, String hour, String mintie, boolean isEnd, String id);
    void setActvityInfoUIData(String id);
    void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> desc);
    void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean data);
    void bindMatchSuitGoodsDataToUI(List<String> matchGoods);
    void bindSmartRecommendGoodsList(List<HomeGoodsBean.GoodsBean> smartGoods);
    void bindShareInfoDataToUI(ShareInfoBean data);
}
