package com.zenrotor.mall.module.main.entity;

public class GoodsDetailsBean {
}
