/*
 * Loads one page of team members for a fragment and hands the rows to the view. It uses the same
 * team endpoint as the other team presenters, with an empty keyword and the caller's active flag.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MineTeamFragmentView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;

public class MineTeamFragmentPresenter extends KBasePresenter<MineTeamFragmentView> {
    public MineTeamFragmentPresenter(MineTeamFragmentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMineTeamData(int level,boolean active, int pageNo, String orderColumn, String orderBy){
        // The empty string fills the keyword slot that TeamProxySearchPresenter uses for its
        // search text. Level, active, page number, sort column and sort direction come straight
        // from the caller.
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), level, active,"", pageNo, orderColumn, orderBy, new JsonCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<MineTeamBean>> response) {
                if(view == null) return;
                // Only code 0 with status 200 binds rows; other replies leave the list on screen
                // as it was.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    view.bindTeamDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
