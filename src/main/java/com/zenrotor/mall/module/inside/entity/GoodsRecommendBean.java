package com.zenrotor.mall.module.inside.entity;

public class GoodsRecommendBean {
}
