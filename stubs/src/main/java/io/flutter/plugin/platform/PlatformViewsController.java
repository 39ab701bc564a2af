// Stand-in for the Flutter embedding (host program, not rebuilt): there are no platform views here; it
// records that they were detached.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    private boolean detached;

    public void detachFromView() {
        detached = true;
    }
}
