/*
 * Drives the third agent-application step: cancelling a pending application and loading the
 * member's agent-application progress. Both methods read the member id from BQJSPUtils through the
 * view's context, so the view must be attached when they are called. Each callback checks the view
 * again before touching it.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class ApplyAgentStepThreePresenter extends KBasePresenter<ApplyAgentStepThreeView> {

    public ApplyAgentStepThreePresenter(ApplyAgentStepThreeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void applyAgentCancel(String applyId) {

        ModuleInsideCenterApi.cancelApplyAgent(BQJSPUtils.getMemberId(view.getContext()),applyId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                // The server message is toasted whatever the code, so a failed cancel still shows
                // its reason. The view hears of success only when the code is 0.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.cancelApplyAgentSuccess();
                }
            }
        });
    }

    public void getAgentProcess() {
        // On a non-zero code nothing is shown and the view is not updated.
        ModuleUserApi.agentProcess(BQJSPUtils.getMemberId(view.getContext()),new JsonCallback<BQJResponse<AgentProcessBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<AgentProcessBean>> response) {
                if(view==null)return;
                if(response.body().getCode()==0){
                    // The progress bean is forwarded as it is, without a null check.
                    view.bindAgentProcessDataToUI(response.body().getData());
                }
            }
        });
    }
}
