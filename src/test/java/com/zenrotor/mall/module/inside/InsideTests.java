package com.zenrotor.mall.module.inside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenrotor.mall.TestServer;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** What the inside screens' tests share: starting a screen through its jump method, and reading it. */
final class InsideTests {
    private InsideTests() {
    }

    /** The intent that jump builds, as the screen it starts would get it. */
    static Intent jump(Consumer<Activity> jump) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        jump.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        TestServer.settle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String ok(String data) {
        return "{\"code\":0,\"status\":200,\"message\":\"ok\",\"data\":" + data + "}";
    }
}
