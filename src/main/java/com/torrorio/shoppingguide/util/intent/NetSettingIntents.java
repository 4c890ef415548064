/*
 * Opens the system wireless settings screen, started from the given activity.
 */
package com.torrorio.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * 跳转系统网络设置
 */
public class NetSettingIntents {

    public static void toNetSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
