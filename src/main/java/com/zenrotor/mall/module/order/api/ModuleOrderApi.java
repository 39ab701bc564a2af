package com.zenrotor.mall.module.order.api;

/**
 * 模块 order api 请求管理
 */
public class ModuleOrderApi {
}
