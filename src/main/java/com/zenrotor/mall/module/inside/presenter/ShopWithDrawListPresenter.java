/*
 * Fetches one page of shop withdrawal records filtered by status and hands the page object to the
 * view when the reply code is 0. Unlike the other presenters here, it reads no member id and
 * builds its JsonCallback without a context.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ShopWithDrawListView;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class ShopWithDrawListPresenter extends KBasePresenter<ShopWithDrawListView> {
    public ShopWithDrawListPresenter(ShopWithDrawListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getWithDrawList(String status, int page) {

        // status and page go to the API unchanged. With no paging state kept here, the caller
        // chooses each page.
        ModuleInsideCenterApi.getShopWithDrawList("",status, page, new JsonCallback<BQJResponse<BQJListResponse<ShopWithDrawBean>>>(){
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<ShopWithDrawBean>>> bqjResponseResponse) {

                // The view check comes before the body is read, so a reply arriving after the view
                // is gone is ignored.
                if (view == null) {
                    return;
                }
                if (bqjResponseResponse.body().getCode() == 0) {
                    view.bindShopWithDrawListDataToUI(bqjResponseResponse.body().getData());
                }
            }
        });

    }
}
