/*
 * A single callback that hands the screen one page of change-distributor application rows.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;

import java.util.List;

public interface ApplyModifyAgentListView extends IKBaseView {
    void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> rows);
}
