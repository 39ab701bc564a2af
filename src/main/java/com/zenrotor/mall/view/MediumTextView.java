/*
 * Draws text with a thin stroke around each glyph so it looks heavier than a normal weight. The
 * stroke width comes from a styled attribute in pixels, defaults to 0.6 pixels and can be changed
 * at runtime. onDraw applies it to the view's paint before every draw.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrotor.mall.R;

public class MediumTextView extends AppCompatTextView {

    private float strokeWidth = 0.6f;

    /**
     * This constructor reads no attributes, so the width stays at 0.6 pixels.
     */
    public MediumTextView(Context context) {
        super(context);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getDimension returns pixels, converting dp or sp values by the display metrics, and the
        // field's current value is the fallback when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextViewStyle);
        // The two-argument constructor, used when a layout inflates the view, reads it through this
        // one.
        strokeWidth = array.getDimension(R.styleable.MediumBoldTextViewStyle_mediumStrokeWidth, strokeWidth);
        array.recycle();
    }

    /**
     *
     * @param strokeWidth 描边宽度（像素）
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Redraws so that onDraw applies the new width.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setStrokeWidth(strokeWidth);
        // FILL_AND_STROKE fills each glyph and also strokes its outline, which thickens it; it is
        // set before super.onDraw so TextView draws with it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
