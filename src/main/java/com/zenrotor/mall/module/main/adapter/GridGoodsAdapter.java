/*
 * Binds goods cards in a grid, each showing the image, name, price, payment count, the saving
 * against market price, a fast-shipping badge and an optional delist date. The action area depends
 * on the item's state. A pending flash sale shows its start time and a reminder button. Otherwise
 * a sold-out item shows an overlay and an arrival-notice button, an item whose status is
 * "off_shift" shows only that button, and any other item shows the cart icon when showCarts is
 * set. Taps on the cart, reminder and notice buttons reach the host as child clicks.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * @Description: 商品网格列表Adapter
 */

public class GridGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {

    /**
     * Set once by the constructor; only the final in-stock branch reads it.
     */
    boolean showCarts = true;
    public GridGoodsAdapter(boolean showCarts) {
        super(R.layout.item_goods_grid, new ArrayList<>());
        this.showCarts = showCarts;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsBean.GoodsBean item) {
        // Holders are not reused, so a view that a branch leaves untouched keeps its layout
        // default rather than a previous item's state. The delist date depends on this when
        // getUnshiftedOn() is 0.
        holder.setIsRecyclable(false);
        holder.addOnClickListener(R.id.img_add_cart);
        holder.addOnClickListener(R.id.tv_panic_buy_warn);
        holder.addOnClickListener(R.id.tv_subscribe);

        YLCircleImageView imgGoodsPic = holder.getView(R.id.img_goods_pic);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);
        TextView tvGoodsSalesCount = holder.getView(R.id.tv_goods_sales_count);
        TextView tvSoldOutDate = holder.getView(R.id.tv_sold_out_date);
        TextView tvPanicBuyTime = holder.getView(R.id.tv_panic_buy_time);
        TextView tvPanicBuyWarn = holder.getView(R.id.tv_panic_buy_warn);
        TextView tvSubscribe = holder.getView(R.id.tv_subscribe);
        ImageView imgAddCart = holder.getView(R.id.img_add_cart);
        ImageView imgTopSpeedPostOut = holder.getView(R.id.img_top_speed_post_out);
        RelativeLayout rlSellOut = holder.getView(R.id.rl_sell_out);


        //省钱量显示
        TextView tvEconomy = holder.getView(R.id.tv_economy);
        // Example: a market price of 99 and a price of 79 give a positive difference of 20, so the
        // saving label shows; equal prices or a higher price hide it.
        if(DoubleArith.sub(item.getMarketPrice(),item.getPrice())>0){
            tvEconomy.setVisibility(View.VISIBLE);
            tvEconomy.setText("立省"+DoubleArith.sub(item.getMarketPrice(),item.getPrice()));
        }else {
            tvEconomy.setVisibility(View.GONE);
        }
        ShapeUtils.shapeEb6b80(tvPanicBuyWarn);
        ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorfca05c);

        Glide.with(mContext)
                .load(item.getPic())
                .into(imgGoodsPic);
        tvGoodsName.setText(item.getName());
        tvGoodsPrice.setText(DoubleArith.DF(item.getPrice()));
        tvGoodsSalesCount.setText(CommonUtils.countTranslate(item.getPayedCount()) + "人付款");
        imgTopSpeedPostOut.setVisibility(item.isStockFlag() ? View.VISIBLE : View.GONE);
        //设置即将下架时间
        if (item.getUnshiftedOn() != 0) {
            // The delist time is compared with the item's own dateTime, not the device clock, and
            // a time already past hides the label.
            if (item.getUnshiftedOn() - item.getDateTime() > 0) {
                tvSoldOutDate.setVisibility(View.VISIBLE);
                tvSoldOutDate.setText("即将下架:" + DateUtils.convertToString(item.getUnshiftedOn(), "MM月dd日 HH:mm"));
            } else {
                tvSoldOutDate.setVisibility(View.GONE);
            }
        }

        //设置抢购及库存状态
        if (item.getDateTime() != 0 && item.getShiftedOn() - item.getDateTime() > 0) {
            //尚未开始抢购
            tvPanicBuyTime.setText(DateUtils.convertToString(item.getShiftedOn(), "HH:mm:ss") + "开始抢购");
            // Reached only when dateTime is non-zero and shiftedOn is later, for example dateTime
            // 1000 and shiftedOn 5000. A zero dateTime always falls through to the stock branch.
            tvPanicBuyTime.setVisibility(View.VISIBLE);
            tvPanicBuyWarn.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_panic_buy_warn).setClickable(true);
            tvPanicBuyWarn.setText("提醒");
            imgAddCart.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.GONE);
        } else {
            // The sale has started or there is no server time, so the card shows stock state
            // instead.
            tvPanicBuyTime.setVisibility(View.GONE);
            tvPanicBuyWarn.setVisibility(View.GONE);

            //如果库存为0则显示有货通知
            if (item.getInventoryAmount() <= 0) {
                imgAddCart.setVisibility(View.GONE);
                tvSubscribe.setVisibility(View.VISIBLE);
                if (item.isArrivalNoticeFlag()) {
                    //已开启
                    tvSubscribe.setText("已订阅");
                    ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorb9b9b9);
                } else {
                    //未开启
                    tvSubscribe.setText("有货通知");
                    ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorfca05c);
                }

                // The sold-out overlay is shown only for zero or negative stock.
                rlSellOut.setVisibility(View.VISIBLE);
                ShapeUtils.shapeBlackAlpha27TLTRRadiu6(rlSellOut);
            } else {
                rlSellOut.setVisibility(View.GONE);

                // The item is in stock but delisted by status, so the notice button replaces the
                // cart and no sold-out overlay is shown.
                if ("off_shift".equals(item.getGoodsStatus())) {
                    tvSubscribe.setVisibility(View.VISIBLE);
                    imgAddCart.setVisibility(View.GONE);
                    if (item.isArrivalNoticeFlag()) {
                        //已开启
                        tvSubscribe.setText("已订阅");
                        ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorb9b9b9);
                    } else {
                        //未开启
                        tvSubscribe.setText("有货通知");
                        ShapeUtils.shapeFillet(tvSubscribe, 10, R.color.colorfca05c);
                    }
                } else {
                    tvSubscribe.setVisibility(View.GONE);
                    imgAddCart.setVisibility(showCarts?View.VISIBLE:View.GONE);
                }
            }
        }
    }
}
