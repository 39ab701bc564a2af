/*
 * Shows a team member's nickname as the title and their level as one line in the shared notice
 * layout; both buttons only close it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenrotor.mall.R;

/**
 * 团队成员的等级
 */
public class TeamPerformanceDialog extends CenterPopupView {
    private final String nickName;
    private final String level;
    private final int levelGradle;
    private final int levelType;

    public TeamPerformanceDialog(Context context, String nickName, String level, int levelGradle, int levelType) {
        super(context);
        this.nickName = nickName;
        this.level = level;
        this.levelGradle = levelGradle;
        this.levelType = levelType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(nickName);
        ((TextView) findViewById(R.id.tv_content)).setText(level + " V" + levelGradle + (levelType == 1 ? "（团队）" : "（个人）"));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
