/*
 * Lists what a pull-to-refresh recycler page exposes to the code that drives it: the host
 * activity, a recycler with a grid layout manager, a swipe container, and header, error, empty and
 * cut-line views with retry text.
 */
package com.torrorio.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageView {

    Activity getHostActivity();

    RecyclerView getRecycler();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * The only accessor that reports state rather than returning a view or an activity.
     */
    boolean isRefreshing();

    LinearLayout getLinearHeader();

    RelativeLayout getRelativeHeader();

    LinearLayout getLinearErrorView();

    TextView getTextErrorDesc();

    TextView getTextRetry();

    LinearLayout getLinearEmpty();

    View getViewCutLine();

    GridLayoutManager getGridLayoutManager();

}
