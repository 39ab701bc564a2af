/*
 * Step-three view callbacks: one runs after the agent application is cancelled, the other shows
 * the application's progress data.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;

public interface ApplyAgentStepThreeView extends IKBaseView {
    void cancelApplyAgentSuccess();
    void bindAgentProcessDataToUI(AgentProcessBean data);
}
