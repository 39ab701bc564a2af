/*
 * Helpers that the plugin tests share. start builds the launcher from the package's launch intent.
 * call packs alternating key/value arguments into a map, sends it over bqj_common_method, idles
 * the main looper and returns whatever the Result callback stored. shown and text read views from
 * the latest dialog. The reply is kept in one static field that call resets, so only the latest
 * call's reply is visible.
 */
package com.zenrotor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/**
 * The Flutter side for tests: starts the app's launcher (FlutterBoost's container, which attaches the
 * plugins) and sends calls over bqj_common_method, keeping the plugin's reply.
 */
public final class FlutterSide {
    /**
     * This value means that no Result method has run since the last call.
     */
    public static final Object NONE = "no reply";
    /**
     * The field is static, so a reply that comes later, after a dialog or picker, still lands
     * here; tests then read it directly.
     */
    public static Object reply = NONE;

    private FlutterSide() {
    }

    public static Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(FlutterBoostActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /** Sends method with the arguments given as key, value pairs; returns the reply, or NONE. */
    public static Object call(String method, Object... keyValues) {
        HashMap<String, Object> args = new HashMap<>();
        // Arguments must come in pairs with String keys: call("x", "a", 1) gives {a=1}. An odd
        // count or a non-String key throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        // The reply is reset before sending, so a value from an earlier call cannot be read as
        // this call's reply.
        reply = NONE;
        FlutterBoost.instance().getEngine().getDartExecutor().invoke("bqj_common_method", new MethodCall(method, args),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply = result;
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        // An error keeps only its message; the code and details are dropped.
                        reply = "error " + message;
                    }

                    @Override
                    public void notImplemented() {
                        reply = "notImplemented";
                    }
                });
        // Idling runs everything posted to the main looper. Work waiting on the network needs
        // TestServer.settle before the reply arrives.
        idle();
        return reply;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root view of the latest dialog or popup shown. */
    public static View shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This is the first child of the dialog's content frame, which is the view the dialog was
        // built from; it is null when no dialog has been shown.
        return dialog == null ? null : ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
