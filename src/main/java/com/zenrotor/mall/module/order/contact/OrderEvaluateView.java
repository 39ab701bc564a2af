/*
 * View contract with one no-argument callback for a successful order evaluation.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface OrderEvaluateView extends IKBaseView {
    void orderEvaluateSuccess();
}
