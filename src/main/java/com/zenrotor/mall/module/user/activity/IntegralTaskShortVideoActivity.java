/*
 * Shows a list of short videos and, when the user has a video task, a points countdown that claims
 * the reward when it ends. initData asks the presenter for the task state and the video list. The
 * presenter answers through bindIntegralTaskDataToUI and bindShortVideoDataToUI. Likes are toggled
 * on screen first and then reported to the presenter. The countdown view runs a timer that
 * onDestroy cancels.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.HomeShortVideoListAdapter;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.module.user.presenter.IntegralTaskShortVideoPresenter;
import com.zenrotor.mall.module.user.presenter.IntegralTaskShortVideoView;
import com.zenrotor.mall.view.IntegralBuyGoodsAnimView;

import java.util.List;

import butterknife.BindView;

/**
 * 看短视频领积分：视频列表，有任务时倒计时，结束后领取积分
 */
public class IntegralTaskShortVideoActivity extends KBaseActivity<IntegralTaskShortVideoPresenter> implements IntegralTaskShortVideoView {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.view_integral_anim)
    IntegralBuyGoodsAnimView viewIntegralAnim;
    private HomeShortVideoListAdapter adapter = new HomeShortVideoListAdapter(false, true);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_task_short_video;
    }

    @Override
    protected void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
        // Only taps on the like control are handled; other child clicks inside an item do nothing
        // here.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.ll_short_video_like) {
                GoodsShortVideoBean item = adapter.getItem(position);
                // Flips the status first, then adjusts the count from the new status. For example,
                // an unliked video with 5 likes becomes liked with 6, and a second tap gives 5
                // again. The row is redrawn without waiting for the server.
                item.setLikeStatus(!item.isLikeStatus());
                item.setLikeCount(item.getLikeCount() + (item.isLikeStatus() ? 1 : -1));
                presenter.shortVideoLike(item.getId(), item.isLikeStatus());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.videoTaskGetIntegral();
        presenter.getShortVideoList();
    }

    @Override
    public IntegralTaskShortVideoPresenter initPresenter() {
        return new IntegralTaskShortVideoPresenter(this);
    }

    @Override
    public void bindIntegralTaskDataToUI(int myPoints, int pointsUnit, boolean pointVideoTaskFlag, boolean completeFlag, int seconds, int rewardPoint, boolean pointPayStartFlag) {
        // Without a video task, the countdown view keeps the visibility the layout gives it and no
        // timer is set up.
        if (!pointVideoTaskFlag) {
            return;
        }
        viewIntegralAnim.setVisibility(View.VISIBLE);
        // When the countdown finishes, the presenter claims the reward points; onTick does nothing
        // here.
        viewIntegralAnim.setData(seconds, rewardPoint, myPoints, pointsUnit, completeFlag, new IntegralBuyGoodsAnimView.CallbackListenner() {
            @Override
            public void onTick(int second) {
            }

            @Override
            public void onFinished() {
                presenter.integralReceiver();
            }
        });
    }

    @Override
    public void bindShortVideoDataToUI(List<GoodsShortVideoBean> rows, boolean hasNextPage) {
        adapter.setNewData(rows);
        // Statistics are reported after each list load, once the rows are already in the adapter.
        presenter.shortVideoStatistics();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown view's timer before the base class tears the screen down.
        viewIntegralAnim.cancelTimer();
        super.onDestroy();
    }
}
