/*
 * Callbacks an after-sales details screen implements; bottom info and address info both arrive as
 * OrderInfoBean lists, so one row type serves both.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface SafeguardOrderDetailsView extends IKBaseView {
    void bindOrderInfoDataToUI(OrderBean data);

    void bindBottomInfoDataToUI(List<OrderInfoBean> data);

    void bindAddressInfoDataToUI(List<OrderInfoBean> data);
}
