/*
 * The launcher is built from the package's launch intent, and its decor view tree is walked
 * depth-first, printing each TextView's class and text. If mall.call is set, that method is sent
 * once with an empty argument map, and whichever Result branch runs prints the outcome. The main
 * looper is idled afterwards so replies posted to it print. Nothing is asserted, so the run fails
 * only if startup or the call throws.
 */
package com.zenrotor.mall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric and prints what its screen holds (see README). With
 * -Dmall.call=NAME it then does the Flutter side's part: it sends NAME over bqj_common_method and
 * prints the reply. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(FlutterBoostActivity.class, launch).setup().get();
        System.out.println("Started " + app.getClass().getSimpleName() + ", screen " + activity.getClass().getName() + ":");
        print(activity.getWindow().getDecorView(), "  ");

        // The property is null when absent, and then only the screen dump runs.
        String method = System.getProperty("mall.call");
        if (method != null) {
            FlutterBoost.instance().getEngine().getDartExecutor().invoke("bqj_common_method",
                    new MethodCall(method, new HashMap<>()), new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                            System.out.println(method + " -> " + result);
                        }

                        @Override
                        public void error(String code, String message, Object details) {
                            System.out.println(method + " -> error " + code + ": " + message);
                        }

                        @Override
                        public void notImplemented() {
                            System.out.println(method + " -> not implemented");
                        }
                    });
            // Replies that are posted to the main looper print here. A reply that waits for a
            // network request may come after this point and not print.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The indent is passed on unchanged, so nested views print at the same depth. Subclasses of
     * TextView also print, because of the instanceof check.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
