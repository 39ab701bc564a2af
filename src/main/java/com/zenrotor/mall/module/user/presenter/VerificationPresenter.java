/*
 * Handles phone verification: it requests an auth code, checks the code the user typed, and
 * separately fetches a random invite code for the phone. getAuthCode and checkAuthCode validate
 * input locally before any request and report failures by toast. The invite code is stored in a
 * field for reading through getInviteCode instead of being sent to the view.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ToastUtils;

public class VerificationPresenter extends KBasePresenter<VerificationView> {

    /**
     * Null until getRadomInviteCode gets a code-0 reply; each later successful call overwrites it.
     */
    private String inviteCode;//随机邀请码

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void getRadomInviteCode(String phone){
        // A reply with any code other than 0 leaves inviteCode unchanged.
        ModuleUserApi.getRegisterInviteCode(phone,new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<String>> response) {
                if(view == null) return;
                if(response.body().getCode() == 0){
                    setInviteCode(response.body().getData());
                }
            }
        });
    }

    public VerificationPresenter(VerificationView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void checkAuthCode(String phone, String authCode){
        // Only emptiness is checked here; the code's length and content are left for the server to
        // judge.
        if(TextUtils.isEmpty(authCode)){
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        ModuleUserApi.checkAuthCode(phone, authCode, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {
                if(view == null) return;
                if(response.body().getCode() == 0){
                    // The accepted code is handed back to the view along with the success call.
                    view.checkAuthCodeSuccess(authCode);
                }else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void getAuthCode(String phone){
        // Rejects a null or empty phone, or any length other than 11 (a 10-digit number, for
        // example), with a toast; the characters are not checked to be digits.
        if(TextUtils.isEmpty(phone) || phone.length() != 11){
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {
                if(view == null) return;
                if(response.body().getCode() == 0){
                    // On code 0 the view is told the code was sent; any other code shows the
                    // server message instead.
                    view.sendAuthCodeSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
