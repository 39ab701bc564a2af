/*
 * Event holding one int WeChat payment result code, set by the constructor and read through
 * getErrCode.
 */
package com.zenrotor.mall.event;

/**
 * 微信支付返回：errCode 为 0 表示支付成功
 */
public class WxPayEvent {
    private int errCode;

    public WxPayEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
