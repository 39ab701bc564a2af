// Stand-in for the Aliyun push SDK (push service, not rebuilt): the intent service the app extends. Like
// MessageReceiver, it hands each push intent (same actions and extras) to its callback.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (MessageReceiver.ACTION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(this, title, summary, intent.getStringExtra("extraMap"));
        } else if (MessageReceiver.ACTION_REMOVED.equals(intent.getAction())) {
            onNotificationRemoved(this, intent.getStringExtra("messageId"));
        } else if (intent.hasExtra("content")) {
            onMessage(this, new CPushMessage(intent.getStringExtra("messageId"), title, intent.getStringExtra("content")));
        } else {
            onNotification(this, title, summary, (Map<String, String>) intent.getSerializableExtra("extraMap"));
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    /**
     * This stub's onHandleIntent never calls it, while the SDK calls it for notifications that it
     * is set to hand to the app rather than display.
     */
    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);

    /**
     * Also never called here, while the SDK calls it when a notification that has no open action
     * is clicked.
     */
    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
