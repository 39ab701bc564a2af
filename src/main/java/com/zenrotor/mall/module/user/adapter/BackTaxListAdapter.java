/*
 * Renders commission recovery records. Each outer row shows the order code and total commission
 * and holds a nested, non-scrolling list of the recovered goods. convert builds a fresh inner
 * adapter on each bind and gives it that item's goods list, so a row's goods come only from its
 * own bean. Every commission figure is shown with its sign flipped, and each goods row's label
 * depends on its commission level.
 */
package com.zenrotor.mall.module.user.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class BackTaxListAdapter extends BaseQuickAdapter<BackTaxBean, BaseViewHolder> {
    public BackTaxListAdapter() {
        super(R.layout.item_back_tax, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BackTaxBean item) {
        // Only registers the copy button as a child click; the host decides what copying does.
        helper.addOnClickListener(R.id.tv_order_num_copy);
        TextView tvOrderCode = helper.getView(R.id.tv_order_num);
        TextView tvComissionAmuout = helper.getView(R.id.tv_comission_amuout);
        // Multiplying by -1.0 flips the sign and makes the value a double, so a stored -5 prints
        // as "提成:5.0".
        tvComissionAmuout.setText("提成:" + item.getTotalCommission() * -1.0);
        RecyclerView recyclerView = helper.getView(R.id.rcv_goods_lsit);
        // Turning off vertical scrolling makes the inner list lay out all of its goods, leaving
        // scrolling to the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        tvOrderCode.setText("订单号:" + item.getOrderCode());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new inner adapter is created on every bind, so a recycled row gets only the goods of
        // the order now bound to it.
        BackTaxGoodsAdapter backTaxGoodsAdapter = new BackTaxGoodsAdapter();
        recyclerView.setAdapter(backTaxGoodsAdapter);
        backTaxGoodsAdapter.setNewData(item.getRecoverGoodsList());
    }

    /**
     * Draws one recovered goods line inside an outer row. It is private, so only
     * BackTaxListAdapter creates it.
     */
    private class BackTaxGoodsAdapter extends BaseQuickAdapter<BackTaxBean.RecoverGoodsListBean, BaseViewHolder> {

        public BackTaxGoodsAdapter() {
            super(R.layout.item_back_tax_goods, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, BackTaxBean.RecoverGoodsListBean item) {

            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
            TextView tvGoodsSpec = helper.getView(R.id.tv_goods_specs);
            YLCircleImageView img_goods_pic = helper.getView(R.id.img_goods_pic);
            TextView tvDealer = helper.getView(R.id.tv_agent_level);
            TextView tvCommission = helper.getView(R.id.tv_commission_gap_amount);

            tvGoodsName.setText(item.getGoodsName());
            tvGoodsPrice.setText("¥" + item.getMarketPrice());
            // A missing spec falls back to empty text before the amount is added. Spec "Red" with
            // amount 2 gives "Red x2"; no spec gives " x2".
            tvGoodsSpec.setText((EmptyUtils.isEmpty(item.getSpecTitle()) ? "" : item.getSpecTitle()) + (" x" + item.getAmount()));

            // The same placeholder drawable is shown while the image loads and if loading fails.
            RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder).error(R.drawable.shape_ic_place_holder);

            Glide.with(mContext).load(item.getPic()).apply(requestOptions).into(img_goods_pic);

            // The level code picks both the role label and the prefix. Levels 1 and 2 use 提成,
            // while 3, 11, 12 and 13 use 团队津贴. Levels 12 and 13 share one label. Any other code
            // sets neither view.
            if (item.getCommissionLevel() == 1) {
                tvDealer.setText("直属");
                tvCommission.setText("提成：" + item.getCommission() * -1.0 + "元");
            } else if (item.getCommissionLevel() == 2) {
                tvDealer.setText("培养金");
                tvCommission.setText("提成：" + item.getCommission() * -1.0 + "元");
            } else if (item.getCommissionLevel() == 3) {
                tvDealer.setText("分属");
                tvCommission.setText("团队津贴：" + item.getCommission() * -1.0 + "元");
            } else if (item.getCommissionLevel() == 11) {
                tvDealer.setText("区域经理");
                tvCommission.setText("团队津贴：" + item.getCommission() * -1.0 + "元");
            } else if (item.getCommissionLevel() == 12 || item.getCommissionLevel() == 13) {
                tvDealer.setText("大区总监");
                tvCommission.setText("团队津贴：" + item.getCommission() * -1.0 + "元");
            }
        }
    }
}
