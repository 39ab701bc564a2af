/*
 * Requests a filtered page of goods and the SKU data for a snap-up, and passes each result to the
 * bound GoodsClassView. Both calls read the member id through the view's context and answer
 * asynchronously. The view is updated only when the body has code 0 and status 200, and not at all
 * once the view reference is null.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsClassView;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class GoodsClassPresenter extends KBasePresenter<GoodsClassView> {


    public GoodsClassPresenter(GoodsClassView view) {
        super(view);
    }

    /**
     * Keeps no paging state: the caller supplies pageIndex, the sixth argument is always an empty
     * string, and only the rows of the returned data reach the view.
     */
    public void getGoodsListByFilter(int pageIndex, String classify, String searchType, String inputContext, String searchTypeVal) {

        ModuleMainApiManager.getGoodsListByFilter(
                BQJSPUtils.getMemberId(view.getContext()),
                pageIndex,
                classify,
                searchType,
                inputContext,
                "",
                searchTypeVal,
                new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {

                    @Override
                    public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                        //防止页面销毁
                        if (view == null) return;

                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {

                            view.bindGoodsListDataToUI(response.body().getData().getRows());

                        }
                    }
                });
    }

    @Override
    protected void init() {

    }

    /**
     * Fetches SKU data for goodsId and hands it to snapUpSuccess together with the caller's
     * display values unchanged, so the presenter stores none of them.
     */
    public void snapUp(String pic, double price, String goodsId, int type, int totalInventory, String name, String startTime) {


        ModuleMainApiManager.goodsSku(
                goodsId,
                BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<GoodsSkuBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                        //防止页面销毁
                        if (view == null) return;
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {

                            view.snapUpSuccess(response.body().getData(), goodsId, pic, price, type, totalInventory, name);

                        }
                    }
                });


    }
}
