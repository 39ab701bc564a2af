/*
 * Five-star rating view whose rate runs from 0 to 10. onDraw paints five stars in the first color
 * and clips a second-color copy over each to show how full it is; onTouchEvent turns the finger's
 * x into a new rate and reports changes to the listener. setRate only redraws and does not call
 * the listener.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenrotor.mall.R;

/**
 * 五颗星的评分控件，rate 为 0~10，每颗星 2 分（单数为半颗星）；手指点按或滑动改变评分
 */
public class StarRatingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float starSize;
    private float rate;
    private OnRateChangeListener onRateChangeListener;

    public interface OnRateChangeListener {
        void onRateChange(float rate);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24dp in pixels; it sets both the glyph size and the preferred view size.
        starSize = 24 * getResources().getDisplayMetrics().density;
        paint.setTextSize(starSize);
    }

    public void setRate(float rate) {
        this.rate = rate;
        invalidate();
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is five stars wide by 1.3 stars tall, e.g. at density 3 a star is 72 px,
        // giving 360 by 93.
        setMeasuredDimension(resolveSize((int) (starSize * 5), widthMeasureSpec), resolveSize((int) (starSize * 1.3f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars are spaced by the actual width, not starSize, so a wider view spreads them apart.
        float step = getWidth() / 5f;
        for (int i = 0; i < 5; i++) {
            float left = i * step;
            paint.setColor(getContext().getColor(R.color.colorc4c4c4));
            canvas.drawText("★", left, starSize, paint);
            // Fill fraction of star i: with rate 7 and i = 3, 7 - 6 = 1, clamped to 0..2 and
            // halved, gives 0.5, a half star.
            float filled = Math.min(Math.max(rate - i * 2, 0), 2) / 2;
            if (filled > 0) {
                // save and restore keep each clip from narrowing the stars drawn after it.
                canvas.save();
                canvas.clipRect(left, 0, left + step * filled, getHeight());
                paint.setColor(getContext().getColor(R.color.coloreb6f82));
                canvas.drawText("★", left, starSize, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // A touch at 37% of the width gives 3.7, rounded up to 4, which is two full stars;
            // touches left or right of the view clamp to 0 or 10. Touch always yields whole
            // numbers, though setRate accepts fractions.
            float newRate = Math.min(10, Math.max(0, (float) Math.ceil(event.getX() / getWidth() * 10)));
            if (newRate != rate) {
                setRate(newRate);
                if (onRateChangeListener != null) {
                    onRateChangeListener.onRateChange(newRate);
                }
            }
        }
        // Consumes every event so the view keeps receiving the MOVE events of the gesture.
        return true;
    }
}
