/*
 * Package-private list adapter that binds each logistics trace entry's remark and time into an
 * item_logistics row.
 */
package com.zenrotor.mall.view.popupwindow;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 物流轨迹列表：每行一条轨迹的说明和时间
 */
class LogisticsListAdapter extends BaseQuickAdapter<DeliveryInfoBean.TraceDetailDOBean, BaseViewHolder> {
    public LogisticsListAdapter() {
        super(R.layout.item_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryInfoBean.TraceDetailDOBean item) {
        // The calls can be chained because setText returns the holder; the values are set as they
        // are, with no formatting.
        helper.setText(R.id.tv_trace_remark, item.getRemark())
                .setText(R.id.tv_trace_time, item.getTime());
    }
}
