package com.zenrotor.mall.module.user.entity;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String addressId;
        private String receiveName;
        private String receivePhone;
        private String province;
        private String city;
        private String area;
        private String street;
        private String address;
        private boolean def;
        private boolean zzSendFlag;
        private boolean virtualNumFlag;
        /** 多选时显示勾选框 */
        private boolean showCheck;
        private boolean check;

        public String getAddressId() {
            return addressId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public boolean getDef() {
            return def;
        }

        public boolean isZzSendFlag() {
            return zzSendFlag;
        }

        public boolean isVirtualNumFlag() {
            return virtualNumFlag;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /** 选中时交给确认订单等页面的地址 */
        public com.zenrotor.mall.module.order.entity.AddressBean toAddressBean() {
            return new com.zenrotor.mall.module.order.entity.AddressBean(addressId, receiveName, receivePhone, province, city, area, address, def, zzSendFlag);
        }
    }
}
