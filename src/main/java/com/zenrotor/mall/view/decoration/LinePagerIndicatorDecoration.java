/*
 * Draws a centred row of short lines near the bottom edge of a RecyclerView, one per adapter item,
 * and highlights the line of the leftmost child that is still visible.
 */
package com.zenrotor.mall.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向分页列表底部的线形页码指示：每页一段短线，当前页高亮
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A null adapter counts as zero items, and with zero or one item no indicator is drawn.
        if (count < 2) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        float length = 16 * density;
        float gap = 4 * density;
        // Centres the row. For example, 3 items at density 2 give lines of 32 and gaps of 8, a
        // total of 3*32+2*8 = 112, so startX = (width-112)/2.
        float startX = (parent.getWidth() - count * length - (count - 1) * gap) / 2;
        float y = parent.getHeight() - 4 * density;
        int active = 0;
        // Takes the first child, in child order, whose right edge lies past the left padding; if
        // no child qualifies, active stays 0.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getRight() > parent.getPaddingLeft()) {
                active = parent.getChildAdapterPosition(child);
                break;
            }
        }
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? 0xffeb6f82 : 0x66000000);
            float x = startX + i * (length + gap);
            c.drawLine(x, y, x + length, y, paint);
        }
    }
}
