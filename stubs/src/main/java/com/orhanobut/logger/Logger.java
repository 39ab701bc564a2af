// Stand-in for orhanobut Logger (working replacement): writes debug messages to android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(Object object) {
        Log.d(TAG, String.valueOf(object));
    }

    /** message is a format string; args are its format arguments. */
    public static void d(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
