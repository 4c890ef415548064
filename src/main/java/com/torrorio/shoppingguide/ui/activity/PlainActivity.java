/*
 * Base for screens whose whole content is one centered text, showing a title resource chosen by
 * the subclass.
 */
package com.torrorio.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 只显示标题的简单页面
 */
public abstract class PlainActivity extends AppCompatActivity {

    private final int titleRes;

    /**
     * Android creates activities through a public no-argument constructor, so each subclass
     * declares one that passes its title id here.
     */
    protected PlainActivity(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(titleRes);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
