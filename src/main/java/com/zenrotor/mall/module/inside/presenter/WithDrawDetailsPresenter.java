/*
 * Loads one page of withdrawal detail records for the member, filtered by a condition, and passes
 * the rows of that page to the view. A reply is used only when code is 0 and status is 200, and
 * only while the view is still attached.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class WithDrawDetailsPresenter extends KBasePresenter<WithDrawDetailsView> {
    public WithDrawDetailsPresenter(WithDrawDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getWithDrawDetailsList(int page, String condition) {

        // The argument order differs from the other API calls here: the condition comes before the
        // member id.
        ModuleInsideCenterApi.getWithDrawDetails(condition, BQJSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<BQJListResponse<WithDrawDetailsBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<WithDrawDetailsBean>>> bqjResponseResponse) {
                // Both conditions must hold; the view check follows, so a reply arriving after the
                // view detaches is dropped.
                if (bqjResponseResponse.body().getCode() == 0 && bqjResponseResponse.body().getStatus() == 200) {
                    if (view != null) {
                        // The rows are read from the data object without a null check on it.
                        view.bindWithDrawDetailsListDataToUI(bqjResponseResponse.body().getData().getRows());
                    }
                }
            }
        });

    }
}
