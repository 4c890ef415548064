/*
 * Shows a page holding only the settings title; PlainActivity builds the whole screen.
 */
package com.torrorio.shoppingguide.page.personal.setting;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.ui.activity.PlainActivity;

/**
 * 设置
 */
public class UserSettingActivity extends PlainActivity {

    public UserSettingActivity() {
        super(R.string.settings);
    }
}
