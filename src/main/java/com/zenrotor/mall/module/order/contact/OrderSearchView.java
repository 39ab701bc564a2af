/*
 * Callbacks an order search screen implements; it shares most order actions with OrderView and
 * adds search results and an eggs-map dialog.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface OrderSearchView extends IKBaseView {
    void showSearchEggsDialog(EggsMapBean eggsMap);

    void setOrderSearchDataUI(OrderBean data);

    void addressModifySuccess(String orderId, OrderAddressBean orderAddressBean, int drdRemindType);

    void addCartSuccess(AddCartBean data);

    void refreshDataUI();

    void orderCancleSuccess();

    /**
     * Receives the order id and the isExtend flag back, so one callback can tell a confirmation
     * from an extension.
     */
    void orderConfirmSuccess(String orderId, boolean isExtend);

    void orderRemindSuccess();

    void deleteOrderSuccess(String orderId);
}
