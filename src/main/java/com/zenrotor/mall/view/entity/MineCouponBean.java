package com.zenrotor.mall.view.entity;

/**
 * 优惠券；choose 只在本地选择时使用
 */
public class MineCouponBean {
    private String couponId;
    private String couponName;
    private String couponStatus;
    private long useTime;
    private double discountedPrice;
    private double singlePrice;
    private String goodsRange;
    private String useRemark;
    private String startTime;
    private String endTime;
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
}
