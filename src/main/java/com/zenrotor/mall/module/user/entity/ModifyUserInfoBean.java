/*
 * Request body for one change to user info; callers set only the fields that change needs, and
 * every other field stays null.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * 修改用户信息（手机号、支付密码、提现账户）的提交内容
 */
public class ModifyUserInfoBean {
    private String mobile;
    private String code;
    private String realname;
    /**
     * originalPassword and payPassword are the only fields with getters, so they are the only
     * values code can read back after setting them.
     */
    private String originalPassword;
    private String payPassword;
    private String weixin;
    private String imgWechat;
    private String nicknameWechat;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setImgWechat(String imgWechat) {
        this.imgWechat = imgWechat;
    }

    public void setNicknameWechat(String nicknameWechat) {
        this.nicknameWechat = nicknameWechat;
    }
}
