/*
 * Callbacks for the address list screen: the rows to show, and the results of setting a default or
 * deleting an address by id.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.AddressBean;

import java.util.List;

public interface AddressManagerView extends IKBaseView {
    void bindAddressListDataTOUI(List<AddressBean.RowsBean> rows);

    void setDefaultAddressSuccess();

    void deleteAddressSuccess(String addressId);
}
