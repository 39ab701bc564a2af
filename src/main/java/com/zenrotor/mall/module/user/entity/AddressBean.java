/*
 * Holds one page of saved addresses. Each row extends the order module's address type, so a chosen
 * row can be passed wherever that type is expected, and adds list-only selection state.
 */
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

    /**
     * 列表里的一条地址，选中后直接作为确认订单等页面的地址
     */
    public static class RowsBean extends com.zenrotor.mall.module.order.entity.AddressBean {
        private boolean virtualNumFlag;
        /** 多选时显示勾选框 */
        private boolean showCheck;
        private boolean check;

        /**
         * The parent needs constructor arguments, so this no-argument form passes nulls and false
         * for them. showCheck and check start false until the screen sets them.
         */
        public RowsBean() {
            super(null, null, null, null, null, null, null, false, false);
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
    }
}
