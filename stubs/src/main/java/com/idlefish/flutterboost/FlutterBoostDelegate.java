// Stand-in for FlutterBoost (host program, not rebuilt): the app's part of routing. The Flutter side
// asks it to open native pages (FlutterBoost.pushNativeRoute); Flutter pages are opened by FlutterBoost.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);
}
