package com.zenrotor.mall;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.lzy.okgo.OkGo;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.HookFlutterClipBordUtil;

public class MyApplication extends Application {
    /**
     * 首页预售弹窗本次启动是否还要显示
     */
    public static boolean showPresaleDialog = true;
    /**
     * 短视频是否有声音
     */
    public static boolean shortVideoVolumeFlag;

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        registerActivityLifecycleCallbacks(ActivityStackManager.getAppInstance());
        FlutterBoost.instance().setup(this, null, engine -> {
            HookFlutterClipBordUtil.hookClipBoard(engine);
        });
    }
}
