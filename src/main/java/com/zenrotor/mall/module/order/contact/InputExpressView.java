/*
 * View contract for entering an express number: one success callback and one that receives a
 * company and code pair.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface InputExpressView extends IKBaseView {
    void inputExpressSuccess();

    void bindScanResultDataToUI(String expressCompany, String expressCode);
}
