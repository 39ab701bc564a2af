/*
 * Step-one view callback: receives the small-image paths of both uploaded identity card images.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ApplyAgentStepOneView extends IKBaseView {
    void uploadIdentitySuccess(String frontSmallPath, String backSmallPath);
}
