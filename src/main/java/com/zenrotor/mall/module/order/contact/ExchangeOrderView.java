/*
 * View contract for a list screen: setDataUI receives an OrderBean, while refreshDataUI carries no
 * data.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface ExchangeOrderView extends IKBaseView {
    void refreshDataUI();

    void setDataUI(OrderBean data);
}
