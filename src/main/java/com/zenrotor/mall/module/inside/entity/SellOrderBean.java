/*
 * Read-only sell order row with an order code, a commission as a double and a string status, bound
 * in pages through a list response.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 销售订单：status 为 WithDrawStatusEmun 的状态
 */
public class SellOrderBean {
    private String orderCode;
    private double commission;
    private String status;

    public String getOrderCode() {
        return orderCode;
    }

    public double getCommission() {
        return commission;
    }

    public String getStatus() {
        return status;
    }
}
