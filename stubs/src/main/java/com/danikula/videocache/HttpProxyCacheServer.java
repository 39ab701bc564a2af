// Stand-in for AndroidVideoCache's HttpProxyCacheServer, the local proxy that caches videos while they
// play. Nothing is cached here: the address handed in is played as it is, and each one asked for is kept.
package com.danikula.videocache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HttpProxyCacheServer {
    public final List<String> asked = new ArrayList<>();

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        asked.add(url);
        return url;
    }
}
