/*
 * One callback, run after the distributor change request succeeds.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ModifyAgentView extends IKBaseView {
    void modifyAgentSuccess();
}
