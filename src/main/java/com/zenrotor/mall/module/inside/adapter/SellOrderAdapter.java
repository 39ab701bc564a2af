/*
 * Binds each sell order to the shared inside_results_item row: its order code, its commission,
 * then the status text from WithDrawStatusEmun.getDesc.
 */
package com.zenrotor.mall.module.inside.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.WithDrawStatusEmun;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 销售订单：订单号、佣金、状态
 */
public class SellOrderAdapter extends BaseQuickAdapter<SellOrderBean, BaseViewHolder> {

    public SellOrderAdapter(List<SellOrderBean> data) {
        super(R.layout.inside_results_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellOrderBean item) {
        helper.setText(R.id.resultitem_tv1, item.getOrderCode());
        // Concatenating with an empty string turns the commission into a string, so setText uses
        // its text overload.
        helper.setText(R.id.resultitem_tv2, "" + item.getCommission());
        helper.setText(R.id.resultitem_tv3, WithDrawStatusEmun.getDesc(item.getStatus()));
    }
}
