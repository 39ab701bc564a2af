/*
 * Shows a summary row above a list of performance figures for the current year. Both lists use
 * PerformanceAdapter with the same type read from the launching intent, so they show matching
 * columns. initData asks the presenter for the total and for the year's list. Each result arrives
 * through its own bind method and replaces that adapter's data.
 */
package com.zenrotor.mall.module.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.PerformanceAdapter;
import com.zenrotor.mall.module.user.contact.MinePerformanceView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.module.user.presenter.MinePerformancePresenter;
import com.zenrotor.mall.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

/**
 * 我的业绩：合计一行，下面是今年按月的业绩；intent 的 type 选列（0 收益/提现，1 退款/取消）
 */
public class MinePerformanceActivity extends KBaseActivity<MinePerformancePresenter> implements MinePerformanceView {
    @BindView(R.id.rcv_total)
    RecyclerView rcvTotal;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    private PerformanceAdapter totalAdapter;
    private PerformanceAdapter listAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_performance;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的业绩");
        // A missing extra falls back to 0.
        int type = getIntent().getIntExtra("type", 0);
        totalAdapter = new PerformanceAdapter(new ArrayList<>(), type);
        listAdapter = new PerformanceAdapter(new ArrayList<>(), type);
        rcvTotal.setLayoutManager(new LinearLayoutManager(this));
        rcvTotal.setAdapter(totalAdapter);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {
        presenter.getPerformanceTotal();
        // The year is formatted from the current time with the pattern yyyy, giving a four-digit
        // year string.
        presenter.getPerformanceList(DateUtils.convertToString(System.currentTimeMillis(), "yyyy"));
    }

    @Override
    public MinePerformancePresenter initPresenter() {
        return new MinePerformancePresenter(this);
    }

    @Override
    public void bindPerformanceTotalDataToUI(PerformanceTotalBean data) {
        // The single total is wrapped in a one-item list so it can be shown by the same adapter
        // type as the list below.
        totalAdapter.setNewData(Collections.singletonList(data));
    }

    @Override
    public void bindPerformanceListDataToUI(List<PerformanceTotalBean> data) {
        listAdapter.setNewData(data);
    }
}
