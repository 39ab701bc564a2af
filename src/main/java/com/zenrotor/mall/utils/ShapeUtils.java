package com.zenrotor.mall.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zenrotor.mall.R;

/**
 * 代码生成的背景：圆角、描边、渐变。颜色参数都是颜色资源 id，圆角单位 dp
 */
public class ShapeUtils {

    private static float dp(View view, float value) {
        return DisplayUtils.dip2px(view.getContext(), value);
    }

    private static int color(View view, int colorRes) {
        return view.getContext().getResources().getColor(colorRes);
    }

    private static GradientDrawable fillet(View view, float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(view, radius));
        return drawable;
    }

    public static void shapeFillet(View view, float radius, int colorRes) {
        view.setBackground(fillet(view, radius, color(view, colorRes)));
    }

    public static void shapeFilletStroke(View view, float radius, int solidColorRes, int strokeWidth, int strokeColorRes) {
        GradientDrawable drawable = fillet(view, radius, color(view, solidColorRes));
        drawable.setStroke((int) dp(view, strokeWidth), color(view, strokeColorRes));
        view.setBackground(drawable);
    }

    public static void shapeRadiu10Eb6f82(View view) {
        shapeFillet(view, 10, R.color.coloreb6f82);
    }

    public static void shapeRadiu22Eb6f82(View view) {
        shapeFillet(view, 22, R.color.coloreb6f82);
    }

    public static void shapeEb6b80(View view) {
        view.setBackground(fillet(view, 0, Color.parseColor("#eb6b80")));
    }

    public static void shapeRedBtnRadiu4(View view) {
        shapeFillet(view, 4, R.color.d42129);
    }

    public static void shapeBlackAlpha27Radiu6(View view) {
        view.setBackground(fillet(view, 6, Color.parseColor("#45000000")));
    }

    /**
     * 只有左上、右上两个圆角
     */
    public static void shapeBlackAlpha27TLTRRadiu6(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#45000000"));
        float r = dp(view, 6);
        drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        view.setBackground(drawable);
    }

    public static void shapeGradientF98c99(View view) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color(view, R.color.colorf98c99), color(view, R.color.white)});
        view.setBackground(drawable);
    }

    public static void shapeGradientFFDDE22Radiu10(View view) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#ffdde2"), color(view, R.color.white)});
        drawable.setCornerRadius(dp(view, 10));
        view.setBackground(drawable);
    }
}
