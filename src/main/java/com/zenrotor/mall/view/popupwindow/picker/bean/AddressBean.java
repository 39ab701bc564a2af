/*
 * Node of a province, city and area tree. Each bean holds a display name, an id string and, in
 * nextList, its children one level down. Java serialization of a bean also writes its nextList, so
 * that list must be serializable too.
 */
package com.zenrotor.mall.view.popupwindow.picker.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    private String fullname;
    private String cid;
    private List<AddressBean> nextList;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getId() {
        return cid;
    }

    public void setId(String cid) {
        this.cid = cid;
    }

    public List<AddressBean> getNextList() {
        return nextList;
    }

    public void setNextList(List<AddressBean> nextList) {
        this.nextList = nextList;
    }
}
