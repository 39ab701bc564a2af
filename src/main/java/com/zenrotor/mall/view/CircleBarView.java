/*
 * Draws a ring-shaped progress arc. setProgressNum drives a ValueAnimator that writes progress and
 * invalidates the view on every frame, and onDraw turns that percentage into a sweep angle.
 */
package com.zenrotor.mall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;

/**
 * 圆形进度条：setProgressNum 在 time 毫秒内从 0 画到 progressNum%
 */
public class CircleBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dip2px(context, 3));
        paint.setColor(getResources().getColor(R.color.coloreb6f82));
    }

    public void setProgressNum(float progressNum, int time) {
        // Each call builds a new animator that starts from 0, so a later call restarts the sweep
        // instead of continuing from the value now shown.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progressNum).setDuration(time);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so the oval is inset by half the stroke width to keep
        // the whole ring inside the view bounds.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is the top of the circle, and the sweep is progress/100 of a full turn. For
        // example, progress 25 gives 90 degrees, a clockwise quarter.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
    }
}
