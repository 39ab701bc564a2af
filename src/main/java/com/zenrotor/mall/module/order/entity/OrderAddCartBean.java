/*
 * Request body holding one order's id, set once by the constructor and never changed.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 订单商品再次加入购物车
 */
public class OrderAddCartBean {
    private String orderId;

    public OrderAddCartBean(String orderId) {
        this.orderId = orderId;
    }
}
