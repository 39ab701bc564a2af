/*
 * A single callback that hands a team list screen the member rows to display.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

import java.util.List;

public interface MineTeamFragmentView extends IKBaseView {
    void bindTeamDataToUI(List<MineTeamBean.RowsBean> rows);
}
