/*
 * Callbacks a presenter uses to update the points-task video screen: one passes the task state and
 * point figures, the other a page of short videos and whether a further page exists.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;

import java.util.List;

public interface IntegralTaskShortVideoView extends IKBaseView {
    void bindIntegralTaskDataToUI(int myPoints, int pointsUnit, boolean pointVideoTaskFlag, boolean completeFlag, int seconds, int rewardPoint, boolean pointPayStartFlag);

    void bindShortVideoDataToUI(List<GoodsShortVideoBean> rows, boolean hasNextPage);
}
