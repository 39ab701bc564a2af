/*
 * Binds each redemption item into an item_redeption_goods row on the order confirmation page,
 * filling the name, the price and a Glide-loaded picture, and exposing the redeem button as a
 * clickable child view.
 */
package com.zenrotor.mall.module.order.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 确认订单页的换购商品
 */
public class RedeptionGoodsAdapter extends BaseQuickAdapter<RedeptionGoodsBean, BaseViewHolder> {

    public RedeptionGoodsAdapter() {
        super(R.layout.item_redeption_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedeptionGoodsBean item) {
        // The price is joined to the yen sign by plain string concatenation, so it shows in the
        // value's own string form with no number formatting.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .addOnClickListener(R.id.tv_redeption);
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img_goods_pic));
    }
}
