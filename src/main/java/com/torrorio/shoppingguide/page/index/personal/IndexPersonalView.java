/*
 * Lists what the personal center view offers: the host activity plus the avatar, login and
 * user-name texts, the savings row and value, the share row, and the old and pro update rows with
 * their version, reminder, notification and download-status views. IndexPersonalFragment
 * implements every getter except getHostActivity by returning a bound view field.
 */
package com.torrorio.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @Desc 个人中心配置
 */
public interface IndexPersonalView {

    Activity getHostActivity();

    ImageView getUserLogoView();

    TextView getLoginRegisterText();

    TextView getUserNameText();

    LinearLayout getSaveMoneyBaseLayout();

    TextView getSaveMoneyValueText();

    LinearLayout getShareLayout();

    LinearLayout getUpdateOldLayout();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatusText();

    TextView getVersionNameNotificationOld();

    TextView getVersionNameRemindPro();

    TextView getVersionRemindOldText();

    TextView getVersionNameOldText();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameProText();

    TextView getVersionNotificationProText();
}
