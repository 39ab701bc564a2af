/*
 * Starts payment for an order through one of four server requests, chosen by payment channel and
 * by whether it is a blind-box order, and reports each outcome back to the CashierDeskView. Every
 * request runs asynchronously. Each onSuccess callback first returns early if view is null, then
 * acts only on a response code of 0, and otherwise mostly toasts the server message.
 * getAliPayDiscountMsg fetches discount data and records the signed-payment flag in aliSignFlag,
 * which callers can read back; pay itself uses only the signFlag argument it is given. Wallet
 * payment is a separate entry point that takes a pay password.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.CashierDeskView;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class CashierDeskPresenter extends KBasePresenter<CashierDeskView> {
    /**
     * Holds the value last reported by getAliPayDiscountMsg, and stays false until that request
     * succeeds with code 0.
     */
    boolean aliSignFlag;

    public boolean isAliSignFlag() {
        return aliSignFlag;
    }

    public void setAliSignFlag(boolean aliSignFlag) {
        this.aliSignFlag = aliSignFlag;
    }

    public CashierDeskPresenter(CashierDeskView view) {
        super(view);
    }

    public void getAliPayDiscountMsg(){
        ModuleOrderApi.getAliPayDiscountMsg(BQJSPUtils.getMemberId(view.getContext()),new JsonCallback<BQJResponse<WalletBalancePayBean>>(){
            @Override
            public void onSuccess(Response<BQJResponse<WalletBalancePayBean>> response) {
                if (view == null){
                    return;
                }

                // A non-zero code is ignored silently, which leaves aliSignFlag and the UI
                // unchanged.
                if (response.body().getCode() == 0){
                    setAliSignFlag(response.body().getData().isAliSignFlag());
                    view.bindAliPayDiscountMsgDataToUI(response.body().getData());
                }
            }
        });
    }



    /**
     * Routes on the two flags. For example, isAli=true with isBlindBox=false goes to aliPay with
     * signFlag, while isAli=false with isBlindBox=true goes to blindBoxOrderWechat; signFlag is
     * dropped on both WeChat paths.
     */
    public void pay(String orderId,boolean isAli,boolean isBlindBox,boolean signFlag){
        if (isAli){
            if (isBlindBox){
                blindBoxOrderAliPay(orderId,signFlag);
            }else {
                aliPay(orderId,signFlag);
            }
        }else {
            if (isBlindBox){
                blindBoxOrderWechat(orderId);
            }else {
                wechatPay(orderId);
            }
        }
    }


    private void wechatPay(String orderId){
        // The member id and context are read from view when the request is made, so the null check
        // inside the callback does not cover them.
        ModuleOrderApi.wechatPay(orderId, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<WechatPayBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WechatPayBean>> response) {
                if (view == null){
                    return;
                }
                // Code 0 with null data ends here, with no toast and no view callback.
                if (response.body().getCode() == 0){
                    if (response.body().getData() != null){
                        view.wechatPayPrepareFinished(response.body().getData());
                    }
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }

            }
        });
    }

    private void aliPay(String orderId,boolean signFlag){
        ModuleOrderApi.aliPay(orderId, BQJSPUtils.getMemberId(view.getContext()),signFlag, new DialogCallback<BQJResponse<AliPayBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AliPayBean>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    if (response.body().getData() != null){
                        // Example outcomes: aliSignPay "true" reports a completed signed payment,
                        // and "false" with a non-empty aliPay string hands the data on to start
                        // the interactive payment. "false" with an empty aliPay, or any other
                        // value including null, does nothing at all.
                        if ("true".equals(response.body().getData().getAliSignPay())) {
                            view.aliNonSecretPaySuccess();
                        } else if ("false".equals(response.body().getData().getAliSignPay()) && !TextUtils.isEmpty(response.body().getData().getAliPay())) {
                            view.aliPayPrepareFinished(response.body().getData());
                        }
                    }
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }

            }
        });
    }



    /**
     * Sends the member id first, then the order id and the password, unlike wechatPay and aliPay,
     * where the order id comes first.
     */
    public void walletPay(String orderId,String payPasswrod){
        ModuleOrderApi.walletPay(BQJSPUtils.getMemberId(view.getContext()), orderId, payPasswrod, new JsonCallback<BQJResponse<WalletPayResultBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<WalletPayResultBean>> response) {
                if (view == null){
                    return;
                }
                // Here code 0 with null data falls to the else branch and toasts the message,
                // whereas wechatPay and aliPay stay silent in that case.
                if (response.body().getCode() == 0 && response.body().getData() != null){
                    view.walletPayFinished(response.body().getData());
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }


    /**
     * Takes the order-user id and sends no member id; the aliSignPay argument is sent as is, and
     * the response is handled exactly like in aliPay.
     */
    private void blindBoxOrderAliPay(String orderUserId,boolean aliSignPay){
        ModuleOrderApi.blindBoxOrderPayByAli(orderUserId, aliSignPay, new JsonCallback<BQJResponse<AliPayBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<AliPayBean>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    if (response.body().getData() != null){
                        if ("true".equals(response.body().getData().getAliSignPay())) {
                            view.aliNonSecretPaySuccess();
                        } else if ("false".equals(response.body().getData().getAliSignPay()) && !TextUtils.isEmpty(response.body().getData().getAliPay())) {
                            view.aliPayPrepareFinished(response.body().getData());
                        }
                    }
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }

            }
        });
    }

    /**
     * Blind-box counterpart of wechatPay, with the same result handling.
     */
    private void blindBoxOrderWechat(String orderUserId){
        ModuleOrderApi.blindBoxOrderPayWechat(orderUserId, new JsonCallback<BQJResponse<WechatPayBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<WechatPayBean>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    if (response.body().getData() != null){
                        view.wechatPayPrepareFinished(response.body().getData());
                    }
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }

            }
        });
    }


    /**
     * Nothing to set up; this class declares no state besides aliSignFlag.
     */
    @Override
    protected void init() {

    }
}
