/*
 * Callback for distributor search results: the evaluation rows and the score text, which
 * SearchAgentActivity shows after a prefix.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;

import java.util.List;

public interface SearchAgentView extends IKBaseView {
    void bindAgentEvaluateDataToUI(List<MineEvaluateBean.RowsBean> rows, String commentScore);
}
