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
    private static String loginToken;

    public static boolean checkVerifyEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** For a test: the token the operator gives once the user confirms; null makes the user cancel. */
    public static void setLoginToken(String token) {
        loginToken = token;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        String token = loginToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token != null) {
                listener.onResult(6000, token, "CM", null);
            } else {
                listener.onResult(6002, "用户取消获取loginToken", "CM", null);
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void clearPreLoginCache() {
    }
}
