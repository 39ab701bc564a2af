// Stand-in for the JPush SDK (push service, not rebuilt): a pass-through message.
package cn.jpush.android.api;

public class CustomMessage {
}
