/*
 * Read-only holder with getters only. It carries the condition kind, a goods id and two progress
 * pairs: an int count with its int target, and a double amount with its double target, so amounts
 * can carry fractions.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 申请分销商的条件：agentCondition 为 goods（购买指定商品）、count（消费次数）或 amount（消费金额）
 */
public class ApplyAgentConditionBean {
    private String agentCondition;
    private String mainGoodsId;
    private int count;
    private int countTarget;
    private double amount;
    private double amountTarget;

    public String getAgentCondition() {
        return agentCondition;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public int getCount() {
        return count;
    }

    public int getCountTarget() {
        return countTarget;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountTarget() {
        return amountTarget;
    }
}
