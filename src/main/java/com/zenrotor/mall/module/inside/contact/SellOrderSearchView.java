/*
 * Sell-order search view callback that receives one page of matching sell orders as a list
 * response.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;

public interface SellOrderSearchView extends IKBaseView {
    void bindSearchOrderDataToUI(BQJListResponse<SellOrderBean> data);
}
