/*
 * Event holding the query id string returned from the WeChat pay-score page, read through
 * getQueryId.
 */
package com.zenrotor.mall.event;

/**
 * 微信支付分页面返回：queryId 为空表示未完成
 */
public class WxScorePayEvent {
    private String queryId;

    public WxScorePayEvent(String queryId) {
        this.queryId = queryId;
    }

    public String getQueryId() {
        return queryId;
    }
}
