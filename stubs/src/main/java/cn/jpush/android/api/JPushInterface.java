// Stand-in for the JPush SDK (push service, not rebuilt): keeps the device's registration id, the alias
// and whether push is stopped, as the service would for this app.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    private static final String REGISTRATION_ID = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
    private static String alias;
    private static boolean stopped;

    public static String getRegistrationID(Context context) {
        return REGISTRATION_ID;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias the service holds for this device, null when none. */
    public static String getAlias() {
        return alias;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
