package com.zenrotor.mall.view.entity;

public class MineCouponBean {
}
