/*
 * A TextView that counts through integers. setFromAndEndNumber and setDuration only store their
 * values, and start animates between them, writing each intermediate value as text.
 */
package com.zenrotor.mall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字在 duration 毫秒内从 from 滚动到 end
 */
public class NumberScrollTextView extends TextView {
    private int from;
    private int end;
    private long duration;

    public NumberScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFromAndEndNumber(int from, int end) {
        this.from = from;
        this.end = end;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The settings must be given before start is called; if none were set, from, end and duration
     * are all 0.
     */
    public void start() {
        ValueAnimator animator = ValueAnimator.ofInt(from, end).setDuration(duration);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
