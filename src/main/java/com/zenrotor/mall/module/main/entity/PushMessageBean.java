/*
 * Holds two strings from a push payload, messageType and aid, read through getters only.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 推送通知的附加字段
 */
public class PushMessageBean {
    private String messageType;
    private String aid;

    public String getMessageType() {
        return messageType;
    }

    public String getAid() {
        return aid;
    }
}
