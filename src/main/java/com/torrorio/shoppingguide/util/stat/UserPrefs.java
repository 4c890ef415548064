/*
 * Saves one string in the user_prefs file under the key value; each call replaces the previous
 * string.
 */
package com.torrorio.shoppingguide.util.stat;

import android.content.Context;

/**
 * 统计用的用户偏好值
 */
public class UserPrefs {

    public static void save(Context context, String value) {
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putString("value", value).apply();
    }
}
