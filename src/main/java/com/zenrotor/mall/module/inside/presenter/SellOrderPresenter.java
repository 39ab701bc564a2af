/*
 * Loads the sales-amount summary and the paged sell-order list for the current member, both
 * filtered by a condition, with the list also narrowed by a search word. getSellOrderAmount caches
 * the last successful summary in sellAmountBean, which other code can read through
 * getSellAmountBean. getSellOrders passes its results straight to the view. Both accept a reply
 * only when status is 200 and code is 0.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.SellOrderView;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class SellOrderPresenter extends KBasePresenter<SellOrderView> {

    /**
     * Returns null until the first successful amount reply arrives, or until setSellAmountBean
     * stores a value.
     */
    public SellAmountBean getSellAmountBean(){
        return sellAmountBean;
    }

    public void setSellAmountBean(SellAmountBean sellAmountBean){
        this.sellAmountBean = sellAmountBean;
    }

    /**
     * Holds the most recent summary and is overwritten by each successful amount reply.
     */
    private SellAmountBean sellAmountBean;

    public SellOrderPresenter(SellOrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getSellOrderAmount(String condition) {
        ModuleInsideCenterApi.getSellAmounts(BQJSPUtils.getMemberId(view.getContext()),condition, new JsonCallback<BQJResponse<SellAmountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SellAmountBean>> response) {
                if(view==null)return;
                if(response.body().getStatus()==200&&response.body().getCode()==0){
                    // Stored before the view is bound, so a read of getSellAmountBean from inside
                    // bindSellOrderAmountToUI already sees the new value.
                    setSellAmountBean(response.body().getData());
                    view.bindSellOrderAmountToUI(response.body().getData());
                }
            }
        });
    }

    public void getSellOrders(int page,String condition,String searchWord) {
        ModuleInsideCenterApi.getSellOrderList(BQJSPUtils.getMemberId(view.getContext()), page, condition,searchWord, new JsonCallback<BQJResponse<BQJListResponse<SellOrderBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<SellOrderBean>>> response) {
                // Here the view check comes after the status test rather than before it, but the
                // effect is the same: a reply for a detached view is dropped.
                if(response.body().getStatus()==200&&response.body().getCode()==0){
                    if(view!=null){
                        view.bindSellOrderListDataToUI(response.body().getData());
                    }
                }
            }
        });

    }
}
