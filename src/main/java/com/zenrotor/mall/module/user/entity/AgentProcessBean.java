/*
 * Holds the server's reply on a distributor application's progress: the application id and a
 * status description.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * 申请分销商的进度
 */
public class AgentProcessBean {
    private String applyId;
    private String statusDesc;

    public String getApplyId() {
        return applyId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
