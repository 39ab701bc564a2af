/*
 * View contract with a single no-argument callback that signals a successful goods change request.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ChangeView extends IKBaseView {
    void orderChangeGoodsSuccess();
}
