/*
 * Callbacks that give an add-address screen the parsed one-key address and the saved address after
 * adding or editing.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.entity.OneKeyAddressBean;

public interface AddAddressView extends IKBaseView {
    void bindAddressParseAddressResult(OneKeyAddressBean data);

    void addOrModifySuccess(AddressBean addressBean);
}
