/*
 * Read-only recommended goods item holding a name, a picture url and a price; the detail page's
 * recommend list shows the price with a ¥ prefix.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 推荐商品
 */
public class GoodsRecommendBean {
    private String goodsName;
    private String pic;
    private double price;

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
