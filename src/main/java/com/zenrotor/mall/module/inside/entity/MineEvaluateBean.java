/*
 * Read-only evaluation data: the score is kept as a string, and the comments come as a paged list
 * response of rows, each holding only its text content.
 */
package com.zenrotor.mall.module.inside.entity;

import com.zenrotor.mall.model.BQJListResponse;

/**
 * 分销商的评价和评分
 */
public class MineEvaluateBean {
    private String commentScore;
    private BQJListResponse<RowsBean> commentContent;

    public String getCommentScore() {
        return commentScore;
    }

    public BQJListResponse<RowsBean> getCommentContent() {
        return commentContent;
    }

    public static class RowsBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
