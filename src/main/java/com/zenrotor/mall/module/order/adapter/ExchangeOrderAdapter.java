/*
 * Binds each after-sales order row: order code, request type, status, explanation, first goods
 * name and up to three action buttons. Replace requests read status, text and button labels from
 * AfterSalesReplaceEnum; every other type reads them from AfterSalesRefundEnum.
 */
package com.zenrotor.mall.module.order.adapter;

import android.text.TextUtils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.AfterSalesRefundEnum;
import com.zenrotor.mall.emun.AfterSalesReplaceEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 售后订单：换货按换货状态显示，其余按退款状态显示，按钮文字为空时隐藏
 */
public class ExchangeOrderAdapter extends BaseQuickAdapter<OrderBean.RowsBean, BaseViewHolder> {

    public ExchangeOrderAdapter() {
        super(R.layout.item_exchange_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean item) {
        String status = item.getRefundStatus();
        // REPLACE's status is compared against the row's type, so a null type counts as not
        // replace.
        boolean replace = RefundTypeEnum.REPLACE.getStatus().equals(item.getReFundType());
        helper.setText(R.id.tv_order_code, item.getOrderCode())
                .setText(R.id.tv_refund_type, RefundTypeEnum.getStatusDesc(item.getReFundType()))
                .setText(R.id.tv_status, replace ? AfterSalesReplaceEnum.getShowStatus(status) : AfterSalesRefundEnum.getShowStatus(status))
                .setText(R.id.tv_content, replace ? AfterSalesReplaceEnum.getContent(item) : AfterSalesRefundEnum.getContent(item));
        // Only the first goods name is shown. A null or empty goods list leaves that text unset.
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            helper.setText(R.id.tv_goods_name, item.getGoodsList().get(0).getGoodsName());
        }
        setButton(helper, R.id.tv_btn1, replace ? AfterSalesReplaceEnum.getBtn1Txt(status) : AfterSalesRefundEnum.getBtn1Txt(status));
        setButton(helper, R.id.tv_btn2, replace ? AfterSalesReplaceEnum.getBtn2Txt(status) : AfterSalesRefundEnum.getBtn2Txt(status));
        setButton(helper, R.id.tv_btn3, replace ? AfterSalesReplaceEnum.getBtn3Txt(status) : AfterSalesRefundEnum.getBtn3Txt(status));
    }

    /**
     * Shows the button only when its text is non-empty. It also registers the button with the
     * adapter's child click listener, which tells the buttons apart by id.
     */
    private void setButton(BaseViewHolder helper, int id, String text) {
        helper.setText(id, text).setGone(id, !TextUtils.isEmpty(text)).addOnClickListener(id);
    }
}
