/*
 * Requests one page of back-tax orders for the current member through ModuleOrderApi, with a fixed
 * page size of 20, and hands the result to a BackTaxView. Non-zero response codes are dropped
 * without any message.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.user.contact.BackTaxView;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class BackTaxPresenter extends KBasePresenter<BackTaxView> {

    public BackTaxPresenter(BackTaxView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getBackTaxList(int pageNum){
        ModuleOrderApi.getBackTaxOrderList(BQJSPUtils.getMemberId(view.getContext()),
                pageNum,
                20,
                new JsonCallback<BQJResponse<BQJListResponse<BackTaxBean>>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<BQJListResponse<BackTaxBean>>> response) {
                        if(view == null){
                            return;
                        }

                        if(response.body().getCode() == 0){
                            // The whole BQJListResponse is passed on, not just its rows, so the
                            // view receives the full page object.
                            view.bindBackTaxListDataToUI(response.body().getData());
                        }
                    }
                });
    }

}
