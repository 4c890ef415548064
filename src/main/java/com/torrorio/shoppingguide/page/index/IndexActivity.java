/*
 * Main screen with a tab bar built from the index_tabs names and one content fragment per tab.
 * Fragments are created on first selection and added under their tab name, then hidden and shown
 * rather than replaced, and after recreation they are found again by that tag. current tracks the
 * visible tab across recreation and routes new intents and the back key to that tab's fragment.
 */
package com.torrorio.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.torrorio.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.torrorio.shoppingguide.page.index.home.IndexHomeFragment;
import com.torrorio.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.torrorio.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.torrorio.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页：内容区 + 底部五个标签（首页、抢购、9.9、收藏、我的），标签页首次选中时创建，之后显示/隐藏
 */
public class IndexActivity extends AppCompatActivity {

    /**
     * Slot i matches names[i] and newTab(i) and is null until that tab is first chosen; with five
     * slots, index_tabs must have at most five names.
     */
    private final BaseChildFragment[] tabs = new BaseChildFragment[5];
    private LinearLayout tabBar;
    private String[] names;
    /**
     * -1 means nothing is shown yet, so the first selectTab hides nothing.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = (LinearLayout) findViewById(R.id.linear_index_tabs);
        names = getResources().getStringArray(R.array.index_tabs);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            // 重建时取回按标签名加入的页面（之前未选过的为 null）
            tabs[i] = (BaseChildFragment) getSupportFragmentManager().findFragmentByTag(names[i]);
            TextView tab = new TextView(this);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Zero width with weight 1 splits the bar evenly, e.g. five tabs each get a fifth.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // After recreation the saved tab is reselected; its fragment was already found by tag
        // above, so it is shown, not added again.
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("current"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current", current);
    }

    public void selectTab(int index) {
        // Choosing the visible tab again switches nothing; on the home tab it reloads the home
        // data instead.
        if (index == current) {
            if (index == 0) {
                IndexHomeFragment.reloadData();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // Hiding rather than removing keeps the old tab's views and state for when it is shown
            // again.
            transaction.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index, names[index]);
            // Tagged with the tab name so onCreate can find it after recreation.
            transaction.add(R.id.frame_index_content, tabs[index], names[index]);
        } else {
            transaction.show(tabs[index]);
        }
        // commitNow applies the change before current and the colors are updated, so tabs[index]
        // is attached when this method returns.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this, i == index ? R.color.bo : R.color.al));
        }
    }

    private static BaseChildFragment newTab(int index, String tag) {
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance(tag);
            case 1:
                return IndexDdqNewFragment.newInstance(tag);
            case 2:
                return IndexNineNewFragment.newInstance(tag);
            case 3:
                return IndexCollectFragment.newInstance(tag);
            default:
                return IndexPersonalFragment.newInstance(tag);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Goes to the visible tab's fragment; current is at least 0 once onCreate has called
        // selectTab.
        tabs[current].onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // 只有返回键先交给当前标签页，其他按键照常处理
        switch (keyCode == KeyEvent.KEYCODE_BACK ? current : -1) {
            // The favorites tab, index 3, has no case, so back goes straight to the Activity
            // there.
            case 0:
                consumed = IndexHomeFragment.handleKeyBack(keyCode, event);
                break;
            case 1:
                consumed = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 2:
                consumed = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                consumed = false;
        }
        // Other keys, and back when the tab did not consume it, fall through to normal Activity
        // handling.
        return consumed || super.onKeyDown(keyCode, event);
    }
}
