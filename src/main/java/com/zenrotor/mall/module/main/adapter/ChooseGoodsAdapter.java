/*
 * Binds each chosen goods entry to a row showing its image, its name, its price after a yuan sign
 * and its stock, and reports taps on the row's delete icon to the host as child clicks.
 */
package com.zenrotor.mall.module.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ChooseGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ChooseGoodsAdapter extends BaseQuickAdapter<ChooseGoodsBean, BaseViewHolder> {
    public ChooseGoodsAdapter() {
        // Starts with an empty list, so rows appear only after data is supplied.
        super(R.layout.item_choose_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseGoodsBean item) {
        holder.addOnClickListener(R.id.img_delete);

        YLCircleImageView imgGoodsPic = holder.getView(R.id.img_goods_pic);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);
        TextView tvGoodsInventory = holder.getView(R.id.tv_goods_inventory);
        ImageView imgDelete = holder.getView(R.id.img_delete);
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);

        tvGoodsName.setText(item.getGoodsName());
        // Price and stock are concatenated as the bean returns them, with no number formatting.
        tvGoodsPrice.setText("¥" + item.getPrice());
        tvGoodsInventory.setText("库存:" + item.getInventoryAmount());
    }
}
