/*
 * Serializable coupon record whose getters expose the id, name, status, prices, goods range,
 * remark and validity times. Every field except couponId has a setter. ChooseCouponPopUpWindow
 * clears choose on each coupon in its list and sets it on at most one.
 */
package com.zenrotor.mall.view.entity;

import java.io.Serializable;

/**
 * 优惠券；choose 只在本地选择时使用；setter 供 fastjson 解析 flutter 传来的礼包
 */
public class MineCouponBean implements Serializable {
    private String couponId;
    private String couponName;
    private String couponStatus;
    /**
     * useTime is a long, while startTime and endTime are kept as strings.
     */
    private long useTime;
    private double discountedPrice;
    private double singlePrice;
    private String goodsRange;
    private String useRemark;
    private String startTime;
    private String endTime;
    /**
     * False on a new instance until setChoose is called. It is a per-object mark, so the same
     * coupon loaded twice keeps two separate flags.
     */
    private boolean choose;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public long getUseTime() {
        return useTime;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public String getGoodsRange() {
        return goodsRange;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setGoodsRange(String goodsRange) {
        this.goodsRange = goodsRange;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
