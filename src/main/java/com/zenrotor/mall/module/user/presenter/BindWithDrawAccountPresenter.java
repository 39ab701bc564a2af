/*
 * Binds a withdrawal account to the member in two steps. First, getAuthCode asks the server to
 * send a verification code to a phone. Then bindWithDrawAccount validates the form and submits the
 * code, real name, pay password and WeChat details in a ModifyUserInfoBean, along with the member
 * id. The submit callback always shows the server message and calls bindWithDrawAccountSuccess
 * only on code 0.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

public class BindWithDrawAccountPresenter extends KBasePresenter<BindWithDrawAccountView> {

    public BindWithDrawAccountPresenter(BindWithDrawAccountView view){
        super(view);
    }

    /**
     * Only success is reported to the view. A non-zero code shows nothing here, unlike getAuthCode
     * in ChangePhonePresenter.
     */
    public void getAuthCode(String phone){
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                if(response.body().getCode() == 0){
                    view.sendAuthCodeSuccess();
                }
            }
        });
    }

    /**
     * mobile, weixin, imgWechat and nicknameWechat are not validated and go into the bean exactly
     * as given.
     */
    public void bindWithDrawAccount(String mobile,
                                    String authCode,
                                    String realName,
                                    String payPassword,
                                    String weixin,
                                    String imgWechat,
                                    String nicknameWechat){
        if(TextUtils.isEmpty(authCode)){
            ToastUtils.showShortToast(view.getContext(),"请输入验证码");
            return;
        }

        if(TextUtils.isEmpty(realName)){
            ToastUtils.showShortToast(view.getContext(),"请输入真实姓名");
            return;
        }

        // Only length is checked: any six-character value passes. The isEmpty test runs first, so
        // a null value never reaches length().
        if(TextUtils.isEmpty(payPassword) || payPassword.length() != 6){
            ToastUtils.showShortToast(view.getContext(),"请输入6位数字支付密码");
            return;
        }

        ModifyUserInfoBean modifyUserInfoBean = new ModifyUserInfoBean();
        modifyUserInfoBean.setMobile(mobile);
        modifyUserInfoBean.setCode(authCode);
        modifyUserInfoBean.setRealname(realName);
        modifyUserInfoBean.setPayPassword(payPassword);
        modifyUserInfoBean.setWeixin(weixin);
        modifyUserInfoBean.setImgWechat(imgWechat);
        modifyUserInfoBean.setNicknameWechat(nicknameWechat);
        ModuleUserApi.bindWithDrawAccount(BQJSPUtils.getMemberId(view.getContext()), modifyUserInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                // The message is shown before the code check, so it appears for both outcomes.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode() == 0){
                    view.bindWithDrawAccountSuccess();
                }
            }
        });
    }

    @Override
    protected void init() {

    }

}
