/*
 * Saves a return shipment's tracking code for an order and resolves a scanned code to a courier
 * name, reporting both to the InputExpressView. Both callbacks return early when view is null.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.InputExpressView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class InputExpressPresenter extends KBasePresenter<InputExpressView> {
    public InputExpressPresenter(InputExpressView view) {
        super(view);
    }




    public void writeExpress(String epCode,String orderUserId){
        ModuleOrderApi.writeExpress(orderUserId, epCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }

                // Runs for every delivered reply, whatever its code, and the server message is
                // toasted after the view is told.
                view.inputExpressSuccess();
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
            }
        });
    }


    public void getExpressCompanyByCode(String epCode){
        ModuleOrderApi.getExpressCompany(epCode, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null){
                    return;
                }

                if (response.body().getCode() == 0){
                    // The epCode captured from the call is passed back with the courier name it
                    // resolved to, so the view gets the scanned code and its courier together;
                    // non-zero codes are ignored.
                    view.bindScanResultDataToUI(response.body().getData(),epCode);
                }
            }
        });
    }
    @Override
    protected void init() {

    }
}
