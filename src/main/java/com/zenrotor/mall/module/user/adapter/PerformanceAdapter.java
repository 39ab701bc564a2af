/*
 * Shows monthly performance rows in inside_results_item. The first column is always the month; the
 * other two depend on a type fixed at construction. Type 0 shows earnings and withdrawals, and
 * type 1 shows refund and cancel counts.
 */
package com.zenrotor.mall.module.user.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PerformanceAdapter extends BaseQuickAdapter<PerformanceTotalBean, BaseViewHolder> {
    private int type;

    /**
     * The data list is passed in at creation, and the type cannot be changed afterwards.
     */
    public PerformanceAdapter(@Nullable List<PerformanceTotalBean> data,int type) {
        super(R.layout.inside_results_item, data);
        this.type=type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PerformanceTotalBean item) {
        helper.setText(R.id.resultitem_tv1, item.getMonth());
        // Prefixing "" turns the numbers into strings, so setText receives text rather than an int
        // that could be taken as a string resource id. A type other than 0 or 1 leaves the second
        // and third columns unset.
        if(type==0){
            helper.setText(R.id.resultitem_tv2, ""+item.getMonthEarned());
            helper.setText(R.id.resultitem_tv3, ""+item.getWithDraw());
        }
        else if(type==1){
            helper.setText(R.id.resultitem_tv2, ""+item.getRefundCount());
            helper.setText(R.id.resultitem_tv3, ""+item.getCancelCount());
        }
    }
}
