/*
 * Callbacks a cashier screen implements; their payload types match the results of ModuleOrderApi's
 * getAliPayDiscountMsg, wechatPay, aliPay and walletPay calls.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;

public interface CashierDeskView extends IKBaseView {
    void bindAliPayDiscountMsgDataToUI(WalletBalancePayBean bean);

    void wechatPayPrepareFinished(WechatPayBean bean);

    /**
     * Carries no payload, unlike aliPayPrepareFinished, which receives the AliPayBean.
     */
    void aliNonSecretPaySuccess();

    void aliPayPrepareFinished(AliPayBean bean);

    void walletPayFinished(WalletPayResultBean bean);
}
