/*
 * Mutable holder for applicant details. Name, gender and ID number have both getters and setters.
 * The two identity card image paths have setters only, so code using this class can set them but
 * cannot read them back.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 申请分销商填写的信息：姓名、性别、身份证号和身份证正反面图片
 */
public class ApplyAgentSubmitInfoBean {
    private String realName;
    private String gender;
    private String idCard;
    private String idCardFront;
    private String idCardBack;

    public String getRealName() {
        return realName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }
}
