/*
 * Immutable notice record: six Strings set once in the constructor and read through getters,
 * dateTime included, so it is never parsed here.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 开抢提醒
 */
public class SnapUpNoticeBean {
    private String title;
    private String goodsId;
    private String msgContent;
    private String msgType;
    private String registrationId;
    private String dateTime;

    /**
     * All six parameters are Strings, so swapping two, such as goodsId and msgContent, still
     * compiles; keep each call in this order.
     */
    public SnapUpNoticeBean(String title, String goodsId, String msgContent, String msgType, String registrationId, String dateTime) {
        this.title = title;
        this.goodsId = goodsId;
        this.msgContent = msgContent;
        this.msgType = msgType;
        this.registrationId = registrationId;
        this.dateTime = dateTime;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getDateTime() {
        return dateTime;
    }
}
