/*
 * The goods detail page pushes data into the goods info block through three separate calls: the
 * main detail with its activity type, price tag, style list and activity name; the matching suit
 * images with the entry type; and the delivery type with an address for the Drd section.
 */
package com.zenrotor.mall.module.interfaces;

import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.entity.AddressBean;

import java.util.List;

/**
 * 商品详情页把数据交给商品信息块
 */
public interface GoodsInfoDataChangedListenner {
    void onGoodsInfoDataChanged(GoodsDetailsBean.GoodsDetailResultBean goodsDetailsBean, int activityType, String priceTag, List<HomeGoodsBean.GoodsBean> modelStyleList, String activityName);

    void onMatchSuitGoodsDataChanged(List<String> matchSuitImages, int accessEntrance);

    void onGoodsDrdInfoDataChanged(int deliveryType, AddressBean addressInfo);
}
