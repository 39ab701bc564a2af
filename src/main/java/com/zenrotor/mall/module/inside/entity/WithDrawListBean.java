/*
 * Read-only withdrawal list wrapper whose rows each carry an amount, a creation time string and a
 * status. WithDrawListView's callback takes the List of RowsBean returned by getRows, not this
 * wrapper.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 提现记录：status 为 WithDrawStatusEmun 的状态
 */
public class WithDrawListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private double amount;
        private String createTime;
        private String status;

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
