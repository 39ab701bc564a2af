/*
 * Binds each withdrawal record to the shared inside_results_item layout: creation time, amount,
 * and the status label from WithDrawStatusEmun.getDesc. These are the same columns
 * ShopWithDrawAdapter fills.
 */
package com.zenrotor.mall.module.inside.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.WithDrawStatusEmun;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 提现记录：时间、金额、状态
 */
public class WithDrawListAdapter extends BaseQuickAdapter<WithDrawListBean.RowsBean, BaseViewHolder> {

    public WithDrawListAdapter(List<WithDrawListBean.RowsBean> data) {
        super(R.layout.inside_results_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawListBean.RowsBean item) {
        helper.setText(R.id.resultitem_tv1, item.getCreateTime());
        // The amount is turned into a string by concatenation, so setText shows it as text.
        helper.setText(R.id.resultitem_tv2, "" + item.getAmount());
        helper.setText(R.id.resultitem_tv3, WithDrawStatusEmun.getDesc(item.getStatus()));
    }
}
