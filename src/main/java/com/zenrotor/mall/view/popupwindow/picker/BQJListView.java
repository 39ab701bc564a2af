/*
 * A ListView that adds nothing but the XML-inflation constructor, so it is meant to be declared in
 * layouts.
 */
package com.zenrotor.mall.view.popupwindow.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 省市区选择的列表
 */
public class BQJListView extends ListView {
    public BQJListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
