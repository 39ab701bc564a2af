/*
 * Read-only team detail list; each row pairs a nickname with a creation time string and a double
 * amount. TeamDetailsView's callback takes the rows list, not this wrapper.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 团队明细
 */
public class MineTeamDetailsBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String nickName;
        private String createTime;
        private double amount;

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
