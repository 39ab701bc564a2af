/*
 * Changes the member's phone number in two steps. getAuthCode requests a verification code for a
 * phone. changePhone then checks the new number and the code and submits them in a
 * ModifyUserInfoBean through ModuleUserApi.modifyPassword. Both callbacks return early when view
 * is null, show the server message on a non-zero code, and otherwise notify the view. A successful
 * change also shows a toast asking the user to log in again.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ChangePhoneView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class ChangePhonePresenter extends KBasePresenter<ChangePhoneView> {

    public ChangePhonePresenter(ChangePhoneView changePhoneView){
        super(changePhoneView);
    }

    public void getAuthCode(String phone){
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    view.sendAuthCodeSuccess();
                }else{
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    public void changePhone(String newPhone, String authCode){
        // The new number must be exactly 11 characters. The isEmpty test comes first, so a null
        // value never reaches length().
        if(TextUtils.isEmpty(newPhone) || newPhone.length() != 11){
            ToastUtils.showShortToast(view.getContext(),"请输入11位新手机号码");
            return;
        }

        if(TextUtils.isEmpty(authCode)){
            ToastUtils.showShortToast(view.getContext(),"请输入验证码");
            return;
        }

        // Only mobile and code are set on the bean; its other fields stay at their defaults.
        ModifyUserInfoBean modifyUserInfoBean = new ModifyUserInfoBean();
        modifyUserInfoBean.setMobile(newPhone);
        modifyUserInfoBean.setCode(authCode);
        ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()), modifyUserInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    ToastUtils.showShortToast(view.getContext(),"手机号码更换成功，请重新登录！");
                    view.changePhoneSuccess();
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
