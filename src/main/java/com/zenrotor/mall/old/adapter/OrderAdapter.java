/*
 * Binds cart goods into the order confirmation rows, filling count, spec title, yen price, name
 * and a center-cropped Glide picture. goodsType selects one of three states. Exchange goods show
 * the 换购 label and a cancel-redemption button, suggestedMatch goods show the 搭配 label and a
 * cancel-suggested button, and anything else hides the label and both buttons. Each branch sets
 * the visibility of all three views, so a recycled row never keeps the state of its previous item.
 */
package com.zenrotor.mall.old.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 确认订单商品列表
 */
public class OrderAdapter extends BaseQuickAdapter<ShoppingCartBean.RowsBean.GoodsListBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order_confirm_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.RowsBean.GoodsListBean item) {

        helper.setText(R.id.tv_goods_count, "×" + item.getCount());
        helper.setText(R.id.tv_goods_specs, item.getSpecTitle());
        helper.setText(R.id.tv_goods_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_goods_name, item.getGoodsName());

        YLCircleImageView overView= helper.getView(R.id.img_goods_pic);
        TextView ivExchange =  helper.getView(R.id.tv_redeption_flag);
        TextView cancelRedeption =  helper.getView(R.id.tv_cancel_redeption);
        TextView cancelSuggested =  helper.getView(R.id.tv_cancel_suggested);
        overView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.img_goods_pic));

        if (TextUtils.equals("exchange", item.getGoodsType())){//兑换商品
                // The click is registered only on the button this branch shows, so child-click
                // handlers get cancel-redemption taps from exchange rows alone.
                helper.addOnClickListener(R.id.tv_cancel_redeption);
                ShapeUtils.shapeRedBtnRadiu4(ivExchange);
                // The cancel button's border and fill are applied through ShapeUtils on every
                // bind, along with the shared label shape.
                ShapeUtils.shapeFilletStroke(cancelRedeption,10.0F, R.color.white,1,R.color.coloreb6f82);

                cancelRedeption.setVisibility(View.VISIBLE);
                cancelSuggested.setVisibility(View.GONE);
                ivExchange.setText("换购");
                ivExchange.setVisibility(View.VISIBLE);

            }
            else if (TextUtils.equals("suggestedMatch",item.getGoodsType())){//组合商品
                // Mirrors the exchange branch for combined goods and wires only the
                // cancel-suggested button.
                helper.addOnClickListener(R.id.tv_cancel_suggested);
                ShapeUtils.shapeRedBtnRadiu4(ivExchange);
                ShapeUtils.shapeFilletStroke(cancelSuggested,10.0F, R.color.white,1,R.color.coloreb6f82);

                cancelRedeption.setVisibility(View.GONE);
                cancelSuggested.setVisibility(View.VISIBLE);
                ivExchange.setText("搭配");
                ivExchange.setVisibility(View.VISIBLE);

            }else{//其他
                cancelRedeption.setVisibility(View.GONE);
                cancelSuggested.setVisibility(View.GONE);
                ivExchange.setVisibility(View.GONE);
            }

    }
}
