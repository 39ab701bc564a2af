/*
 * Fetches one page of the member's agent-modification applications and passes the page's rows to
 * an ApplyModifyAgentListView. The request carries the member id from BQJSPUtils and the page
 * number. The callback returns early when view is null, binds getData().getRows() on code 0, and
 * otherwise shows the server message.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class ApplyModifyAgentListPreserter extends KBasePresenter<ApplyModifyAgentListView> {


    public ApplyModifyAgentListPreserter(ApplyModifyAgentListView view){
        super(view);
    }

    /**
     * pageNum goes to ModuleUserApi.applyModifyAgent unchanged; no range check is made here.
     */
    public void getApplyModifyAgentList(int pageNum){
        ModuleUserApi.applyModifyAgent(BQJSPUtils.getMemberId(view.getContext()), pageNum, new JsonCallback<BQJResponse<ApplyAgentBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentBean>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    view.bindApplyModifyAgentListDataToUI(response.body().getData().getRows());
                }else{
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected void init() {

    }

}
