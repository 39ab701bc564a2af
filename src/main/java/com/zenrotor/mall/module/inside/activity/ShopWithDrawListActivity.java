/*
 * Lists shop withdrawal records filtered by a status passed in the launch intent. initData fetches
 * page 1 and the load-more button fetches the next page. bindShopWithDrawListDataToUI replaces the
 * adapter data on page 1 and appends on later pages.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.adapter.ShopWithDrawAdapter;
import com.zenrotor.mall.module.inside.contact.ShopWithDrawListView;
import com.zenrotor.mall.module.inside.entity.ShopWithDrawBean;
import com.zenrotor.mall.module.inside.presenter.ShopWithDrawListPresenter;

/**
 * 店铺提现记录，按状态分页
 */
public class ShopWithDrawListActivity extends KBaseActivity<ShopWithDrawListPresenter> implements ShopWithDrawListView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private ShopWithDrawAdapter adapter;
    /**
     * Page most recently requested; it is advanced before each load-more request so the callback
     * knows to append.
     */
    private int page = 1;

    /**
     * The status extra is read back on every request.
     */
    public static void jumpShopWithDrawListActivity(Activity activity, String status) {
        Intent intent = new Intent(activity, ShopWithDrawListActivity.class);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "店铺提现");
        // Empty until the first page arrives.
        adapter = new ShopWithDrawAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.getWithDrawList(getIntent().getStringExtra("status"), page);
    }

    @Override
    public ShopWithDrawListPresenter initPresenter() {
        return new ShopWithDrawListPresenter(this);
    }

    @OnClick(R.id.tv_load_more)
    public void onClick(View view) {
        // Pre-increment: starting from 1, the first tap asks for page 2 and the second for page 3.
        presenter.getWithDrawList(getIntent().getStringExtra("status"), ++page);
    }

    @Override
    public void bindShopWithDrawListDataToUI(BQJListResponse<ShopWithDrawBean> data) {
        // Example: page 1 replaces any rows, and the reply for page 2 is added after them.
        if (page == 1) {
            adapter.setNewData(data.getRows());
        } else {
            adapter.addData(data.getRows());
        }
    }
}
