/*
 * Read-only item for the confirm page; OrderConfirmPresenter.getGoodsSspace fetches specs by its
 * mainGoodsId and passes this bean back to the page along with the result.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 确认订单页可换购的商品
 */
public class RedeptionGoodsBean {
    private String mainGoodsId;
    private String goodsName;
    private String pic;
    private double price;

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }
}
