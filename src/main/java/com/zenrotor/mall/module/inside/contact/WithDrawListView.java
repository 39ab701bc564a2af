/*
 * Withdrawal list view callback that receives only the rows of a withdrawal list, already taken
 * out of the wrapper.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;

import java.util.List;

public interface WithDrawListView extends IKBaseView {
    void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> rows);
}
