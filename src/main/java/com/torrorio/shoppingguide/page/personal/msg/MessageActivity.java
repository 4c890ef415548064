/*
 * Shows a page holding only the messages title; PlainActivity builds the whole screen.
 */
package com.torrorio.shoppingguide.page.personal.msg;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.ui.activity.PlainActivity;

/**
 * 消息
 */
public class MessageActivity extends PlainActivity {

    public MessageActivity() {
        super(R.string.messages);
    }
}
