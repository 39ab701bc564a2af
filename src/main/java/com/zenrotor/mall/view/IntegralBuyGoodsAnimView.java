/*
 * Shows the points earned after a purchase, either after a countdown or at once. setData cancels
 * any running countdown, inflates a fresh content tree and then picks a path. If the task is
 * unfinished and seconds remain, it widens a pill with the money value, runs a progress ring and a
 * per-second countdown reported to the listener. At the end it plays a gold GIF once, pops a
 * "+rewards" label and counts the total up. Otherwise it hides the pill and counts the total up
 * right away.
 */
package com.zenrotor.mall.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 类描述： 购买商品后的积分动画view
 */
public class IntegralBuyGoodsAnimView extends RelativeLayout {
    private Context mContext;
    CircleBarView progressView;
    ImageView imgCenter;
    ImageView imgGifGoldTurn;
    TextView tvGetIntegral;
    LinearLayout llNumText, llFlexibleContainer, llFlexible;
    TextView tvMoney;
    NumberScrollTextView tvTotalPoints;
    /**
     * Non-null only while a countdown runs; onFinish and cancelTimer both reset it to null.
     */
    CountDownTimer timer;
    private boolean completeFlag;
    /**
     * Countdown length in whole seconds; zero or less skips the countdown path.
     */
    private int second;
    private int rewards;
    private int totalPoints;
    /**
     * Divisor that turns totalPoints into the money value shown in the pill.
     */
    private int pointsUnit;
    private CallbackListenner callbackListenner;

    public interface CallbackListenner {
        /**
         * Receives the whole seconds left, rounded down from the timer's milliseconds.
         */
        void onTick(int second);

        void onFinished();
    }

    /**
     * Cancels a running countdown, rebuilds the content and then starts. The listener must be
     * non-null when completeFlag is false and second is above 0, because the timer calls it without
     * a check.
     */
    public void setData(int second, int rewards, int totalPoints, int pointsUnit, boolean completeFlag, CallbackListenner callbackListenner) {
        // Stopping the old timer first keeps its ticks and finish from reaching views that
        // initView is about to replace.
        cancelTimer();
        this.second = second;
        this.rewards = rewards;
        this.totalPoints = totalPoints;
        this.pointsUnit = pointsUnit;
        this.completeFlag = completeFlag;
        this.callbackListenner = callbackListenner;
        // initView must run before initData, which uses the views it looks up.
        initView();
        initData();
    }

    public void cancelTimer() {
        // Does nothing when no countdown is running, so repeated calls are harmless.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public IntegralBuyGoodsAnimView(Context context) {
        super(context);
        mContext = context;
    }

    public IntegralBuyGoodsAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initView() {
        // Inflated with no root, so the added view takes this RelativeLayout's default layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_integral_buy_goods_anim, null);
        progressView = view.findViewById(R.id.progressBar);
        imgCenter = view.findViewById(R.id.img_center);
        imgGifGoldTurn = view.findViewById(R.id.img_gif_gold_turn);
        tvGetIntegral = view.findViewById(R.id.tv_get_integral);
        llNumText = view.findViewById(R.id.ll_number_text);
        llFlexibleContainer = view.findViewById(R.id.ll_flexible_container);
        llFlexible = view.findViewById(R.id.ll_flexible);
        tvMoney = view.findViewById(R.id.tv_money);
        tvTotalPoints = view.findViewById(R.id.tv_total_points);
        // Clearing earlier content makes each setData leave exactly one content tree.
        if (this.getChildCount() > 0)
            this.removeAllViews();
        this.addView(view);
        ShapeUtils.shapeFillet(llFlexible, 30, R.color.colorblack40);
    }

