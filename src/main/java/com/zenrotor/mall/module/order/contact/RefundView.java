/*
 * View contract for refunds: one callback receives the PreRefundInfoBean fetched before applying,
 * and a no-argument callback reports success.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;

public interface RefundView extends IKBaseView {
    void getPreRefundSuccess(PreRefundInfoBean data);

    void orderRefundSuccess();
}
