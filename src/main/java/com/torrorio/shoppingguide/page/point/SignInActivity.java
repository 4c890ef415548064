/*
 * Shows only the sign-in title, with PlainActivity supplying the whole layout.
 */
package com.torrorio.shoppingguide.page.point;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.ui.activity.PlainActivity;

/**
 * 签到
 */
public class SignInActivity extends PlainActivity {

    public SignInActivity() {
        super(R.string.sign_in);
    }
}