    private void gifPlay() {
        // The view's context must be an Activity or the cast throws, and Glide rejects a destroyed
        // Activity, hence the check.
        if (!((Activity) getContext()).isDestroyed()) {
            if (mContext != null) {
                Glide.with(this).asGif().load(R.mipmap.gif_gold_turn).into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                        imgGifGoldTurn.setVisibility(VISIBLE);
                        imgGifGoldTurn.setImageDrawable(resource);
                        // With one loop the end callback fires after a single play, and that
                        // callback drives the rest of the sequence.
                        resource.setLoopCount(1);
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);

                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                imgGifGoldTurn.setVisibility(GONE);
                                tvGetIntegral.setText("+" + rewards);
                                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tvGetIntegral, "scaleX", 0.0f, 1f);
                                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tvGetIntegral, "scaleY", 0.0f, 1f);
                                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(tvGetIntegral, "alpha", 0.0f, 1.0f);
                                AnimatorSet set = new AnimatorSet();
                                set.playTogether(objectAnimator1, objectAnimator2, objectAnimator3);
                                set.setDuration(1000);
                                set.setInterpolator(new AccelerateDecelerateInterpolator());
                                set.start();
                                // The 1200 ms delay outlasts the 1000 ms pop-in, so the label is
                                // fully shown before it is reversed and hidden.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        /*
                                         * 美化效果，带看清+号后积分才变化
                                         * */
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            set.setDuration(100);
                                            set.reverse();
                                        }
                                        tvGetIntegral.setAlpha(0);
                                        llNumText.setVisibility(VISIBLE);
                                        // Counts from zero to the new total over one second; for
                                        // example 500 points plus 20 rewards counts from 0 to 520.
                                        tvTotalPoints.setFromAndEndNumber(0, totalPoints + rewards);
                                        tvTotalPoints.setDuration(1000);
                                        tvTotalPoints.start();
                                    }
                                }, 1200);
                            }
                        });
                        resource.start();
                    }
                });
            }
        }
    }

    private void initData() {
        // Only an unfinished task with time left gets the countdown; a completed task, or a second
        // of zero, goes to the else branch.
        if (!completeFlag && second > 0) {
            // Widens the pill from 54 to 144 dp to make room for the money value.
            setWidthAnimation(llFlexible, 54, 144);
            imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_wealth);
            // The division is done in double, so 1234 points with a unit of 100 passes 12.34 to
            // DoubleArith.round with 1; a unit of zero gives infinity here rather than an
            // exception.
            tvMoney.setText(String.valueOf(DoubleArith.round((double) totalPoints / pointsUnit, 1)));
            llFlexibleContainer.setVisibility(VISIBLE);
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(llFlexibleContainer, "scaleX", 0.0f, 1f);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(llFlexibleContainer, "scaleY", 0.0f, 1f);
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(llFlexibleContainer, "alpha", 0.0f, 1.0f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(objectAnimator1, objectAnimator2, objectAnimator3);
            set.setDuration(500);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
            // The ring gets the same millisecond count as the countdown, for example 5000 for 5
            // seconds.
            progressView.setProgressNum(100, second * 1000);
            // Ticks every second; millisUntilFinished / 1000 rounds down, so 4300 ms left is
            // reported as 4.
            timer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    callbackListenner.onTick((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    progressView.setVisibility(GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Reverses the pill's pop-in set from above, with the same API 26 limit as
                        // in gifPlay.
                        set.reverse();
                    }
                    llFlexibleContainer.setVisibility(INVISIBLE);
                    imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_circle);
                    gifPlay();
                    setWidthAnimation(llFlexible, 144, 54);
                    // The 1000 ms delay matches the shrink animation, so the pill is hidden only
                    // once it has narrowed to 54 dp.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llFlexible.setVisibility(GONE);
                        }
                    }, 1000);
                    callbackListenner.onFinished();
                    // Clearing the field lets a later cancelTimer find nothing to stop.
                    timer.cancel();
                    timer = null;
                }
            }.start();

        } else {
            // Immediate path: no pill, GIF or "+rewards" label, but the count still ends at
            // totalPoints plus rewards.
            llFlexible.setVisibility(GONE);
            imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_circle);
            llNumText.setVisibility(VISIBLE);
            tvTotalPoints.setFromAndEndNumber(0, totalPoints + rewards);
            tvTotalPoints.setDuration(1000);
            tvTotalPoints.start();
        }

    }

    private void setWidthAnimation(View v, int from, int end) {

        // Both ends go through DisplayUtils.dip2px, so from and end are given in dp. Each update
        // writes the width into the view's existing layout params, which must be non-null, and
        // requests a new layout.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(DisplayUtils.dip2px(mContext, from), DisplayUtils.dip2px(mContext, end)).setDuration(1000);
        valueAnimator.addUpdateListener(updatedAnimator -> {
            Integer value = (Integer) updatedAnimator.getAnimatedValue();
            v.getLayoutParams().width = value;
            v.requestLayout();
        });
        AnimatorSet set = new AnimatorSet();
        set.play(valueAnimator);
        // An interpolator set on the AnimatorSet applies to its child, so the width bounces as it
        // reaches the end value.
        set.setInterpolator(new BounceInterpolator());
        set.start();

    }
}
