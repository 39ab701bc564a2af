/*
 * Lists team details page by page, filtered by a search word. initData loads page 1 with an empty
 * word. The search button restarts at page 1 and load more moves to the next page, and both send
 * the field's current text. Rows come back through bindTeamDetailsDataToUI, which replaces the
 * list for page 1 and appends otherwise.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.TeamDetailsAdapter;
import com.zenrotor.mall.module.inside.contact.TeamDetailsView;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.zenrotor.mall.module.inside.presenter.TeamDetailsPresenter;

import java.util.List;

/**
 * 团队明细，可按关键字搜索
 */
public class TeamDetailsActivity extends KBaseActivity<TeamDetailsPresenter> implements TeamDetailsView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private TeamDetailsAdapter adapter;
    /**
     * Changed before each request, then read by bindTeamDetailsDataToUI to choose between
     * replacing and appending the rows.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inside_search_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "团队明细");
        adapter = new TeamDetailsAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.getMineTeamDetails("", page);
    }

    @Override
    public TeamDetailsPresenter initPresenter() {
        return new TeamDetailsPresenter(this);
    }

    @OnClick({R.id.tv_search, R.id.tv_load_more})
    public void onClick(View view) {
        // Example: at page 3, load more sends 4 and search sends 1. Text typed without pressing
        // search is still used by the next load more.
        page = view.getId() == R.id.tv_search ? 1 : page + 1;
        presenter.getMineTeamDetails(etSearch.getText().toString(), page);
    }

    @Override
    public void bindTeamDetailsDataToUI(List<MineTeamDetailsBean.RowsBean> rows) {
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
    }
}
