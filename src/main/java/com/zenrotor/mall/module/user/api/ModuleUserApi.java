package com.zenrotor.mall.module.user.api;

/**
 * 模块 user api 请求管理
 */
public class ModuleUserApi {
}
