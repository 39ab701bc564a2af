/*
 * One callback, run after the payment password change succeeds.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ModifyPayPasswordView extends IKBaseView {
    void modifyPasswordSuccess();
}
