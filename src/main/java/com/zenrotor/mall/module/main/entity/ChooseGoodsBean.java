/*
 * Holds a chosen item's picture, name, price and inventory behind getters only; with no
 * constructor or setter, this class never sets them itself.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 选中的商品
 */
public class ChooseGoodsBean {
    private String pic;
    private String goodsName;
    private double price;
    private int inventoryAmount;

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getPrice() {
        return price;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }
}
