/*
 * Read-only result of changing an order's address; drdRemindType reads 0 when not set.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 修改订单地址的结果
 */
public class UpdateAddressResultBean {
    private int drdRemindType;

    public int getDrdRemindType() {
        return drdRemindType;
    }
}
