/*
 * Binds each suggested pairing item into an item_suggested_match_goods row on the order
 * confirmation page, filling the name, the yen-prefixed price and a Glide-loaded picture.
 */
package com.zenrotor.mall.module.order.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 确认订单页的推荐搭配商品
 */
public class SuggestedMatchGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {

    public SuggestedMatchGoodsAdapter() {
        super(R.layout.item_suggested_match_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        // tv_suggested_buy is registered as a child click, so a tap reaches the adapter's
        // item-child click listener with the row position, separate from a click on the whole row.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .addOnClickListener(R.id.tv_suggested_buy);
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img_goods_pic));
    }
}
