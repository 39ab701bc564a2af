/*
 * Shows a two-column grid of goods filtered by the intent extras. initView sets up the grid and
 * its click handlers, and initData asks the presenter for page 1 of the filtered list. The
 * presenter answers through bindGoodsListDataToUI, which replaces the grid contents. Tapping a
 * card opens the goods detail page; tapping its cart or subscribe control asks the presenter to
 * snap the goods up, and snapUpSuccess then opens the sku chooser dialog.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.GridGoodsAdapter;
import com.zenrotor.mall.module.main.contact.GoodsClassView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.presenter.GoodsClassPresenter;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;

import java.util.List;

import butterknife.BindView;

/**
 * 商品分类列表：intent 带 title、classify、searchType、inputContext、searchTypeVal
 */
public class GoodsClassActivity extends KBaseActivity<GoodsClassPresenter> implements GoodsClassView {
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;

    private final GridGoodsAdapter gridGoodsAdapter = new GridGoodsAdapter(true);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_class;
    }

    @Override
    protected void initView() {
        initToolBar(true, getIntent().getStringExtra("title"));
        rcvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rcvGoods.setAdapter(gridGoodsAdapter);
        // getItem(position) reads the adapter's current data, so the goods id matches the row
        // shown when the tap happened.
        gridGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("goodsId", gridGoodsAdapter.getItem(position).getGoodsId());
            startActivity(intent);
        });
        gridGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeGoodsBean.GoodsBean item = gridGoodsAdapter.getItem(position);
            // Only the cart icon and the subscribe text react; taps on other child views of a card
            // are ignored.
            if (view.getId() == R.id.img_add_cart || view.getId() == R.id.tv_subscribe) {
                // One snapUp call serves both controls and they differ only by type: img_add_cart
                // passes 1 and tv_subscribe passes 2.
                presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), view.getId() == R.id.img_add_cart ? 1 : 2,
                        item.getInventoryAmount(), item.getName(), null);
            }
        });
    }

    @Override
    protected void initData() {
        // Always asks for page 1; any extra missing from the intent is passed as null, because
        // getStringExtra returns null for absent keys.
        presenter.getGoodsListByFilter(1, getIntent().getStringExtra("classify"), getIntent().getStringExtra("searchType"),
                getIntent().getStringExtra("inputContext"), getIntent().getStringExtra("searchTypeVal"));
    }

    @Override
    public GoodsClassPresenter initPresenter() {
        return new GoodsClassPresenter(this);
    }

    @Override
    public void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> rows) {
        // setNewData replaces the whole list, so each response discards the earlier rows instead
        // of appending to them.
        gridGoodsAdapter.setNewData(rows);
    }

    @Override
    public void snapUpSuccess(GoodsSkuBean goodsSkuBean, String goodsId, String pic, double price, int type, int totalInventory, String name) {
        // The chooser is built from the type, goodsId, name and sku data with page type 0.
        // Keyboard shifting, auto focus and soft-input opening are turned off for the popup.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(new MutilSkuChooseDialog(this, new ChooseSpeceBean(type, goodsId, name, goodsSkuBean, 0)))
                .show();
    }
}
