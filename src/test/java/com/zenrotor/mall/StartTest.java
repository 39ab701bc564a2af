package com.zenrotor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks startup. The package's launch intent must resolve to FlutterBoostActivity, building that
 * activity must leave a FlutterBoost engine, and the first child of the content frame must be a
 * TextView reading "Flutter page / {}".
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** S1: the manifest's application starts FlutterBoost, and the launcher is its container. */
    @Test
    public void s1AppStartsWithFlutterBoostLauncher() {
        // The cast fails unless the manifest's application class is MyApplication.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FlutterBoostActivity.class.getName(), launch.getComponent().getClassName());

        Activity launcher = Robolectric.buildActivity(FlutterBoostActivity.class, launch).setup().get();
        assertTrue(FlutterBoost.instance().getEngine() != null);
        // The page is read as the first child of android.R.id.content, and the cast fails if that
        // child is not a TextView.
        TextView page = (TextView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Flutter page / {}", page.getText().toString());
    }
}
