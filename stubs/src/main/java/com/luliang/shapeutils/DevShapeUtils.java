// Stand-in for luliang shapeutils DevShapeUtils: builds a GradientDrawable (shape type, corner radii
// in dp, solid color resource) and sets it as a view's background.
package com.luliang.shapeutils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DevShapeUtils {
    private final int mShape;
    private final float[] mRadii = new float[4];   // top-left, top-right, bottom-right, bottom-left (dp)
    private int mSolidColorRes;
    private boolean mHasSolid;

    private DevShapeUtils(int shape) {
        mShape = shape;
    }

    /** The shape type as GradientDrawable counts it: 0 rectangle, 1 oval, 2 line, 3 ring. */
    public static DevShapeUtils shape(int shape) {
        return new DevShapeUtils(shape);
    }

    public DevShapeUtils radius(float radius) {
        java.util.Arrays.fill(mRadii, radius);
        return this;
    }

    public DevShapeUtils trRadius(float radius) {
        mRadii[1] = radius;
        return this;
    }

    public DevShapeUtils blRadius(float radius) {
        mRadii[3] = radius;
        return this;
    }

    public DevShapeUtils solid(int colorRes) {
        mSolidColorRes = colorRes;
        mHasSolid = true;
        return this;
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        float d = view.getResources().getDisplayMetrics().density;
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = mRadii[i] * d;
        drawable.setCornerRadii(radii);
        if (mHasSolid) drawable.setColor(view.getContext().getColor(mSolidColorRes));
        view.setBackground(drawable);
    }
}
