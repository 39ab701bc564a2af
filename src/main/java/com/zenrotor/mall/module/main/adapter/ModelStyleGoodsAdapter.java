/*
 * Binds each goods entry to one list row: the picture, the name, the price and a single action
 * button whose text, colours and shape depend on stock, goods type and the arrival-notice flag.
 * The first row also shows an endlessly looping GIF hint, but only when the list holds more than
 * one item. Taps on the action button are passed to the adapter's child-click listener rather than
 * handled here.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 模型商品
 */
public class ModelStyleGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {


    /**
     * The adapter starts with an empty list, so no rows appear until data is added to it.
     */
    public ModelStyleGoodsAdapter() {
        super(R.layout.item_model_style_goods, new ArrayList<HomeGoodsBean.GoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        // Registers the button for child clicks so that the listener set on the adapter receives
        // its taps.
        helper.addOnClickListener(R.id.tv_add_carts);


        YLCircleImageView mImgGoodsPic = helper.getView(R.id.img_goods_pic);
        final ImageView imgLeftScrollerFlag = helper.getView(R.id.img_left_scroller_flag);
        // The hint appears only in position 0 and only when there are at least two items. A list
        // with a single item shows no hint at all.
        if (helper.getLayoutPosition() == 0 && getData().size()>1) {
            imgLeftScrollerFlag.setVisibility(View.VISIBLE);
            RequestBuilder<GifDrawable> builder = Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.gif_left_scroller)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // The GIF is skipped by the disk cache. If the drawable is already running, it is
            // stopped before it is attached, then restarted with a loop count of -1 so that it
            // repeats without end.
            builder.into(new SimpleTarget<GifDrawable>() {
                 @Override
                 public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                     if (resource.isRunning()){
                         resource.stop();
                     }
                     imgLeftScrollerFlag.setImageDrawable(resource);
                     resource.setLoopCount(-1);
                     resource.start();
                 }
             });
        }else {
            // Hiding the hint here is needed because rows are recycled. Without it, a row reused
            // from position 0 would keep showing the GIF.
            imgLeftScrollerFlag.setVisibility(View.GONE);
        }

        TextView mTvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView mTvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvAddCarts = helper.getView(R.id.tv_add_carts);
        Glide.with(mContext).load(item.getPic()).into(mImgGoodsPic);
        mTvGoodsName.setText(item.getName());
        // The row counts as buyable only when stock is above zero and the goods type is not
        // "model". For example, inventory 5 with type "model" still falls to the else branch, and
        // so does inventory 0 with any type.
        if (item.getInventoryAmount() > 0 && !"model".equals(item.getGoodsType())) {
                tvAddCarts.setText("加入购物车");
                ShapeUtils.shapeRadiu10Eb6f82(tvAddCarts);
                tvAddCarts.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvGoodsPrice.setText("¥ " + item.getPrice());
            mTvGoodsPrice.setTextColor(mContext.getResources().getColor(R.color.color333333));
        } else {
            // In this branch the price text is replaced by a not-on-sale label. The button becomes
            // a "want" toggle: a filled style when isArrivalNoticeFlag is set, and an outlined
            // style otherwise.
            tvAddCarts.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);
            if (item.isArrivalNoticeFlag()) {
                ShapeUtils.shapeRadiu10Eb6f82(tvAddCarts);
                tvAddCarts.setText("已想要");
                tvAddCarts.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tvAddCarts.setText("想要");
                ShapeUtils.shapeFilletStroke(tvAddCarts, 10.0F, R.color.white, 1, R.color.coloreb6f82);
                tvAddCarts.setTextColor(mContext.getResources().getColor(R.color.coloreb6f82));
            }
            mTvGoodsPrice.setText("暂未上架");
            mTvGoodsPrice.setTextColor(mContext.getResources().getColor(R.color.coloreb6f82));
        }
    }
}
