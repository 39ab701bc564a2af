/*
 * Builds a plain Android PopupWindow entirely in its constructor, so it can be shown as soon as it
 * exists. Pre-sale rows scroll horizontally and snap one page at a time. Tapping a goods image
 * opens that goods' details route through FlutterBoost, and tapping any other child view opens the
 * full pre-sale page. Either tap also closes the popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.old.adapter.CarousellayoutAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 新品预告轮播：点图片看商品详情，点“更多”看全部预告
 */
public class PreSalePopupWindow extends PopupWindow {

    public PreSalePopupWindow(Activity activity, List<PreSaleBean.RowsBean> list) {
        // Full width and content height; the final true makes the window focusable so it receives
        // key events such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_pre_sale, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        RecyclerView rvPreSale = view.findViewById(R.id.rv_pre_sale);
        rvPreSale.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper settles each fling on a single item, giving the carousel its
        // page-by-page feel.
        new PagerSnapHelper().attachToRecyclerView(rvPreSale);
        CarousellayoutAdapter adapter = new CarousellayoutAdapter();
        rvPreSale.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            HashMap<String, Object> params = new HashMap<>();
            if (v.getId() == R.id.img_goods_pic) {
                params.put("goodsId", list.get(position).getGoodsId());
                FlutterBoost.instance().open("flutterroute://mall/index/goods_details_page", params);
            } else {
                // params is still empty on this path, so the pre-sale page opens without
                // arguments.
                FlutterBoost.instance().open("flutterroute://mall/activity/pre_sale_page", params);
            }
            dismiss();
        });
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
