/*
 * Keeps a row of text tabs in step with a ViewPager. A tab click moves the pager, and the pager's
 * page-selected event restyles the tabs and scrolls to the chosen one. setTextSizes and
 * setScrollOffset are only read at the next selection, so call them before setViewPager.
 */
package com.torrorio.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;

/**
 * 可横向滚动的标签栏，标签取自 ViewPager 适配器的页标题，随页面切换选中并滚动
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private float textSize = 14;
    private float selectedTextSize = 14;
    private int scrollOffset;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // A HorizontalScrollView holds a single child, so all tabs go into this one LinearLayout.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSizes(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(final ViewPager viewPager) {
        tabs.removeAllViews();
        // 12dp of side padding in pixels, for example 36 at a density of 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing the page fires onPageSelected, which restyles the tabs, so the
                    // click needs no select call of its own.
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Removed first, so calling setViewPager again on the same pager does not register the
        // listener twice.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // Styles the tabs for the page already showing, because no page-selected event fires for
        // it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(i == position ? selectedTextSize : textSize);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.bo : R.color.al));
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // The offset shifts the target from the tab's left edge: with an offset of -100 and a
            // tab at x=400, the bar scrolls to 300. A position with no tab leaves the scroll
            // alone.
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }
}
