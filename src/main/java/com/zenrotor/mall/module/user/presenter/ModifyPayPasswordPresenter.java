/*
 * Checks a new six-character payment password, plus the old one when isOldPassword is true, before
 * sending it. It then reports the result by toast and to the view.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyPayPasswordView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;

public class ModifyPayPasswordPresenter extends KBasePresenter<ModifyPayPasswordView> {
    public ModifyPayPasswordPresenter(ModifyPayPasswordView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * With isOldPassword true, this call changes an existing password and the original must be
     * given; with false, it sets a new one.
     */
    public void modifyPayPassword(ModifyUserInfoBean bean, boolean isOldPassword){
        // Only length is checked. For example, "12345" fails with a toast while any six characters
        // pass. A null password string here throws a NullPointerException.
        if(isOldPassword && bean.getOriginalPassword().length() != 6){
            ToastUtils.showShortToast(view.getContext(), "请输入原支付密码");
            return;
        }
        if(bean.getPayPassword().length() != 6){
            ToastUtils.showShortToast(view.getContext(), "请输入6位新支付密码");
            return;
        }
        // Both checks have passed, so the request goes out with the member id and the whole bean.
        ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()),bean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {
                if(view == null) return;
                if(response.body().getCode() == 0){
                    // The success toast wording follows the mode, a change message when
                    // isOldPassword is true and a set message otherwise.
                    ToastUtils.showShortToast(view.getContext(), isOldPassword?"支付密码修改成功":"支付密码设置成功");
                    view.modifyPasswordSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }
}
