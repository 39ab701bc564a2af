// Stand-in for the V5KF customer-service SDK (chat service, not rebuilt): its chat screen. It tells the
// app's listener of its life, is connected at once, and hands on a serving-status change from the service
// and a link the user taps.
package com.v5kf.client.ui;

import android.app.Activity;
import android.os.Bundle;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.ui.callback.OnChatActivityListener;

public class ClientChatActivity extends Activity {

    private OnChatActivityListener listener() {
        return V5ClientAgent.getInstance().getChatActivityListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener() != null) {
            listener().onChatActivityCreate(this);
            listener().onChatActivityConnect(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (listener() != null) {
            listener().onChatActivityStart(this);
        }
    }

    @Override
    protected void onStop() {
        if (listener() != null) {
            listener().onChatActivityStop(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (listener() != null) {
            listener().onChatActivityDestroy(this);
        }
        super.onDestroy();
    }

    public void setChatTitle(String title) {
        setTitle(title);
    }

    public void changeServingStatus(V5ClientAgent.ClientServingStatus status) {
        if (listener() != null) {
            listener().onChatActivityServingStatusChange(this, status);
        }
    }

    /** The user taps a link; true when the app handled it. */
    public boolean clickLink(V5ClientAgent.ClientLinkType linkType, String url) {
        V5ClientAgent.URLClickListener listener = V5ClientAgent.getInstance().getURLClickListener();
        return listener != null && listener.onURLClick(this, linkType, url);
    }
}
