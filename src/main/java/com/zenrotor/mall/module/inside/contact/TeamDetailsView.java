/*
 * Team details view callback that receives the team detail rows as a plain list, not the wrapper
 * bean.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;

import java.util.List;

public interface TeamDetailsView extends IKBaseView {
    void bindTeamDetailsDataToUI(List<MineTeamDetailsBean.RowsBean> rows);
}
