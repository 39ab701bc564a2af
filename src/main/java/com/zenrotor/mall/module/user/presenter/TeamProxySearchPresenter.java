/*
 * Searches the member's team by keywords and binds the matching rows to the view, using the same
 * team endpoint as the other team presenters.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;

public class TeamProxySearchPresenter extends KBasePresenter<TeamProxySearchView> {
    public TeamProxySearchPresenter(TeamProxySearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMineTeamData(int level,int pageNo,String keywords,String orderColumn,String orderBy){
        // The active flag is fixed to false and the caller's keywords fill the keyword slot.
        // Level, page and sort order are passed through unchanged.
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), level, false,keywords, pageNo, orderColumn, orderBy, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<MineTeamBean>> response) {
                if(view == null) return;
                // Rows are bound only when the code is 0 and the status is 200; otherwise the
                // current list stays.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    view.bindTeamDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
