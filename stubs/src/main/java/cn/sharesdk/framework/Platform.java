// Stand-in for ShareSDK's Platform: showUser signs in with the account the caller set on ShareSDK
// (the listener gets onComplete and getDb() holds the user data), else the listener gets onCancel.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    /** What the caller asked: true turns single sign-on off. */
    boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        Map<String, String> user = ShareSDK.account(name);
        if (listener == null) {
            return;
        }
        if (user == null) {
            listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        db.putAll(user);
        listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>(user));
    }
}
