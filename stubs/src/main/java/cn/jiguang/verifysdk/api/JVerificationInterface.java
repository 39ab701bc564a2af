// Stand-in for the JVerification SDK (one-key login service, not rebuilt). One-key login works on a
// mobile data network; loginAuth completes (6000, with the operator's login token) only when the caller
// set the account the user would confirm, else the user cancels (6002).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static JVerifyUIConfig uiConfig;
    private static String loginToken;
    private static boolean authShown;

    public static boolean checkVerifyEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static JVerifyUIConfig getCustomUIConfig() {
        return uiConfig;
    }

    /** For a test: the token the operator gives once the user confirms; null makes the user cancel. */
    public static void setLoginToken(String token) {
        loginToken = token;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        authShown = true;
        String token = loginToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (autoFinish) {
                authShown = false;
            }
            if (token != null) {
                listener.onResult(6000, token, "CM", null);
            } else {
                listener.onResult(6002, "用户取消获取loginToken", "CM", null);
            }
        });
    }

    public static boolean isAuthShown() {
        return authShown;
    }

    public static void dismissLoginAuthActivity() {
        authShown = false;
    }

    public static void clearPreLoginCache() {
    }
}
