/*
 * Lists what the home1 presenter needs from its screen: the host activity and fragment, the
 * sign-in, message and strategy views of the top bar, the search hint, the category pager with its
 * tabs and grid, the retry panel, and the draggable floating ad with its image and close button.
 */
package com.torrorio.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrorio.shoppingguide.ui.widget.HackyViewPager;
import com.torrorio.shoppingguide.ui.widget.MyGridView;
import com.torrorio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页（另一版本）视图接口
 */
public interface IndexHomeView {

    Activity getHostActivity();

    /**
     * The presenter binds the category pages through this fragment's child fragment manager.
     */
    Fragment getSelfFragment();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    RelativeLayout getSignBaseView();

    LinearLayout getStrategyBtn();

    LinearLayout getStrategyBaseLayout();

    View getPlaceholderView();

    TextView getSearchRecommendView();

    View getMsgPointView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    LinearLayout getDragFloatView();

    LinearLayout getFloatCloseView();

    ImageView getFloatContentImage();
}
