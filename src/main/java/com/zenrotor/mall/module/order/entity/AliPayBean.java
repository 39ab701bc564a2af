package com.zenrotor.mall.module.order.entity;

/**
 * 支付宝下单：aliSignPay 为 "true" 时已免密扣款，为 "false" 时 aliPay 是交给支付宝的订单串
 */
public class AliPayBean {
    private String aliSignPay;
    private String aliPay;

    public String getAliSignPay() {
        return aliSignPay;
    }

    public String getAliPay() {
        return aliPay;
    }
}
