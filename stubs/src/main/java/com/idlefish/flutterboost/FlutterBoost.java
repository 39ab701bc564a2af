// Stand-in for FlutterBoost (host program, not rebuilt): sets up the engine, opens Flutter pages in its
// container activity, and records the pages opened and the events sent to Flutter.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private Application application;
    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private final List<Activity> activities = new ArrayList<>();
    private final List<FlutterBoostRouteOptions> opened = new ArrayList<>();
    private final List<MethodCall> sentEvents = new ArrayList<>();
    private final ActivityTracker tracker = new ActivityTracker();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** Called from the app's start. Creates the engine and hands it to callback.onStart, where the app adds its plugins. */
    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        tearDown();
        this.application = application;
        this.delegate = delegate;
        opened.clear();
        sentEvents.clear();
        application.registerActivityLifecycleCallbacks(tracker);
        engine = new FlutterEngine(application);
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    /** Opens a Flutter page: starts the container activity with the page name and arguments. */
    public void open(FlutterBoostRouteOptions options) {
        opened.add(options);
        Context context = currentActivity() != null ? currentActivity() : application;
        Intent intent = new Intent(context, FlutterBoostActivity.class)
                .putExtra(FlutterBoostActivity.EXTRA_PAGE_NAME, options.pageName());
        if (options.arguments() != null) {
            intent.putExtra(FlutterBoostActivity.EXTRA_ARGUMENTS, new HashMap<>(options.arguments()));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void open(String pageName, Map<?, ?> arguments) {
        open(new FlutterBoostRouteOptions.Builder().pageName(pageName).arguments(arguments).build());
    }

    /** What the Flutter side does to open a native page: hands it to the app's delegate. */
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        if (delegate != null) {
            delegate.pushNativeRoute(options);
        }
    }

    /** Records the event; the key is the MethodCall's method and the map its arguments. */
    public void sendEventToFlutter(String key, Map<?, ?> arguments) {
        sentEvents.add(new MethodCall(key, arguments));
    }

    /** The activity on top: the last one resumed or created that is not destroyed. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Destroys the engine (plugins detached) and stops tracking activities. */
    public void tearDown() {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(tracker);
        }
        activities.clear();
    }

    /** For tests: the routes opened, the last one, and the events sent, in order. */
    public List<FlutterBoostRouteOptions> openedRoutes() {
        return opened;
    }

    public FlutterBoostRouteOptions lastOpened() {
        return opened.isEmpty() ? null : opened.get(opened.size() - 1);
    }

    public List<MethodCall> sentEvents() {
        return sentEvents;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
