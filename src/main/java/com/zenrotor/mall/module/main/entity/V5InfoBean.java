/*
 * Immutable user profile for the customer service system, set once through a seven-argument
 * constructor and read through getters; there are no setters.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 客服系统用的用户资料
 */
public class V5InfoBean {
    private String memberId;
    private String nickName;
    private String gender;
    private String avatarUrl;
    private boolean newFlag;
    private String v5Level;
    private int vip;

    /**
     * Five String parameters sit among a boolean and an int; swapping memberId, nickName, gender,
     * avatarUrl or v5Level still compiles, so match this order at each call.
     */
    public V5InfoBean(String memberId, String nickName, String gender, String avatarUrl, boolean newFlag, String v5Level, int vip) {
        this.memberId = memberId;
        this.nickName = nickName;
        this.gender = gender;
        this.avatarUrl = avatarUrl;
        this.newFlag = newFlag;
        this.v5Level = v5Level;
        this.vip = vip;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean getNewFlag() {
        return newFlag;
    }

    public String getV5Level() {
        return v5Level;
    }

    public int getVip() {
        return vip;
    }
}
