package com.zenrotor.mall.module.main.entity;

/**
 * 收货地址对应的配送时效：0 无，1 今日达，2 次日达
 */
public class GoodsAddressDrdBean {
    private int drdType;

    public int getDrdType() {
        return drdType;
    }
}
