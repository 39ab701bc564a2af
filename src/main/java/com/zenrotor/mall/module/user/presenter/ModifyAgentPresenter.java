/*
 * Submits a change of the member's agent, then either tells the view it succeeded or shows the
 * server's message as a toast.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;

public class ModifyAgentPresenter extends KBasePresenter<ModifyAgentView> {
    public ModifyAgentPresenter(ModifyAgentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void modifyAgent(String agentId, String account, boolean isThird){
        // The member id comes from BQJSPUtils. agentId, account and isThird are passed to the API
        // as given, with no local checks.
        ModuleUserApi.modifyAgent(BQJSPUtils.getMemberId(view.getContext()), agentId, account, isThird, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {
                if(view == null) return;
                // Code 0 is the only success. Any other code shows the message and does not call
                // the view, so the screen stays in its editing state.
                if(response.body().getCode() == 0){
                    view.modifyAgentSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }
}
