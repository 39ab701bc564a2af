/*
 * Success callbacks for sending a verification code and for changing the phone number.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ChangePhoneView extends IKBaseView {
    void sendAuthCodeSuccess();

    void changePhoneSuccess();
}
