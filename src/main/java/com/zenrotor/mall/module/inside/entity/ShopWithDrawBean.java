/*
 * Read-only shop withdrawal record with an amount, a creation time string and a string status;
 * both the list view and the search view use it.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 店铺提现记录：status 为 WithDrawStatusEmun 的状态
 */
public class ShopWithDrawBean {
    private double amount;
    private String createTime;
    private String status;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
