/*
 * Writes messages at info, debug or error level, all under the single ShoppingGuide tag.
 */
package com.torrorio.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
