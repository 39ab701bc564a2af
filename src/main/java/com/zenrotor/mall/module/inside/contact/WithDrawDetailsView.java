/*
 * Withdrawal details view callback that receives its detail entries as a plain list rather than as
 * a list response.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;

import java.util.List;

public interface WithDrawDetailsView extends IKBaseView {
    void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean> rows);
}
