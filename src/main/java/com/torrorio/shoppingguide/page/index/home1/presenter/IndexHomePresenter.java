/*
 * Runs the home1 page with the static helpers of the home presenter. loadIndex fetches the "home"
 * modules into the modules field, then initPages and initFloatAd build the category pages and
 * floating ad from that field. Until a load succeeds, modules is empty, so initPages does nothing,
 * categories() returns an empty list and initFloatAd hides the ad. initTopBar reads the stored
 * login user for the sign-in, unread-message and strategy views, and refreshState runs it again.
 * onPageVisible and onPageInvisible set the static homeShown flag on IndexHomeNewFragment.
 */
package com.torrorio.shoppingguide.page.index.home1.presenter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.model.UserBean;
import com.torrorio.shoppingguide.page.index.home.RecyclerPageFragment;
import com.torrorio.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.torrorio.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.torrorio.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.torrorio.shoppingguide.page.index.home1.IndexHomeView;
import com.torrorio.shoppingguide.page.search.SearchActivity;
import com.torrorio.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.List;

import static com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter.bindCategoryGrid;
import static com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter.findModule;
import static com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter.loadModules;
import static com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter.openLink;
import static com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter.showFloatAd;

/**
 * 首页（另一版本）：与首页同样的模块与分类页，顶栏有签到、消息与攻略，浮动广告可拖动
 */
public class IndexHomePresenter {

    /**
     * Link code that the strategy button passes to openLink.
     */
    private static final int LINK_STRATEGY = 20011;
    private final IndexHomeView view;
    /**
     * Last loaded modules. initPages, initFloatAd and categories() read this field rather than the
     * callback result.
     */
    private List<HomePageModulesListBean> modules = new ArrayList<>();
    private List<RecyclerPageFragment> pages = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadIndex() {
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry calls loadIndex itself, which rebinds the same listeners before loading
                // again.
                loadIndex();
            }
        };
        view.getErrorReloadLayout().setOnClickListener(retry);
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(retry);
        loadModules(view.getHostActivity(), "home",
                new ApiClient.Callback<ApiResponse<List<HomePageModulesListBean>>>() {
                    @Override
                    public void onResult(ApiResponse<List<HomePageModulesListBean>> result) {
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        modules = result.getData();
                        view.getSearchRecommendView().setText(findModule(modules, "search").getModule_info().getTitle());
                        // modules must be assigned before these two calls, because both read the
                        // field.
                        initPages();
                        initFloatAd();
                    }

                    @Override
                    public void onError(String message) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /** 签到状态、消息红点与攻略入口 */
    public void initTopBar() {
        UserBean user = LoginUtil.getUser(view.getHostActivity());
        // The page counts as signed only for a logged-in user whose signed value is exactly 1. No
        // user, or signed 0, shows the not-signed views.
        boolean signed = user != null && user.getSigned() == 1;
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        // The red dot needs a logged-in user with at least one unread message.
        view.getMsgPointView().setVisibility(user != null && user.getUnread() > 0 ? View.VISIBLE : View.GONE);
        view.getStrategyBaseLayout().setVisibility(View.VISIBLE);
        view.getStrategyBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(view.getHostActivity(), LINK_STRATEGY);
            }
        });
    }

    /** 每个分类一页，模块加载后生效 */
    public void initPages() {
        // While modules is empty, binding is skipped and pages keeps its current list.
        if (!modules.isEmpty()) {
            pages = RecyclerPageFragment.bindPages(view.getSelfFragment().getChildFragmentManager(), view.getViewPager(),
                    view.getTabLayout(), categories());
        }
    }

    private List<HomePageModulesDataBean> categories() {
        HomePageModulesListBean category = findModule(modules, "category");
        // A missing category module gives an empty list, so the grid and pages come out empty.
        return category == null ? new ArrayList<HomePageModulesDataBean>() : category.getModule_data();
    }

    /** 可拖动的浮动广告，模块加载前隐藏 */
    public void initFloatAd() {
        // With no modules or no float_ad module, floatAd is null, and showFloatAd hides the image
        // and close button.
        HomePageModulesListBean floatAd = modules.isEmpty() ? null : findModule(modules, "float_ad");
        showFloatAd(view.getHostActivity(), floatAd,
                view.getFloatContentImage(), view.getFloatCloseView());
        // The outer drag panel is toggled separately because showFloatAd only handles the image
        // and close views.
        view.getDragFloatView().setVisibility(floatAd == null ? View.GONE : View.VISIBLE);
        // The listener is set on the image on every call, even with no ad, and it moves the outer
        // drag view rather than the image.
        view.getFloatContentImage().setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY, lastX, lastY;
            private boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View drag = view.getDragFloatView();
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Raw screen coordinates are used because the view moves under the finger, and
                    // view-local coordinates would shift while dragging.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragged = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Each move shifts the panel by the finger's change since the previous event.
                    // For example, lastX 100 and rawX 112 add 12 px to translationX.
                    drag.setTranslationX(drag.getTranslationX() + event.getRawX() - lastX);
                    drag.setTranslationY(drag.getTranslationY() + event.getRawY() - lastY);
                    // dragged latches true once the finger has gone farther than the touch slop
                    // from the down point. For example, a 3 px jiggle under an 8 px slop stays a
                    // tap.
                    dragged |= Math.hypot(event.getRawX() - downX, event.getRawY() - downY)
                            > ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                }
                // Updated on every event, including ACTION_DOWN, so the first move measures from
                // the down point.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning false on taps leaves the event to the image's click listener from
                // showFloatAd. Once dragged, events are consumed and that click does not fire on
                // release.
                return dragged;
            }
        });
    }

    public void loadCategories() {
        // Uses the same category list as the pages, or an empty list before a load.
        bindCategoryGrid(view.getCategoryGrid(), categories());
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    public void handlePushUrl(String url) {
        RecyclerPageFragment.showPage(view.getViewPager(), pages, url);
    }

    public RecyclerPageFragment getPageFragment(int index) {
        // Valid only for indexes into the last bound pages. Before a load the list is empty.
        return pages.get(index);
    }

    public void onPageVisible() {
        IndexHomeNewFragment.homeShown = true;
    }

    public void onPageInvisible() {
        IndexHomeNewFragment.homeShown = false;
    }

    /** 再次显示时签到与登录状态可能已变 */
    public void refreshState() {
        initTopBar();
    }
}
