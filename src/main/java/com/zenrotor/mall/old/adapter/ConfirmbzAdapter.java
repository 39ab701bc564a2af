/*
 * Binds goods entries of an order confirmation into the unstock goods row: count, joined spec
 * text, name and a Glide-loaded picture. The removeType value picks which flag image marks the
 * row, and goodsType decides whether the redemption label is styled and shown.
 */
package com.zenrotor.mall.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ConfirmbzAdapter extends BaseQuickAdapter<OrderConfirmBean.GoodsIdsBean, BaseViewHolder> {

    public ConfirmbzAdapter() {
        super(R.layout.item_order_confirm_unstock_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmBean.GoodsIdsBean item) {
        helper.setText(R.id.tv_goods_count, "×" + item.getCount());
        // Joining a null spec part gives the text "null", which replace then strips, so "Red" +
        // null + "L" + null becomes "RedL".
        helper.setText(R.id.tv_goods_specs, (item.getSpec0()+item.getSpec1()+item.getSpec2()+item.getSpec3()).replace("null",""));
        helper.setText(R.id.tv_goods_name, item.getName());


        ImageView ivOutOfStock = helper.getView(R.id.img_stock_over_flag);
        YLCircleImageView overView= helper.getView(R.id.img_goods_pic);
        //removeType exchange-不可兑换 inventory-库存不足
        if ("exchange".equals(item.getRemoveType())){
            ivOutOfStock.setImageResource(R.mipmap.ic_can_not_redeption);
        }else if ("inventory".equals(item.getRemoveType())){
            ivOutOfStock.setImageResource(R.mipmap.ic_stock_over);
        }


        TextView ivExchange =  helper.getView(R.id.tv_redeption_flag);
        overView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_goods_pic));


        //goodsType exchange-兑换商品
            if ("exchange".equals(item.getGoodsType())){//兑换商品
                // The label is styled before it is shown, and every other goodsType hides it so a
                // recycled row does not keep it.
                ShapeUtils.shapeRedBtnRadiu4(ivExchange);
                ivExchange.setVisibility(View.VISIBLE);

            }else{
                ivExchange.setVisibility(View.GONE);
            }



    }
}
