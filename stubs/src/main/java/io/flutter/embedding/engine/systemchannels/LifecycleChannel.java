// Stand-in for the Flutter embedding (host program, not rebuilt): tells Dart the app's lifecycle state;
// here it records the last state sent.
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {
    private String lastState;

    public void appIsDetached() {
        lastState = "AppLifecycleState.detached";
    }
}
