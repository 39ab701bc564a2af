/*
 * Step-two view callbacks: one receives the applicant info already saved, and two are success
 * signals, one for the first submission and one for a later modification.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;

public interface ApplyAgentStepTwoView extends IKBaseView {
    void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean data);
    void submitUserInfoSuccess();
    void modifyUserInfoSuccess();
}
