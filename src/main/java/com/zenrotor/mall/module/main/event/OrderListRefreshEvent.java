package com.zenrotor.mall.module.main.event;

/**
 * 订单列表需要刷新
 */
public class OrderListRefreshEvent {
}
