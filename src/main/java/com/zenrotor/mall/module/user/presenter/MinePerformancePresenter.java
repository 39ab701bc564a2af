/*
 * Loads the member's performance summary and a performance list for a given time, both keyed by
 * the member id read through BQJSPUtils. The two requests are independent and can be made in
 * either order. Each binds its result to the view only on a fully successful reply.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MinePerformanceView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;

import java.util.List;

public class MinePerformancePresenter extends KBasePresenter<MinePerformanceView> {
    public MinePerformancePresenter(MinePerformanceView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getPerformanceTotal(){
        ModuleUserApi.getPerformanceTotal(view.getContext(), BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<PerformanceTotalBean>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<PerformanceTotalBean>> response) {
                // A reply counts only when the code is 0 and the status is 200. The null check on
                // the view comes after this test, just before the view is used.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    if(view == null) return;
                    view.bindPerformanceTotalDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * The time argument is passed through to the API unchanged; this presenter does not check or
     * format it.
     */
    public void getPerformanceList(String time){
        ModuleUserApi.getPerformanceList(view.getContext(), BQJSPUtils.getMemberId(view.getContext()), time, new JsonCallback<BQJResponse<List<PerformanceTotalBean>>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<List<PerformanceTotalBean>>> response) {
                // Uses the same success test as the summary call, and the list goes to the view
                // exactly as received.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    if(view == null) return;
                    view.bindPerformanceListDataToUI(response.body().getData());
                }
            }
        });
    }
}
