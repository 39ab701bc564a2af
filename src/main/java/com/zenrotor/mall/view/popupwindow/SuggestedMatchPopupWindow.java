/*
 * Lists the goods bundles the order could be combined into, each row showing the bundle name and
 * its discount text. It uses the shared goods-list layout, and its only action is the button that
 * closes it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 确认订单页提示可凑成的搭配套装
 */
public class SuggestedMatchPopupWindow extends CenterPopupView {
    private final List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsGroupOptList;

    public SuggestedMatchPopupWindow(Context context, List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsGroupOptList) {
        super(context);
        this.goodsGroupOptList = goodsGroupOptList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_goods_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("推荐搭配");
        RecyclerView rcvGoods = findViewById(R.id.rcv_goods);
        rcvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // An inline BaseQuickAdapter is enough because each row sets just two texts. It reuses
        // item_order_goods and puts the discount description in the price field. The list is given
        // to the constructor, so rows appear as soon as the adapter is attached.
        rcvGoods.setAdapter(new BaseQuickAdapter<DiscountsAndActivityBean.GoodsGroupOptBean, BaseViewHolder>(R.layout.item_order_goods, goodsGroupOptList) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountsAndActivityBean.GoodsGroupOptBean item) {
                helper.setText(R.id.tv_goods_name, item.getGoodsGroupName())
                        .setText(R.id.tv_goods_price, item.getDiscountDesc());
            }
        });
        findViewById(R.id.btn_i_know).setOnClickListener(v -> dismiss());
    }
}
