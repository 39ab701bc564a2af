/*
 * Loads one page of shop withdrawal records for a given createTime and passes the list to the
 * view. getWithDrawList always sends the fixed argument "all" alongside the date and page number.
 * Only a reply with code 0 reaches bindShopWithDrawListDataToUI. Any other code, or a cleared
 * view, is dropped without a message.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawSearchView;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class WithDrawSearchPresenter extends KBasePresenter<WithDrawSearchView> {
    public WithDrawSearchPresenter(WithDrawSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getWithDrawList(String createTime, int pageNo) {
        // This presenter keeps no page state: each call asks for page pageNo alone, and appending
        // or replacing earlier results is up to the view.
        ModuleInsideCenterApi.getShopWithDrawList(createTime, "all", pageNo, new JsonCallback<BQJResponse<BQJListResponse<ShopWithDrawBean>>>() {

            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<ShopWithDrawBean>>> response) {
                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {
                    view.bindShopWithDrawListDataToUI(response.body().getData());
                }
            }
        });
    }
}
