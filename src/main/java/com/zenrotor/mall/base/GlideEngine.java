/*
 * Lazily builds one shared instance on the first createGlideEngine call and returns that same
 * object on later calls.
 */
package com.zenrotor.mall.base;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 相册选择器的图片加载引擎（单例）
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
