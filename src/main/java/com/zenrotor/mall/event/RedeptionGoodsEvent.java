/*
 * Event carrying one nested cart goods item of type ShoppingCartBean.RowsBean.GoodsListBean; the
 * item is held by reference as passed and returned by its getter.
 */
package com.zenrotor.mall.event;

import com.zenrotor.mall.module.main.entity.ShoppingCartBean;

/**
 * 确认订单页选好规格的换购 / 推荐搭配商品
 */
public class RedeptionGoodsEvent {
    private ShoppingCartBean.RowsBean.GoodsListBean goodsListBean;

    public RedeptionGoodsEvent(ShoppingCartBean.RowsBean.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    public ShoppingCartBean.RowsBean.GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }
}
