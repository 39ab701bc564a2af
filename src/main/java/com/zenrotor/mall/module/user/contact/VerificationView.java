/*
 * Callbacks for a code that was sent and for a code that passed the check, carrying that code.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface VerificationView extends IKBaseView {
    void sendAuthCodeSuccess();

    void checkAuthCodeSuccess(String authCode);
}
