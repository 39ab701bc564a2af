// Stand-in for the Flutter embedding (host program, not rebuilt): the messenger between Dart and the
// platform. Here it carries method calls by channel name instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (or, with null, removes) the handler of a channel; MethodChannel calls this. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** What the Dart side does: sends a call to the channel's handler, which answers through result. */
    void invoke(String channel, MethodCall call, MethodChannel.Result result);
}
