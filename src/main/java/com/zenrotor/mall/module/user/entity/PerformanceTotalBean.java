/*
 * Performance figures for one month or for a total; monthEarned and withDraw are text, while
 * refund and cancel counts are ints that read 0 when unset.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * 业绩：合计或某月
 */
public class PerformanceTotalBean {
    private String month;
    private String monthEarned;
    private String withDraw;
    private int refundCount;
    private int cancelCount;

    public String getMonth() {
        return month;
    }

    public String getMonthEarned() {
        return monthEarned;
    }

    public String getWithDraw() {
        return withDraw;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public int getCancelCount() {
        return cancelCount;
    }
}
