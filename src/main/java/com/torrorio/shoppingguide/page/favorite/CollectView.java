/*
 * Views the favorites presenter drives: the host Activity, the manage toggle, the all and invalid
 * checkboxes with their bracketed count texts, the goods list with its delete bar,
 * pull-to-refresh, and the loading, error and not-logged-in layouts.
 */
package com.torrorio.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏页视图接口
 */
public interface CollectView {

    /**
     * Used as the context for network calls, so results are dropped once this Activity is
     * finishing or destroyed.
     */
    Activity getHostActivity();

    CheckBox getCheckboxCollectAll();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectManage();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();

    LinearLayout getLinearAllCbx();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    RecyclerView getRecyclerGoodsList();

    LinearLayout getLinearCollectDelete();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    /**
     * Must contain a view with id b4, which the presenter wires to open the login screen.
     */
    LinearLayout getLinearNotLogin();
}
