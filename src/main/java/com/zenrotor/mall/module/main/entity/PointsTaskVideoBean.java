/*
 * Read-only state of the video points task: point totals, a seconds count, a reward and three
 * flags. No setters or constructor exist, so ints stay 0 and flags false until written.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 短视频积分任务
 */
public class PointsTaskVideoBean {
    private int myPoints;
    private int pointsUnit;
    private boolean pointVideoTaskFlag;
    private boolean completeFlag;
    private int seconds;
    private int rewardPoint;
    private boolean pointPayStartFlag;

    public int getMyPoints() {
        return myPoints;
    }

    public int getPointsUnit() {
        return pointsUnit;
    }

    public boolean isPointVideoTaskFlag() {
        return pointVideoTaskFlag;
    }

    public boolean isCompleteFlag() {
        return completeFlag;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public boolean isPointPayStartFlag() {
        return pointPayStartFlag;
    }
}
