package com.zenrotor.mall.module.inside.entity;

public class GoodsRecommendBean {
    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }
}
