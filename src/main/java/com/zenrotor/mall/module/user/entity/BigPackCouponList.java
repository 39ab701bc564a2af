package com.zenrotor.mall.module.user.entity;

public class BigPackCouponList {
}
