/*
 * Loads one page of the member's withdrawal list filtered by a condition and passes the rows to
 * the view. The callback checks the view, status 200 and code 0 together, then also skips a null
 * data object before reading its rows.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class WithDrawListPresenter extends KBasePresenter<WithDrawListView> {
    public WithDrawListPresenter(WithDrawListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getWithDrawList(String condition, int page) {

        // The member id is read at call time through the view's context, so the view must be
        // attached when this is called.
        ModuleInsideCenterApi.getWithDrawList(BQJSPUtils.getMemberId(view.getContext()), condition, page, new JsonCallback<BQJResponse<WithDrawListBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawListBean>> bqjResponseResponse) {
                if (view != null && bqjResponseResponse.body().getStatus() == 200 && bqjResponseResponse.body().getCode() == 0) {
                    // With null data the view is not called at all, so whatever it already shows
                    // stays in place.
                    if (bqjResponseResponse.body().getData() != null) {

                        view.bindWithDrawListDataToUI(bqjResponseResponse.body().getData().getRows());

                    }
                }
            }
        });

    }
}
