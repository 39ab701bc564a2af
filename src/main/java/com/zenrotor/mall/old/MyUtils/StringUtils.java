/*
 * Holds the UTF-8 JSON media type for okhttp3 request bodies.
 */
package com.zenrotor.mall.old.MyUtils;

import okhttp3.MediaType;

public class StringUtils {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
