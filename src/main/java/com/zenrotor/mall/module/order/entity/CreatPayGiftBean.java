/*
 * Mutable holder for a post-payment gift popup, with a getter and a setter for each of its five
 * fields.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 支付后的礼包弹窗（fastjson 由 flutter 参数生成，需要 setter）
 */
public class CreatPayGiftBean {
    private String showType;
    private String payGiftId;
    /**
     * An int, so a value that is never set reads as 0, whereas the four String fields read as
     * null.
     */
    private int receiverCount;
    private String identityType;
    private String activityId;

    public String getShowType() {
        return showType;
    }

    /**
     * Each setter overwrites its field without any checks, so the bean can be filled one field at
     * a time.
     */
    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getPayGiftId() {
        return payGiftId;
    }

    public void setPayGiftId(String payGiftId) {
        this.payGiftId = payGiftId;
    }

    public int getReceiverCount() {
        return receiverCount;
    }

    public void setReceiverCount(int receiverCount) {
        this.receiverCount = receiverCount;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
