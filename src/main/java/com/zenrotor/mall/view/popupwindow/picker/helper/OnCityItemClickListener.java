/*
 * Empty default callbacks let subclasses override only onSelected, which receives province, city
 * and area, or onCancel.
 */
package com.zenrotor.mall.view.popupwindow.picker.helper;

import com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean;

public abstract class OnCityItemClickListener {

    public void onSelected(AddressBean proBean, AddressBean cityBean, AddressBean areaBean){
    };

    public void onCancel(){
    };
}
