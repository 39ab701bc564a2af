/*
 * Sets up app-wide services at process start and keeps process-wide flags plus one shared video
 * cache proxy, which is reached through the application context.
 */
package com.zenrotor.mall;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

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
    /**
     * Created on the first getProxy call, then reused.
     */
    private HttpProxyCacheServer proxy;

    /**
     * 短视频缓存代理，整个应用共用一个
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast needs this class to be the app's Application; otherwise it throws
        // ClassCastException.
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        registerActivityLifecycleCallbacks(ActivityStackManager.getAppInstance());
        // Every engine FlutterBoost passes to this callback gets the common-method plugin and the
        // clipboard hook.
        FlutterBoost.instance().setup(this, null, engine -> {
            engine.getPlugins().add(new BQJCommonMethodPlugin());
            HookFlutterClipBordUtil.hookClipBoard(engine);
        });
    }
}
