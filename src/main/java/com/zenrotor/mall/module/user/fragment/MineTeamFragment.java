/*
 * Shows the members of one team level as a list. newInstance stores the level in the arguments,
 * initData asks the presenter for page 1 sorted by ordertotal descending, and the presenter hands
 * the rows back through bindTeamDataToUI. The fragment must be made through newInstance, because
 * initData reads "level" from getArguments() and would fail with no arguments.
 */
package com.zenrotor.mall.module.user.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.MineTeamFragmentView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.MineTeamFragmentPresenter;

import java.util.List;

import butterknife.BindView;

/**
 * 我的团队中一级的成员列表
 */
public class MineTeamFragment extends KBaseFragment<MineTeamFragmentPresenter> implements MineTeamFragmentView {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    /**
     * Built with the fragment, not with the view, so the same adapter is attached again each time
     * initView runs for a new view.
     */
    private MineTeamadpter adapter = new MineTeamadpter(false);

    public static MineTeamFragment newInstance(int level) {
        MineTeamFragment fragment = new MineTeamFragment();
        Bundle args = new Bundle();
        // Key "level" must match the key initData reads.
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_team;
    }

    @Override
    protected void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(mContext));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Only page 1 is ever requested here, sorted by the "ordertotal" field in "desc" order.
        presenter.getMineTeamData(getArguments().getInt("level"), true, 1, "ordertotal", "desc");
    }

    @Override
    public MineTeamFragmentPresenter initPresenter() {
        return new MineTeamFragmentPresenter(this);
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> rows) {
        adapter.setNewData(rows);
    }
}
