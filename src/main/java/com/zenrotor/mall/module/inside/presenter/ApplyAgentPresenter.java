/*
 * Loads the agent application condition as soon as the presenter initializes. init sends the
 * stored member id to the condition API through a DialogCallback built on the view's context, and
 * a successful body goes to bindAgentConditionDataToUI. The view must supply a context when init
 * runs, because both the member id lookup and the callback use it.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class ApplyAgentPresenter extends KBasePresenter<ApplyAgentView> {
    public ApplyAgentPresenter(ApplyAgentView view) {
        super(view);
    }

    /**
     * 页面打开即查询申请条件
     */
    @Override
    protected void init() {
        ModuleInsideCenterApi.getApplyAgentCondition(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<ApplyAgentConditionBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentConditionBean>> response) {
                // The response can arrive late, after view has become null, so binding is skipped
                // then.
                if (view == null) {
                    return;
                }
                // Only code 0 binds data; any other code leaves the view untouched.
                if (response.body().getCode() == 0) {
                    view.bindAgentConditionDataToUI(response.body().getData());
                }
            }
        });
    }
}
