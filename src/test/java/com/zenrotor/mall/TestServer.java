package com.zenrotor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The mall's server for tests: a MockWebServer on 127.0.0.1 that UrlConfig points at through the
 * mall.base.url setting. Tests enqueue the JSON it answers, then settle() until the app's callbacks ran.
 */
public final class TestServer {
    public static final MockWebServer SERVER = new MockWebServer();

    static {
        try {
            SERVER.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("mall.base.url", "http://127.0.0.1:" + SERVER.getPort());
    }

    private TestServer() {
    }

    /** Forgets replies and requests left by an earlier test. */
    public static void reset() throws InterruptedException {
        SERVER.setDispatcher(new QueueDispatcher());
        while (SERVER.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
            // drop
        }
    }

    public static void reply(String json) {
        SERVER.enqueue(new MockResponse().setBody(json));
    }

    /** The next request the app sent, or null when it sent none. */
    public static RecordedRequest request() throws InterruptedException {
        return SERVER.takeRequest(2, TimeUnit.SECONDS);
    }

    /** Runs the main looper until no request is in flight and every callback has run. */
    public static void settle() throws InterruptedException {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // a finished call has already posted its callback, so the looper must be idle too
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("requests still running");
    }
}
