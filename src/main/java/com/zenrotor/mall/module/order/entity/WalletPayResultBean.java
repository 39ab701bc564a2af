package com.zenrotor.mall.module.order.entity;

/**
 * 余额支付的结果（收银台只需知道支付已完成）
 */
public class WalletPayResultBean {
}
