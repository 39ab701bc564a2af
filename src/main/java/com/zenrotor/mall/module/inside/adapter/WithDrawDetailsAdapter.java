/*
 * Binds each withdrawal detail to the shared inside_results_item layout with its title, creation
 * time and amount. There is no status column.
 */
package com.zenrotor.mall.module.inside.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 提现明细：名称、时间、金额
 */
public class WithDrawDetailsAdapter extends BaseQuickAdapter<WithDrawDetailsBean, BaseViewHolder> {

    public WithDrawDetailsAdapter(List<WithDrawDetailsBean> data) {
        super(R.layout.inside_results_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean item) {
        helper.setText(R.id.resultitem_tv1, item.getTitle());
        helper.setText(R.id.resultitem_tv2, item.getCreateTime());
        // Concatenation with an empty string yields a string, so the text overload of setText is
        // chosen.
        helper.setText(R.id.resultitem_tv3, "" + item.getAmount());
    }
}
