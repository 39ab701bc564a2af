// Stand-in for the JPush SDK (push service, not rebuilt): a notification, with the extras JSON it carries.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras=" + notificationExtras + "}";
    }
}
