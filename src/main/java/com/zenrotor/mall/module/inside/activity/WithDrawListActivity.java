/*
 * Shows withdrawal records for the condition extra set by jumpWithDrawListActivity, one page at a
 * time. initData requests page 1, and every load-more tap requests the next page with the same
 * condition. bindWithDrawListDataToUI swaps in the rows for page 1 and appends rows for later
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
import com.zenrotor.mall.module.inside.adapter.WithDrawListAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawListPresenter;

import java.util.List;

/**
 * 提现记录，按条件分页
 */
public class WithDrawListActivity extends KBaseActivity<WithDrawListPresenter> implements WithDrawListView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private WithDrawListAdapter adapter;
    /**
     * Counts up from 1 on each load-more tap and never resets within this screen, so page 1 is
     * only ever the initial load.
     */
    private int page = 1;

    public static void jumpWithDrawListActivity(Activity activity, String condition) {
        Intent intent = new Intent(activity, WithDrawListActivity.class);
        intent.putExtra("condition", condition);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "提现记录");
        adapter = new WithDrawListAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.getWithDrawList(getIntent().getStringExtra("condition"), page);
    }

    @Override
    public WithDrawListPresenter initPresenter() {
        return new WithDrawListPresenter(this);
    }

    @OnClick(R.id.tv_load_more)
    public void onClick(View view) {
        // The pre-increment sends the new number: the first tap asks for page 2, whose rows are
        // then appended. This presenter takes the condition before the page.
        presenter.getWithDrawList(getIntent().getStringExtra("condition"), ++page);
    }

    @Override
    public void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> rows) {
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
    }
}
