/*
 * Receives push SDK callbacks and keeps a notice flag in BQJSPUtils: an arriving notification sets
 * it, and opening or removing one clears it. Opening also routes the user to the client service
 * page. When the app process is alive it posts a backToHome event to Flutter; when it is not, it
 * launches the app with extras. The remaining callbacks only log.
 */
package com.zenrotor.mall.receiver;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Push服务接收消息广播
 */

public class AliyunMessageReceiver extends MessageReceiver {
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        //通知回调
        Logger.d("Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);

        // Arrival only raises the flag; nothing lowers it again until the notification is opened
        // or removed.
        BQJSPUtils.setNoticeMsg(context,true);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        //消息回调
        Logger.d("Receive notification, title: " + "onMessage" + ", messageId: "

                + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle()

                + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        //通知打开回调
        Logger.d("onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        BQJSPUtils.setNoticeMsg(context,false);

        //------进入服务咨询页------
        if (CommonUtils.isAppAlive(context,context.getPackageName())){
            Logger.d("BqjPushReceiver", "the app process is alive");
            // Both title and summary must be non-empty; otherwise an opened notification in a live
            // app only clears the flag and logs.
            if (!EmptyUtils.isEmpty(title) && !EmptyUtils.isEmpty(summary)){//判断是否是来自推送

                //关闭除Flutter页面以外的所有页面
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();

                //flutter切换服务咨询的页面
                Map<Object, Object> params = new HashMap<>();
                // The event params select tab 0 with jumpType clientService and an empty aId. The
                // cold-start path below uses the key tabPosition instead of tabPos, so code that
                // reads these values must handle each key.
                params.put("tabPos",0);
                params.put("jumpType","clientService");
                params.put("aId", "");
                // Native activities are finished before this event is sent, which leaves only
                // Flutter pages for the event to act on.
                FlutterBoost.instance().sendEventToFlutter("backToHome",params);
            }

        } else {
            Logger.d("NotificationReceiver", "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK is required to start an activity from a non-activity context such as this
            // receiver's.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtra("jumpType","clientService");
            launchIntent.putExtra("tabPosition", 0);
            context.startActivity(launchIntent);
        }

    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override

    protected void onNotificationReceivedInApp(Context context, String title,

                                               String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

        Logger.d("onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType +

                ", openActivity:" + openActivity + ", openUrl:" + openUrl);

    }



    /**

     * 无动作通知点击回调

     */

    @Override

    protected void onNotificationClickedWithNoAction(Context context, String title,

                                                     String summary, String extraMap) {

        //通知点击回调

        Logger.d("onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);

    }



    @Override

    protected void onNotificationRemoved(Context context, String messageId) {

        //通知删除回调

        Logger.d("onNotificationRemoved");

        // Removing a notification clears the flag just as opening one does, so a dismissed notice
        // no longer counts.
        BQJSPUtils.setNoticeMsg(context,false);
    }
}
