/*
 * Supplies a Handler bound to the main looper; each call builds a new Handler.
 */
package com.zenrotor.mall;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程切换
 */
public class ThreadManager {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
