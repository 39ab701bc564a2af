/*
 * Shows the list of applications to change distributor. The presenter is asked for page 1 at
 * startup and passes the rows to bindApplyModifyAgentListDataToUI, which puts them into the
 * adapter that initView attached to the list.
 */
package com.zenrotor.mall.module.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.ApplyModifyAgentAdapter;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.presenter.ApplyModifyAgentListPreserter;

import java.util.List;

import butterknife.BindView;

/**
 * 修改分销商的申请列表
 */
public class ApplyModifyAgentListActivity extends KBaseActivity<ApplyModifyAgentListPreserter> implements ApplyModifyAgentListView {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    /**
     * Created with the activity, so the adapter already exists when initView attaches it and when
     * results arrive.
     */
    private ApplyModifyAgentAdapter adapter = new ApplyModifyAgentAdapter();

    @Override
    protected int setLayoutId() {
        // Uses the shared single-list layout, whose RecyclerView id is rcv_list.
        return R.layout.activity_user_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "修改分销商申请");
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Only page 1 is requested; this screen loads no further pages.
        presenter.getApplyModifyAgentList(1);
    }

    @Override
    public ApplyModifyAgentListPreserter initPresenter() {
        return new ApplyModifyAgentListPreserter(this);
    }

    @Override
    public void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> rows) {
        // Replaces the adapter's rows instead of appending to them.
        adapter.setNewData(rows);
    }
}
