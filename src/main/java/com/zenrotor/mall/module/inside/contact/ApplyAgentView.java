/*
 * Agent application view callback that receives the application condition to display.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentConditionBean;

public interface ApplyAgentView extends IKBaseView {
    void bindAgentConditionDataToUI(ApplyAgentConditionBean data);
}
