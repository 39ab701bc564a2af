/*
 * Loads and validates the personal details for the second agent-application step, then submits
 * them either as a new application or as a modification. getAgentUserInfo fills the form from the
 * server. submitUserInfo and modifyUserInfo each check the required fields locally, stop at the
 * first missing or malformed one with a toast, and only then call the matching
 * ModuleInsideCenterApi method with the stored member id. On a reply, both write methods toast the
 * server message and notify the view only when the code is 0.
 */
package com.zenrotor.mall.module.inside.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
* 填入信息
*/
public class ApplyAgentStepTwoPresenter extends KBasePresenter<ApplyAgentStepTwoView> {

    public ApplyAgentStepTwoPresenter(ApplyAgentStepTwoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getAgentUserInfo() {
        ModuleInsideCenterApi.getApplyAgentInfo(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<ApplyAgentSubmitInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentSubmitInfoBean>> response) {
                if(view==null)return;
                // On code 0 the data is forwarded even if it is null. Any other code only shows
                // the server message.
                if(response.body().getCode()==0){
                    view.getAgentUserInfoSuccess(response.body().getData());
                }else{
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }

    public void submitUserInfo(ApplyAgentSubmitInfoBean userInfo) {

        // Checks run in a fixed order (name, gender, ID number present, ID length), so the user
        // sees only the first problem.
        if(TextUtils.isEmpty(userInfo.getRealName())){
            ToastUtils.showShortToast(view.getContext(),"请填写真实姓名");
            return;
        }
        if(TextUtils.isEmpty(userInfo.getGender())){
            ToastUtils.showShortToast(view.getContext(),"请选择性别");
            return;
        }
        if(TextUtils.isEmpty(userInfo.getIdCard())){
            ToastUtils.showShortToast(view.getContext(),"请填写身份证号码");
            return;
        }
        // Only the length is checked, so any 18-character value passes whatever its characters,
        // while 15 or 19 characters fail with this toast.
        if(userInfo.getIdCard().length()!=18){
            ToastUtils.showShortToast(view.getContext(),"身份证号码格式不正确");
            return;
        }
        ModuleInsideCenterApi.applyAgentSubmitInfo(BQJSPUtils.getMemberId(view.getContext()),userInfo,new DialogCallback<BQJResponse<Object>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response){
                if(view==null)return;
                // The server message is shown for both success and failure; only code 0 moves the
                // view on.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode()==0){
                    view.submitUserInfoSuccess();
                }
            }

        });
    }

    /**
     * Uses the same validation as submitUserInfo, except that gender is not checked here, so a
     * modification can go through with an empty gender.
     */
    public void modifyUserInfo(ApplyAgentSubmitInfoBean userInfo) {
        if(TextUtils.isEmpty(userInfo.getRealName())){
            ToastUtils.showShortToast(view.getContext(),"请填写真实姓名");
            return;
        }
        if(TextUtils.isEmpty(userInfo.getIdCard())){
            ToastUtils.showShortToast(view.getContext(),"请填写身份证号码");
            return;
        }
        if(userInfo.getIdCard().length()!=18){
            ToastUtils.showShortToast(view.getContext(),"身份证号码格式不正确");
            return;
        }
        // Sends the bean to the modify endpoint. The reply handling mirrors submitUserInfo but
        // reports modifyUserInfoSuccess.
        ModuleInsideCenterApi.applyAgentModifyInfo(BQJSPUtils.getMemberId(view.getContext()),userInfo,new DialogCallback<BQJResponse<Object>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response){
                if(view==null)return;
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode()==0){
                    view.modifyUserInfoSuccess();
                }
            }

        });
    }


}
