/*
 * Success callbacks for sending a verification code and for binding the withdrawal account.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface BindWithDrawAccountView extends IKBaseView {
    void sendAuthCodeSuccess();

    void bindWithDrawAccountSuccess();
}
