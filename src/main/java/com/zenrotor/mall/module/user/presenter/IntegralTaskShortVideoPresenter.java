/*
 * Drives the short-video points-task screen. It fetches the video list and the points-task status
 * from the server and passes them to the bound view. It also reports plays, likes and points
 * claims. The reward points, the pay-start flag and the total score are cached in fields from the
 * task-status response so callers can read them later through the getters. They keep their
 * defaults of zero and false until videoTaskGetIntegral gets a code-0 reply. The callbacks that
 * update the view return first if the view is null.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.module.main.entity.PointsTaskVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoResponseBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;

public class IntegralTaskShortVideoPresenter extends KBasePresenter<IntegralTaskShortVideoView> {

    /**
     * Member's point total, copied from getMyPoints of the latest successful task-status response;
     * zero before that.
     */
    private int totalScore;
    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Points granted for the task as reported by the server; zero until the first successful
     * status call.
     */
    private int rewardPoint;
    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    /**
     * Pay-start flag from the same task-status response; false until it is set there.
     */
    private boolean pointPayStartFlag;
    public boolean isPointPayStartFlag() {
        return pointPayStartFlag;
    }

    public void setPointPayStartFlag(boolean pointPayStartFlag) {
        this.pointPayStartFlag = pointPayStartFlag;
    }

    public IntegralTaskShortVideoPresenter(IntegralTaskShortVideoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Sends a statistics ping for the member id read through BQJSPUtils, with the fixed value 2;
     * the reply is not passed to the view.
     */
    public void shortVideoStatistics(){
        ModuleMainApiManager.shortVideoStatistics(BQJSPUtils.getMemberId(view.getContext()),2, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {

            }
        });
    }

    /**
     * Sends the like or unlike state for one video id; the view is not updated from the reply.
     */
    public void shortVideoLike(String id, boolean like){
        ModuleMainApiManager.goodsShortVideoLike(id, like, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {
                int code = response.body().getCode();
            }
        });
    }

    /**
     * 短视频任务获得积分
     */
    public void videoTaskGetIntegral(){
        ModuleMainApiManager.videoTaskGetIntegral(new JsonCallback<BQJResponse<PointsTaskVideoBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<PointsTaskVideoBean>> response) {
                // The view may be detached while the request is in flight, so the callback stops
                // before touching it.
                if (view == null) return;
                // Only code 0 counts as success; other codes leave the cached fields and the UI
                // unchanged.
                if(response.body().getCode() == 0){
                    // The fields are set before binding, so the getters already return this
                    // response's values by the time bindIntegralTaskDataToUI runs.
                    setRewardPoint(response.body().getData().getRewardPoint());
                    setPointPayStartFlag(response.body().getData().isPointPayStartFlag());
                    setTotalScore(response.body().getData().getMyPoints());
                    view.bindIntegralTaskDataToUI(response.body().getData().getMyPoints(),
                            response.body().getData().getPointsUnit(),
                            response.body().getData().isPointVideoTaskFlag(),
                            response.body().getData().isCompleteFlag(),
                            response.body().getData().getSeconds(),
                            response.body().getData().getRewardPoint(),
                            response.body().getData().isPointPayStartFlag());
                }
            }
        });
    }

    /**
     * 获取短视频列表
     */
    public void getShortVideoList(){
        // Requests the list with the fixed source tag "from_shop"; unlike the task-status call,
        // this callback is built with the view's context.
        ModuleMainApiManager.getGoodsShortVideList("from_shop", new JsonCallback<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>>(view.getContext()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>> response) {
                if (view == null) return;
                if(response.body().getCode() == 0){
                    // The rows and the has-next-page flag go to the view together, so paging can
                    // stop when the flag is false.
                    view.bindShortVideoDataToUI(response.body().getData().getRows(),response.body().getData().isHasNextPage());
                    // The global sound flag is taken from the server only for logged-in users;
                    // otherwise MyApplication.shortVideoVolumeFlag keeps its current value.
                    if(BQJSPUtils.isLogin(view.getContext())){
                        MyApplication.shortVideoVolumeFlag = response.body().getData().isSound();
                    }
                }
            }
        });
    }

    /**
     * Calls the points-claim endpoint; the reply code is read but not passed on, so the view gets
     * no result from this call.
     */
    public void integralReceiver(){
        ModuleUserApi.integralReceiver(new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BQJResponse<Object>> response) {
                int code = response.body().getCode();
            }
        });
    }
}
