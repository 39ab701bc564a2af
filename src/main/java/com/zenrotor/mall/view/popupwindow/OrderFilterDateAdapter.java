/*
 * Lists OrderFilterConditionBean items with the item_order_filter_date layout and styles each item
 * by its checked flag. onCheckedChangeListenner chooses which single index is checked and redraws
 * the list.
 */
package com.zenrotor.mall.view.popupwindow;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class OrderFilterDateAdapter extends BaseQuickAdapter<OrderFilterConditionBean, BaseViewHolder> {
    public OrderFilterDateAdapter() {
        super(R.layout.item_order_filter_date);
    }

    /**
     * Leaves only the item at checkedId checked, and any id outside 0 to size-1, including -1,
     * unchecks every item. For example, checkedId 2 on four items checks only the third. Null or
     * empty data returns with no redraw.
     */
    public void onCheckedChangeListenner(int checkedId) {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        if (checkedId == -1) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(false);
            }
        }
        for (int i = 0; i < getData().size(); i++) {
            if (checkedId == i) {
                getData().get(i).setChecked(true);
            } else {
                getData().get(i).setChecked(false);
            }
        }
        this.notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFilterConditionBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item_container);
        TextView tvDate = helper.getView(R.id.tv_order_filter_date);
        if (item.isChecked()) {
            // A checked item gets a radius-16 filled shape with an outline and matching text
            // color; an unchecked item gets a plain filled shape and a different text color.
            ShapeUtils.shapeFilletStroke(linearLayout, 16, R.color.colorfff1f3, 1, R.color.coloreb6f82);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.coloreb6f82));
        } else {
            ShapeUtils.shapeFillet(linearLayout, 16, R.color.colorf0f0f0);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }
        tvDate.setText(item.getName());
    }
}
