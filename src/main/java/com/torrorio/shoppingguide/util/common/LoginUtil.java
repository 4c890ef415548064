/*
 * Keeps the logged-in user as JSON in a private preferences file. login overwrites the entry,
 * getUser parses it again on each call, and isLogin only checks that parsing yields a user.
 */
package com.torrorio.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torrorio.shoppingguide.model.UserBean;

/**
 * 登录状态：登录用户保存在 SharedPreferences 中
 */
public class LoginUtil {

    private static final String PREFS = "user";
    private static final String KEY_USER = "user";

    public static void login(Context context, UserBean user) {
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static UserBean getUser(Context context) {
        // Returns null when nothing is stored, because Gson maps a null string to null. Edits to
        // the returned object are not saved unless login is called again.
        return new Gson().fromJson(prefs(context).getString(KEY_USER, null), UserBean.class);
    }

    public static boolean isLogin(Context context) {
        return getUser(context) != null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
