// Stand-in for the Flutter embedding (host program, not rebuilt): the listener types a plugin registers
// on its activity binding.
package io.flutter.plugin.common;

public interface PluginRegistry {
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
