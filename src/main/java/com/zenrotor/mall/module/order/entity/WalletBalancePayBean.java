/*
 * Read-only cashier info: aliSignFlag defaults to false and aliPayDiscountMsg to null when absent,
 * so a missing message has to be handled as null.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 收银台的支付宝优惠信息，以及是否已签约支付宝免密支付
 */
public class WalletBalancePayBean {
    private boolean aliSignFlag;
    private String aliPayDiscountMsg;

    public boolean isAliSignFlag() {
        return aliSignFlag;
    }

    public String getAliPayDiscountMsg() {
        return aliPayDiscountMsg;
    }
}
