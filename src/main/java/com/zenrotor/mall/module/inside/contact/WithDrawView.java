/*
 * Withdrawal view callbacks: one signals that a withdrawal succeeded, one passes the authorized
 * account's openId, nickname and icon, and one passes the saved withdrawal account for display.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;

public interface WithDrawView extends IKBaseView {
    void withDrawSuccess();
    void wxAuthSuccess(String openId, String nickName, String icon);
    void binWithDrawAccountToUI(WithDrawAccountBean data);
}
