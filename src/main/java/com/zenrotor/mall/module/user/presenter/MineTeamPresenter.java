/*
 * Loads agent and member counts for the first and second team levels as soon as the presenter
 * initialises, using a dialog-showing callback.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MineTeamView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;

public class MineTeamPresenter extends KBasePresenter<MineTeamView> {
    public MineTeamPresenter(MineTeamView view) {
        super(view);
    }

    @Override
    protected void init() {
        // Initial load requests level 1, page 1, sorted by the "ordertotal" column in "desc"
        // order.
        getMineTeamData(1, 1, "ordertotal","desc");
    }

    public void getMineTeamData(int level, int pageNo, String orderColumn, String orderBy){
        // Active is fixed to true and the keyword to an empty string here. The search presenter
        // fixes active to false, and the fragment presenter takes it from its caller.
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), level, true,"", pageNo, orderColumn, orderBy, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<MineTeamBean>> response) {
                if(view == null) return;
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    // Only the four level counts are read from the reply; its rows are not used by
                    // this presenter.
                    view.bindMineTeamDataToUI(response.body().getData().getFirstAgentCount(),
                            response.body().getData().getFirstMemberCount(),
                            response.body().getData().getSecondAgentCount(),
                            response.body().getData().getSecondMemberCount());
                }
            }
        });
    }
}
