// Stand-in for FlutterBoost (host program, not rebuilt): the activity that holds a Flutter page. With no
// Flutter to draw, it shows the page name and arguments; it attaches the engine's plugins to itself.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a TextView with the page name and arguments where FlutterBoost draws the Flutter page.
 * Engine plugins attach on create and resume unless already bound here, and detach on destroy only
 * while still bound here.
 */
public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_PAGE_NAME = "pageName";
    public static final String EXTRA_ARGUMENTS = "arguments";

    private String pageName;
    private Map<?, ?> arguments;
    private ActivityPluginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getIntent().getStringExtra(EXTRA_PAGE_NAME);
        if (pageName == null) {
            pageName = "/";
        }
        Serializable extra = getIntent().getSerializableExtra(EXTRA_ARGUMENTS);
        arguments = extra instanceof Map ? (Map<?, ?>) extra : new HashMap<>();
        TextView text = new TextView(this);
        text.setText("Flutter page " + pageName + " " + arguments);
        setContentView(text);
        binding = new ActivityPluginBinding(this);
        attach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attach();
    }

    /** Attaches the engine's plugins to this activity unless they already are. */
    private void attach() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && engine.getPlugins().getActivityBinding() != binding) {
            engine.getPlugins().attachToActivity(binding);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        binding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        if (engine != null && engine.getPlugins().getActivityBinding() == binding) {
            engine.getPlugins().detachFromActivity();
        }
        super.onDestroy();
    }

    public Map<?, ?> getArguments() {
        return arguments;
    }
}
