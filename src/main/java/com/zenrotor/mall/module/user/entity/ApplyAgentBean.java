/*
 * Holds one page of applications to change distributor, as returned by applyModifyAgent. Each row
 * carries the applicant's avatar image, nickname, apply time and reason.
 */
package com.zenrotor.mall.module.user.entity;

import java.util.List;

/**
 * 修改分销商的申请
 */
public class ApplyAgentBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * All four values are kept as plain strings, including applyTime, which is never parsed into a
     * date, so any formatting is left to the screen.
     */
    public static class RowsBean {
        private String avatarImg;
        private String nickName;
        private String applyTime;
        private String reason;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getReason() {
            return reason;
        }
    }
}
