// Stand-in for ShareSDK's PlatformDb: the signed-in user's data, read by key.
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb extends HashMap<String, String> {

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }
}
