/*
 * Read-only sales and commission totals, bound through SellOrderView's amount callback.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 销售订单汇总：销售额和佣金
 */
public class SellAmountBean {
    private double saleAmount;
    private double commission;

    public double getSaleAmount() {
        return saleAmount;
    }

    public double getCommission() {
        return commission;
    }
}
