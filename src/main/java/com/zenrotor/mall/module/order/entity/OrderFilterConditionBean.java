/*
 * One choice in the order-time filter: label and day count are fixed by the constructor, and only
 * the checked flag changes afterwards through setChecked.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 订单搜索的下单时间筛选项：近 days 天
 */
public class OrderFilterConditionBean {
    private String name;
    private int days;
    /**
     * Starts false; the code showing the options sets it to mark the chosen one.
     */
    private boolean checked;

    public OrderFilterConditionBean(String name, int days) {
        this.name = name;
        this.days = days;
    }

    public String getName() {
        return name;
    }

    public int getDays() {
        return days;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
