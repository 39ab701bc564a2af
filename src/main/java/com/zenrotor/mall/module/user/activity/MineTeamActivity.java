/*
 * Shows the user's team as two pages, direct and indirect, in a ViewPager. Each page is a
 * MineTeamFragment built with level 1 or 2. The two labels above the pager act as tabs that switch
 * pages, and a search entry opens TeamProxySearchActivity. When bindMineTeamDataToUI receives the
 * four counts, it sets them as the adapter's page titles and copies those titles into the labels.
 */
package com.zenrotor.mall.module.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.FragmentPagerAdapter;
import com.zenrotor.mall.module.user.contact.MineTeamView;
import com.zenrotor.mall.module.user.fragment.MineTeamFragment;
import com.zenrotor.mall.module.user.presenter.MineTeamPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的团队：人数到了之后显示直推、间推两页
 */
public class MineTeamActivity extends KBaseActivity<MineTeamPresenter> implements MineTeamView {
    @BindView(R.id.tv_first_team)
    TextView tvFirstTeam;
    @BindView(R.id.tv_second_team)
    TextView tvSecondTeam;
    @BindView(R.id.vp_team)
    ViewPager vpTeam;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_team;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的团队");
        // Page order matters: index 0 is the level-1 fragment and index 1 the level-2 one, and
        // both the tab clicks and the title lookups below rely on this.
        List<Fragment> fragments = Arrays.asList(MineTeamFragment.newInstance(1), MineTeamFragment.newInstance(2));
        // Titles start as an empty list and are filled in only once the counts arrive.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), fragments);
        vpTeam.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.tv_first_team, R.id.tv_second_team, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_first_team:
                vpTeam.setCurrentItem(0);
                break;
            case R.id.tv_second_team:
                vpTeam.setCurrentItem(1);
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, TeamProxySearchActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public MineTeamPresenter initPresenter() {
        return new MineTeamPresenter(this);
    }

    @Override
    public void bindMineTeamDataToUI(int firstAgentCount, int firstMemberCount, int secondAgentCount, int secondMemberCount) {
        // Titles are built from the counts. For example, 3 agents and 10 members in the direct
        // team give 直推：推广员3 会员10.
        pagerAdapter.setNewTitles(Arrays.asList("直推：推广员" + firstAgentCount + " 会员" + firstMemberCount,
                "间推：推广员" + secondAgentCount + " 会员" + secondMemberCount));
        // The labels read their text back from the adapter, so they always match the page titles
        // just set.
        tvFirstTeam.setText(pagerAdapter.getPageTitle(0));
        tvSecondTeam.setText(pagerAdapter.getPageTitle(1));
    }
}
