package com.zenrotor.mall.module.order.entity;

/**
 * 订单商品加入购物车的结果
 */
public class AddCartBean {
}
