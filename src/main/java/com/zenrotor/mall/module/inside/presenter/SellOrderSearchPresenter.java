/*
 * Runs a keyword search over the member's sell orders one page at a time and passes each page to
 * the view. A result is bound only when status is 200, code is 0, the view is still attached and
 * the data is non-null. Any other reply is dropped without a message.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.SellOrderSearchView;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class SellOrderSearchPresenter extends KBasePresenter<SellOrderSearchView> {

    public SellOrderSearchPresenter(SellOrderSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void searchSellOrder(String keyword,int page) {
        // page is forwarded unchanged; the presenter keeps no paging state, so the caller decides
        // which page to ask for next.
        ModuleInsideCenterApi.sellOrderSearch(BQJSPUtils.getMemberId(view.getContext()), keyword, page, new JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<SellOrderBean>>> response) {
                if(response.body().getStatus()==200&&response.body().getCode()==0){
                    if(view!=null&&response.body().getData()!=null){
                        view.bindSearchOrderDataToUI(response.body().getData());
                    }
                }
            }
        });
    }


}
