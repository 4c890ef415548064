/*
 * Describes what a goods-list page must expose to the code that drives it: its host activity, a
 * grid recycler with its layout manager and swipe-to-load container, and its header, tab, loading,
 * empty and error views with a reload button and error text. It also exposes an order-by control,
 * a cut line, and the page's URL and title strings. It holds accessors only, with no behavior.
 */
package com.torrorio.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torrorio.shoppingguide.ui.widget.GoodsListOrderByView;
import com.torrorio.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListPageView{
    Activity getHostActivity();
    GridLayoutManager getGridLayoutManager();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLinearHeader();

    RelativeLayout getRelativeHeader();

    LinearLayout getLinearErrorView();

    TextView getTextErrorDesc();

    TextView getTextTitle();

    LinearLayout getLinearEmpty();

    String getPageUrl();
    String getPageTitle();

    LinearLayout getLinearLoading();

    LinearLayout getLinearTabs();

    GoodsListOrderByView getOrderByView();

    Button getButtonReload();

    View getViewCutLine();
}
