/*
 * Binds pre-sale rows into the fragment_buide item layout for a BaseQuickAdapter list that starts
 * from an empty list. Each item shows a center-cropped picture loaded by Glide, the name, a yen
 * price and a position counter, and it forwards taps on two child views to the adapter's
 * child-click listener.
 */
package com.zenrotor.mall.old.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CarousellayoutAdapter  extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {

    public  CarousellayoutAdapter(){
        super(R.layout.fragment_buide, new ArrayList<>());
    }

    @Override
    public int addHeaderView(View view) {
        return super.addHeaderView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {
        YLCircleImageView overView= helper.getView(R.id.img_goods_pic);
        overView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImgUrl()).into(overView);
        helper.setText(R.id.frbuide_name,item.getGoodsName());
        helper.setText(R.id.frbuide_price,"¥ "+item.getPrice());
        helper.addOnClickListener(R.id.xpyg_moretv);
        helper.addOnClickListener(R.id.img_goods_pic);
        // The counter is the 1-based position over the data size, so the third of five rows shows
        // "3/5".
        helper.setText(R.id.tv_position,helper.getPosition()+1+ "/"+mData.size());


    }
}
