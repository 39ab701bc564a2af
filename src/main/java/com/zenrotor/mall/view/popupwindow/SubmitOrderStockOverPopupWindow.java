/*
 * After an order is submitted, lists the goods that cannot be bought in a centred popup. It uses
 * the shared goods-list layout and ConfirmbzAdapter, and its single button just closes it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.old.adapter.ConfirmbzAdapter;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 提交订单后列出库存不足或不可换购的商品
 */
public class SubmitOrderStockOverPopupWindow extends CenterPopupView {
    private final OrderConfirmBean bean;

    public SubmitOrderStockOverPopupWindow(Context context, OrderConfirmBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_goods_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("以下商品无法购买");
        RecyclerView rcvGoods = findViewById(R.id.rcv_goods);
        ConfirmbzAdapter adapter = new ConfirmbzAdapter();
        rcvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvGoods.setAdapter(adapter);
        // Rows come from getNotEnoughGoodsIds(), so the adapter must accept that list's element
        // type; setting data after setAdapter shows the rows straight away.
        adapter.setNewData(bean.getNotEnoughGoodsIds());
        findViewById(R.id.btn_i_know).setOnClickListener(v -> dismiss());
    }
}
