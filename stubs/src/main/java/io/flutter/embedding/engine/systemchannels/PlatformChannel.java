// Stand-in for the Flutter embedding (host program, not rebuilt): the "flutter/platform" channel. Dart's
// clipboard calls reach the private platformMessageHandler, which reads and writes the system clipboard.
package io.flutter.embedding.engine.systemchannels;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class PlatformChannel {
    public static final String CHANNEL = "flutter/platform";

    private PlatformMessageHandler platformMessageHandler;

    /** Registers on the messenger: Dart sends "Clipboard.getData" (argument "text/plain") and "Clipboard.setData" ({text}). */
    public PlatformChannel(BinaryMessenger messenger, Context context) {
        // Flutter's channel starts with no handler and has a public setter the app's platform
        // plugin uses; here a clipboard handler is fixed at construction and cannot be replaced.
        platformMessageHandler = new ClipboardHandler(context);
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler(this::onMethodCall);
    }

    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("Clipboard.getData".equals(call.method)) {
            ClipboardContentFormat format = ClipboardContentFormat.fromValue((String) call.arguments);
            CharSequence text = platformMessageHandler.getClipboardData(format);
            if (text == null) {
                result.success(null);
            } else {
                Map<String, Object> data = new HashMap<>();
                data.put("text", text.toString());
                result.success(data);
            }
        } else if ("Clipboard.setData".equals(call.method)) {
            platformMessageHandler.setClipboardData(call.argument("text"));
            result.success(null);
        } else {
            // Flutter's channel also answers system chrome, haptic feedback and sound calls; here
            // every method but the two clipboard calls is not implemented.
            result.notImplemented();
        }
    }

    public interface PlatformMessageHandler {
        CharSequence getClipboardData(ClipboardContentFormat format);

        void setClipboardData(String text);
    }

    public enum ClipboardContentFormat {
        PLAIN_TEXT("text/plain");

        private final String value;

        ClipboardContentFormat(String value) {
            this.value = value;
        }

        static ClipboardContentFormat fromValue(String value) {
            for (ClipboardContentFormat format : values()) {
                if (format.value.equals(value)) {
                    return format;
                }
            }
            return null;
        }
    }

    /** The handler the engine starts with: plain text from and to the system clipboard. */
    private static class ClipboardHandler implements PlatformMessageHandler {
        private final ClipboardManager clipboard;

        ClipboardHandler(Context context) {
            clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }

        @Override
        public CharSequence getClipboardData(ClipboardContentFormat format) {
            ClipData clip = clipboard.getPrimaryClip();
            if (format == null || clip == null || clip.getItemCount() == 0) {
                return null;
            }
            return clip.getItemAt(0).getText();
        }

        @Override
        public void setClipboardData(String text) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
