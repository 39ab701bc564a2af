/*
 * Looks up an agent by keywords for the logged-in member and binds that agent's comment rows and
 * comment score to the view.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.SearchAgentView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;

import java.util.ArrayList;

public class SearchAgentPresenter extends KBasePresenter<SearchAgentView> {
    public SearchAgentPresenter(SearchAgentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void searchAgent(String keywords){
        ModuleUserApi.searchAgent(keywords, BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<MineEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<MineEvaluateBean>> response) {
                // Success needs status 200 and code 0. Any other reply, or null data, leaves the
                // view untouched.
                if(response.body().getStatus() == 200 && response.body().getCode() == 0){
                    if(response.body().getData() != null){
                        // When the comment content or its rows are missing, an empty list is
                        // passed with the score. This way the view always receives a non-null list
                        // whenever data is present.
                        if(response.body().getData().getCommentContent() != null && response.body().getData().getCommentContent().getRows() != null){
                            view.bindAgentEvaluateDataToUI(response.body().getData().getCommentContent().getRows(),
                                    response.body().getData().getCommentScore());
                        }else {
                            view.bindAgentEvaluateDataToUI(new ArrayList<>(),
                                    response.body().getData().getCommentScore());
                        }
                    }
                }
            }
        });
    }
}
