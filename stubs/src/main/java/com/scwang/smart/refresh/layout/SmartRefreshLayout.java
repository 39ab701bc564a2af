// Stand-in for SmartRefreshLayout (v2): a vertical LinearLayout holding the list it wraps. The app
// only names the type so far (OrderFragment's binding), so no refresh/load-more members yet.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SmartRefreshLayout extends LinearLayout {
    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
