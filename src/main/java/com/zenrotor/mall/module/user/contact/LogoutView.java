/*
 * Outcome callbacks for deleting the account: success, or failure with the list of reasons the
 * server returned.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;

import java.util.List;

public interface LogoutView extends IKBaseView {
    void logoutSuccess();

    void logoutFail(List<LogoutFailBean> reasons);
}
