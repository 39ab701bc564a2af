/*
 * Carries the coupons of a gift pack; with no setter or constructor, couponList is filled only by
 * direct field access and is otherwise null.
 */
package com.zenrotor.mall.module.user.entity;

import com.zenrotor.mall.view.entity.MineCouponBean;

import java.util.List;

/**
 * 礼包（福袋）里的优惠券
 */
public class BigPackCouponList {
    private List<MineCouponBean> couponList;

    public List<MineCouponBean> getCouponList() {
        return couponList;
    }
}
