/*
 * One reason a logout failed, as a title and a message; both are read-only and null until filled.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * 注销失败的一条原因
 */
public class LogoutFailBean {
    private String title;
    private String msg;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
