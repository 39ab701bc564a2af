/*
 * A single callback that gives the screen a BQJListResponse of orders whose commission was taken
 * back.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.user.entity.BackTaxBean;

public interface BackTaxView extends IKBaseView {
    void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> data);
}
