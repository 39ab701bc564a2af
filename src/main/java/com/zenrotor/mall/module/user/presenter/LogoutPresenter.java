/*
 * Logs the user out with the given token through a dialog-showing callback, and tells the view
 * whether it worked.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.LogoutView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.ToastUtils;

import java.util.List;

public class LogoutPresenter extends KBasePresenter<LogoutView> {

    public LogoutPresenter(LogoutView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void userLogout(String token){
        ModuleUserApi.userLogout(token,new DialogCallback<BQJResponse<List<LogoutFailBean>>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<List<LogoutFailBean>>> response) {
                // Stops if the view was detached while the request ran.
                if(view == null) return;
                // Code 0 calls logoutSuccess. Any other code shows the server message as a toast
                // and then hands the returned list of failure entries to logoutFail.
                if(response.body().getCode() == 0){
                    view.logoutSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                    view.logoutFail(response.body().getData());
                }
            }
        });
    }
}
