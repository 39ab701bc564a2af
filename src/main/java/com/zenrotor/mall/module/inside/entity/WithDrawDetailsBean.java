/*
 * Read-only withdrawal detail entry with a title, a double amount and a creation time string,
 * delivered to its view as a plain list.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 提现明细
 */
public class WithDrawDetailsBean {
    private String title;
    private double amount;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
