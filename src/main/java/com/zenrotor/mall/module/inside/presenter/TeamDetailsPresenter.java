/*
 * Loads one page of the member's team details, optionally narrowed by a search word, and hands
 * only the rows of the reply to the view. Data reaches the view only when the view is still
 * attached, status is 200 and code is 0.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.TeamDetailsView;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class TeamDetailsPresenter extends KBasePresenter<TeamDetailsView> {
    public TeamDetailsPresenter(TeamDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMineTeamDetails( String searchWord, int page) {
        ModuleInsideCenterApi.mineTeamDetails(BQJSPUtils.getMemberId(view.getContext()),searchWord, page, new JsonCallback<BQJResponse<MineTeamDetailsBean>>(view.getContext()) {

            @Override
            public void onError(Response<BQJResponse<MineTeamDetailsBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<BQJResponse<MineTeamDetailsBean>> response) {
                if(view!=null&&response.body().getStatus()==200&&response.body().getCode()==0){
                    // getRows is read straight off the data, so this relies on the data being
                    // present whenever status is 200 and code is 0.
                    view.bindTeamDetailsDataToUI(response.body().getData().getRows());
                }
            }
        });
    }







}
