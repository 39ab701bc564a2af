package com.zenrotor.mall.module.user;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.TestServer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Answers each path with its own JSON (screens send some requests at once) and lists what was asked. */
final class Routes {
    private Routes() {
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Starts the screen and lets its requests finish. */
    static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        TestServer.settle();
        return activity;
    }

    static String ok(String data) {
        return "{\"code\":0,\"status\":200,\"data\":" + data + "}";
    }

    /** Pairs of path and reply; any other path gets an empty success. */
    static void set(String... pathsAndJson) {
        Map<String, String> replies = new HashMap<>();
        for (int i = 0; i < pathsAndJson.length; i += 2) {
            replies.put(pathsAndJson[i], pathsAndJson[i + 1]);
        }
        TestServer.SERVER.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(replies.getOrDefault(request.getRequestUrl().encodedPath(), ok("null")));
            }
        });
    }

    /** The requests sent since the last call, each as "METHOD path?query body". */
    static List<String> asked() throws InterruptedException {
        List<String> asked = new ArrayList<>();
        for (RecordedRequest r; (r = TestServer.SERVER.takeRequest(1, TimeUnit.MILLISECONDS)) != null; ) {
            asked.add(r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8());
        }
        return asked;
    }
}
