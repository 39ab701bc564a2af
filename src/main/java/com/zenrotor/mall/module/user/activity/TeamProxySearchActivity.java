/*
 * Searches the user's team members by keyword. A tap on the search view sends the typed text to
 * the presenter, which answers through bindTeamDataToUI, and the adapter's rows are then replaced
 * with the result. The list stays empty until the first search.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.TeamProxySearchPresenter;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 按关键字搜索团队成员
 */
public class TeamProxySearchActivity extends KBaseActivity<TeamProxySearchPresenter> implements TeamProxySearchView {
    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    private MineTeamadpter adapter = new MineTeamadpter(true);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_team_proxy_search;
    }

    @Override
    protected void initView() {
        initToolBar(true, "搜索团队成员");
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        // Only the keywords change between taps; the other four arguments are fixed values,
        // including the strings ordertotal and desc.
        presenter.getMineTeamData(1, 1, etKeywords.getText().toString(), "ordertotal", "desc");
    }

    @Override
    protected void initData() {

    }

    @Override
    public TeamProxySearchPresenter initPresenter() {
        return new TeamProxySearchPresenter(this);
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> rows) {
        // Replaces earlier rows instead of appending to them.
        adapter.setNewData(rows);
    }
}
