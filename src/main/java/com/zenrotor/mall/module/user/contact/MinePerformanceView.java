/*
 * Callbacks that deliver performance figures: the overall total as one PerformanceTotalBean, and
 * the monthly figures as a list of the same type.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;

import java.util.List;

public interface MinePerformanceView extends IKBaseView {
    void bindPerformanceTotalDataToUI(PerformanceTotalBean data);

    void bindPerformanceListDataToUI(List<PerformanceTotalBean> data);
}
