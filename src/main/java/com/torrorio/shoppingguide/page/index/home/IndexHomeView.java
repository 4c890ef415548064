/*
 * Gives IndexHomePresenter access to the home screen: the fragment itself through asFragment, its
 * host activity, the pager and tab strip, the category grid and float panel, and the error,
 * float-close, search-description, float-image and cut-line views. IndexHomeFragment implements it
 * and passes itself to the presenter's constructor.
 */
package com.torrorio.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrorio.shoppingguide.ui.widget.HackyViewPager;
import com.torrorio.shoppingguide.ui.widget.MyGridView;
import com.torrorio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();

    View getViewCutLineIndicator();

    TextView getTvTitleSearchDesc();

    Activity getHostActivity();

    Fragment asFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getFloatPanelView();

    ImageView getImageFloatContent();
}
