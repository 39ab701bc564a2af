/*
 * Shows withdrawal detail rows for the condition extra set by jumpWithDrawDetailsActivity, one
 * page at a time. initData asks for page 1, and each load-more tap asks for the next page with the
 * same condition. bindWithDrawDetailsListDataToUI replaces the list for page 1 and appends later
 * pages.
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
import com.zenrotor.mall.module.inside.adapter.WithDrawDetailsAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawDetailsPresenter;

import java.util.List;

/**
 * 提现明细，按条件分页
 */
public class WithDrawDetailsActivity extends KBaseActivity<WithDrawDetailsPresenter> implements WithDrawDetailsView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private WithDrawDetailsAdapter adapter;
    /**
     * Starts at 1 and only grows, so within this screen page 1 is only ever the initial load.
     */
    private int page = 1;

    public static void jumpWithDrawDetailsActivity(Activity activity, String condition) {
        Intent intent = new Intent(activity, WithDrawDetailsActivity.class);
        intent.putExtra("condition", condition);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "提现明细");
        adapter = new WithDrawDetailsAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.getWithDrawDetailsList(page, getIntent().getStringExtra("condition"));
    }

    @Override
    public WithDrawDetailsPresenter initPresenter() {
        return new WithDrawDetailsPresenter(this);
    }

    @OnClick(R.id.tv_load_more)
    public void onClick(View view) {
        // The pre-increment sends the new page number, so after two taps the request is for page 3
        // and its rows are appended. The condition is read from the intent again on each tap.
        presenter.getWithDrawDetailsList(++page, getIntent().getStringExtra("condition"));
    }

    @Override
    public void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean> rows) {
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
    }
}
