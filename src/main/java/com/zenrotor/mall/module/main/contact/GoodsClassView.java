/*
 * Callbacks a goods category list screen implements: one receives a page of goods rows, the other
 * a SKU result plus the goods fields passed alongside it.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;

import java.util.List;

/**
 * 商品分类列表
 */
public interface GoodsClassView extends IKBaseView {
    void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> rows);

    void snapUpSuccess(GoodsSkuBean goodsSkuBean, String goodsId, String pic, double price, int type, int totalInventory, String name);
}
