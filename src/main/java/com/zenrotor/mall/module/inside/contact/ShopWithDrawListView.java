/*
 * Shop withdrawal list view callback that receives a page of withdrawal records wrapped in a list
 * response.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;

public interface ShopWithDrawListView extends IKBaseView {
    void bindShopWithDrawListDataToUI(BQJListResponse<ShopWithDrawBean> data);
}
