/*
 * Shows the caller's date conditions as a three-column grid in a bottom sheet. A tap toggles that
 * item's selection through the adapter. It then reports the new choice to the listener, or null
 * when the tapped item was already checked, and closes the sheet. The checked flags in the
 * passed-in list are read on every tap, so they decide whether a tap selects or clears.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 订单搜索的下单时间筛选：点选一项选中它（再点已选中的一项取消选择，回调 null），然后关闭
 */
public class OrderFilterPopupWindow extends BottomPopupView {
    private List<OrderFilterConditionBean> conditions;
    private OnDateCheckedListener listener;

    public OrderFilterPopupWindow(Context context, List<OrderFilterConditionBean> conditions, OnDateCheckedListener listener) {
        super(context);
        this.conditions = conditions;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_order_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rcvDate = findViewById(R.id.rcv_order_filter_date);
        rcvDate.setLayoutManager(new GridLayoutManager(getContext(), 3));
        OrderFilterDateAdapter adapter = new OrderFilterDateAdapter();
        adapter.setNewData(conditions);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The flag is read before the adapter updates, and -1 means no selection. For example,
            // tapping position 2 while it is checked gives -1; tapping it while unchecked gives 2.
            int checked = conditions.get(position).isChecked() ? -1 : position;
            adapter.onCheckedChangeListenner(checked);
            listener.onDateChecked(checked == -1 ? null : conditions.get(position));
            dismiss();
        });
        rcvDate.setAdapter(adapter);
    }

    public interface OnDateCheckedListener {
        void onDateChecked(OrderFilterConditionBean condition);
    }
}
