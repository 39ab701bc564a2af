/*
 * Sell-order view callbacks: one shows the sales and commission totals and the other shows a page
 * of sell orders, each bound through its own call.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;

public interface SellOrderView extends IKBaseView {
    void bindSellOrderAmountToUI(SellAmountBean data);
    void bindSellOrderListDataToUI(BQJListResponse<SellOrderBean> data);
}
