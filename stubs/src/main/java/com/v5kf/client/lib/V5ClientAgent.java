// Stand-in for the V5KF customer-service SDK (chat service, not rebuilt): opens its chat screen with the
// caller's options, keeps the listeners the app sets and records the request for a human agent.
package com.v5kf.client.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

public class V5ClientAgent {
    private static final V5ClientAgent INSTANCE = new V5ClientAgent();
    private OnChatActivityListener chatActivityListener;
    private UserWillSendMessageListener userWillSendMessageListener;
    private URLClickListener urlClickListener;
    private boolean artificialRequested;

    public static V5ClientAgent getInstance() {
        return INSTANCE;
    }

    /** Starts the chat screen; the options go along as its extras. */
    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class).putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatActivityListener;
    }

    public void setChatActivityListener(OnChatActivityListener listener) {
        chatActivityListener = listener;
    }

    public void setUserWillSendMessageListener(UserWillSendMessageListener listener) {
        userWillSendMessageListener = listener;
    }

    public URLClickListener getURLClickListener() {
        return urlClickListener;
    }

    public void setURLClickListener(URLClickListener listener) {
        urlClickListener = listener;
    }

    /** Asks the service for a human agent; callback: told of the answer (the app passes none). */
    public void switchToArtificialService(Object callback) {
        artificialRequested = true;
    }

    public boolean isArtificialRequested() {
        return artificialRequested;
    }

    public enum ClientOpenMode {
        clientOpenModeAutoHuman
    }

    public enum ClientServingStatus {
        clientServingStatusRobot, clientServingStatusQueue, clientServingStatusInTrust, clientServingStatusWorker
    }

    public enum ClientLinkType {
        clientLinkTypeArticle, clientLinkTypeURL
    }

    public interface UserWillSendMessageListener {
        V5Message onUserWillSendMessage(V5Message message);
    }

    public interface URLClickListener {
        /** context: the chat screen the link was tapped in; true when the app handled it. */
        boolean onURLClick(Context context, ClientLinkType linkType, String url);
    }
}
