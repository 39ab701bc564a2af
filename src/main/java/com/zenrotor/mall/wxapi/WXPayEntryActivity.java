package com.zenrotor.mall.wxapi;

/**
 * 微信支付回调页：微信把支付结果交到这里，由 WXEntryActivity 的处理交给收银台
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
