// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), a sign-in and share service: one Platform
// per name. A sign-in completes only with an account that the caller (a test) set with setAccount.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final Map<String, Map<String, String>> ACCOUNTS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        return PLATFORMS.computeIfAbsent(name, Platform::new);
    }

    /** The user data the platform hands back on sign-in (keys such as openid, nickname, icon); null signs nobody in. */
    public static synchronized void setAccount(String name, Map<String, String> account) {
        ACCOUNTS.put(name, account);
    }

    static synchronized Map<String, String> account(String name) {
        return ACCOUNTS.get(name);
    }
}
