/*
 * Helpers for hiding the soft keyboard on a touch outside a text field: isShouldHideInput tests
 * the touch against the field's bounds, and hideInputMethod then asks the input method manager to
 * close the keyboard.
 */
package com.zenrotor.mall.old.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点输入框以外的地方时收起键盘
 */
public class KeyboardUtils {

    /**
     * 焦点在输入框上且按下点在它外面
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = new int[2];
            // Window coordinates are compared with event x/y, so the test holds when the event
            // comes from a view filling the window, such as an Activity's dispatchTouchEvent. With
            // the field at x 40 and width 200, a touch at x 250 is outside because 250 > 240.
            v.getLocationInWindow(location);
            return event.getX() < location[0] || event.getX() > location[0] + v.getWidth()
                    || event.getY() < location[1] || event.getY() > location[1] + v.getHeight();
        }
        // Any view that is not an EditText, including null, gives false, so no keyboard is hidden.
        return false;
    }

    /**
     * 收起键盘，键盘原本显示着时返回 true
     */
    public static boolean hideInputMethod(Context context, View v, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns false when there is no input method manager or when the keyboard was not
        // showing.
        return imm != null && imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
