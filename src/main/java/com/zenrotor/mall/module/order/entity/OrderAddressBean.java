package com.zenrotor.mall.module.order.entity;

/**
 * 订单修改后的收货地址
 */
public class OrderAddressBean {
}
