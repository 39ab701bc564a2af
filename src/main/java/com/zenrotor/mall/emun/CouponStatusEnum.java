/*
 * Maps a coupon status code to its label, a background resource and a badge resource from the
 * app's R class. The static lookups scan values() for an exact code match. When nothing matches
 * they return an empty string or 0, never null.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.R;

public enum CouponStatusEnum {
    /**
     * UNUSED has no badge, so its statusImg is 0, the same value getStatusImg returns for an
     * unknown code.
     */
    UNUSED("unused", "未使用", R.mipmap.ic_coupon_status_unused, 0),
    USED("used", "已使用", R.mipmap.ic_coupon_status_unused, R.mipmap.ic_used),
    EXPIRED("expired", "已过期", R.mipmap.ic_coupon_status_expire, R.mipmap.ic_failure);

    private String status;
    private String desc;
    private int llBg;
    private int statusImg;

    CouponStatusEnum(String status, String desc, int llBg, int statusImg) {
        this.status = status;
        this.desc = desc;
        this.llBg = llBg;
        this.statusImg = statusImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLlBg() {
        return llBg;
    }

    public void setLlBg(int llBg) {
        this.llBg = llBg;
    }

    public int getStatusImg() {
        return statusImg;
    }

    public void setStatusImg(int statusImg) {
        this.statusImg = statusImg;
    }

    public static String getDesc(String status) {
        for (CouponStatusEnum cse : CouponStatusEnum.values()) {
            if (status.equals(cse.getStatus())) {
                return cse.getDesc();
            }
        }
        return "";
    }

    /**
     * status must be non-null. unused and used share one background resource, so only expired
     * yields a different one.
     */
    public static int getllBg(String status) {
        for (CouponStatusEnum cse : CouponStatusEnum.values()) {
            if (status.equals(cse.getStatus())) {
                return cse.getLlBg();
            }
        }
        return 0;
    }

    public static int getStatusImg(String status) {
        for (CouponStatusEnum cse : CouponStatusEnum.values()) {
            if (status.equals(cse.getStatus())) {
                return cse.getStatusImg();
            }
        }
        return 0;
    }
}
