/*
 * Callbacks the order list screen implements: paged OrderBean data, recommended goods in a
 * BQJListResponse, and the results of cart, address, cancel, confirm, remind and delete actions.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface OrderView extends IKBaseView {
    void addCartSuccess(AddCartBean data);

    void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> data);

    void setData(OrderBean data);

    void deleteOrderSuccess(String orderId);

    /**
     * Passes the order id along with the new address, so the implementer can update just that
     * order's entry.
     */
    void addressModifySuccess(String orderId, OrderAddressBean orderAddressBean, int drdRemindType);

    void orderCancleSuccess();

    void orderConfirmSuccess(String orderId, boolean isExtend);

    void orderRemindSuccess();
}
