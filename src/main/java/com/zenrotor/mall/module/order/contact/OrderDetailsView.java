/*
 * Callbacks an order details screen implements: results of add-to-cart, confirm, cancel and
 * delete, trace entries from DeliveryInfoBean, and order and bottom-info data.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface OrderDetailsView extends IKBaseView {
    void addCartSuccess(AddCartBean data);

    void orderConfirmSuccess();

    void orderCancleSuccess();

    void deleteOrderSuccess(String orderId);

    void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> data);

    /**
     * Receives the updated receiver name, phone and address as plain strings, plus an int reminder
     * type.
     */
    void refreshUIData(String receiverName, String receiverPhone, String address, int drdRemindType);

    void bindOrderInfoDataToUI(OrderBean data);

    void bindBottomInfoDataToUI(List<OrderInfoBean> data);
}
