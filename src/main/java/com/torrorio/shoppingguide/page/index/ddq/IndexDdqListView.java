/*
 * Contract handed to the round list presenter: the host activity, the goods list with its
 * pull-to-refresh and layout manager, the round data, the loading, error and empty panels, and the
 * enclosing page's collapsible header. Each getter only returns an object, so the implementer
 * decides when each one is ready.
 */
package com.torrorio.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torrorio.shoppingguide.model.RushBuyRoundBean;
import com.torrorio.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 抢购场次列表视图接口
 */
public interface IndexDdqListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getRoundTitle();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    /**
     * In the shown implementation this getter and the header getters below forward to the
     * enclosing page's static views, which are null before that page inflates or after its
     * onDestroyView.
     */
    RelativeLayout getHeaderRelative();

    LinearLayout getLinearTop();

    LinearLayout getLinearBottom();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
