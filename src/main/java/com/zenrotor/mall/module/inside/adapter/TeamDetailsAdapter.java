/*
 * Binds each team detail row to the shared inside_results_item layout, filling the three text
 * views in order with the nickname, the creation time and the amount.
 */
package com.zenrotor.mall.module.inside.adapter;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 团队明细：昵称、时间、金额
 */
public class TeamDetailsAdapter extends BaseQuickAdapter<MineTeamDetailsBean.RowsBean, BaseViewHolder> {

    public TeamDetailsAdapter(List<MineTeamDetailsBean.RowsBean> data) {
        super(R.layout.inside_results_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamDetailsBean.RowsBean item) {
        helper.setText(R.id.resultitem_tv1, item.getNickName());
        helper.setText(R.id.resultitem_tv2, item.getCreateTime());
        // The amount goes last here, after the time, and becomes text by concatenation with an
        // empty string.
        helper.setText(R.id.resultitem_tv3, "" + item.getAmount());
    }
}
