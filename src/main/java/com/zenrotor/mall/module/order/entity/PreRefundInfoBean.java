/*
 * Read-only holder of the refundable amount; refundPrice reads 0.0 if never set.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 申请退款前的可退信息
 */
public class PreRefundInfoBean {
    private double refundPrice;

    public double getRefundPrice() {
        return refundPrice;
    }
}
