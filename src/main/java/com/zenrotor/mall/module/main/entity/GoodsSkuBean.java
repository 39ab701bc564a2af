/*
 * Holds the spec data for one goods item: its list of skus from the sku library, a picture, a
 * minimum price already formatted as text, the total inventory and a few flags, as a serializable
 * mutable bean.
 */
package com.zenrotor.mall.module.main.entity;

import com.wuhenzhizao.sku.bean.Sku;

import java.io.Serializable;
import java.util.List;

public class GoodsSkuBean implements Serializable {
    private String goodsBarcode;
    private List<Sku> goodsList;
    /**
     * Held as one String despite the plural name; nothing here splits it.
     */
    private String activityList;
    private boolean specAutoFlag;
    private String pic;
    private String minPriceStr;
    /**
     * Defaults to 0 when never set.
     */
    private int totalInventory;
    public boolean isSpecAutoFlag() {
        return specAutoFlag;
    }

    public void setSpecAutoFlag(boolean specAutoFlag) {
        this.specAutoFlag = specAutoFlag;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMinPriceStr() {
        return minPriceStr;
    }

    public void setMinPriceStr(String minPriceStr) {
        this.minPriceStr = minPriceStr;
    }

    public int getTotalInventory() {
        return totalInventory;
    }

    public void setTotalInventory(int totalInventory) {
        this.totalInventory = totalInventory;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean's skus.
     */
    public List<Sku> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Sku> goodsList) {
        this.goodsList = goodsList;
    }

    public String getActivityList() {
        return activityList;
    }

    public void setActivityList(String activityList) {
        this.activityList = activityList;
    }

}
