/*
 * Contract the rush-buy page presenter is given: the host activity, a child fragment manager, the
 * tab background, the indicator, the pager, and the loading and network-error panels with the
 * reload button. All members are plain getters.
 */
package com.torrorio.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrorio.shoppingguide.ui.widget.HackyViewPager;
import com.torrorio.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 抢购页视图接口
 */
public interface IndexDdqView {

    public LinearLayout getErrorReloadLayout();

    public Button getErrorReloadButton();

    public Activity getHostActivity();

    public FragmentManager getChildManager();

    public RelativeLayout getTabBackground();

    public RecyclerIndicatorView getIndicatorView();

    public HackyViewPager getViewPager();

    public LinearLayout getLoadingLayout();
}
