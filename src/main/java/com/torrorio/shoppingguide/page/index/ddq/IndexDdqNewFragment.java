/*
 * Hosts the rush-buy page: it inflates the layout, publishes its collapsible header widgets
 * through static fields so the per-round list pages can reach them, and hands the tabs, pager and
 * status panels to an IndexDdqPresenterImpl through the IndexDdqView getters. inflateView has to
 * fill the statics before initView registers the offset listener, and initView triggers the first
 * presenter load through lazyLoad. onDestroyView drops the static references, so list pages get
 * null headers between views.
 */
package com.torrorio.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.torrorio.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.torrorio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torrorio.shoppingguide.ui.widget.HackyViewPager;
import com.torrorio.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.torrorio.shoppingguide.util.common.LogUtil;
import com.torrorio.shoppingguide.util.statistics.PageStatistics;

/**
 * 首页 - 抢购页 - 新版
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    // Tab 栏与 ViewPager
    @Bind(R.id.xr)
    RelativeLayout relativeTabBac;
    /**
     * Filled by the generated ViewBinder and nulled by its unbind, which onDestroyView triggers
     * through ButterKnife.unbind.
     */
    @Bind(R.id.wq)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;

    // 头部控件，列表页通过静态方法访问
    private static RelativeLayout relativeHeader;
    private static LinearLayout linearTop;
    private static LinearLayout linearBottom;
    private static TextView textTitle, textSubtitle;

    /**
     * Public statics read directly by IndexDdqNewListFragment's touch handler, which expands
     * appBarLayout while scrollOffset is negative.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by appBarLayout: 0 when the header is fully expanded and
     * negative as it collapses, e.g. -120 after the header moves up by 120 pixels. Every instance
     * shares it, and onDestroyView does not reset it.
     */
    public static int scrollOffset = 0;
    /**
     * Returns true for every key except back; the event argument is not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getLinearTop() {
        return linearTop;
    }

    public static RelativeLayout getRelativeHeader() {
        return relativeHeader;
    }

    public static LinearLayout getLinearBottom() {
        return linearBottom;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * lazyLoad dereferences it, so createPresenter must have run before the first lazyLoad.
     */
    private IndexDdqPresenter presenter;

    //无网络
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    // Loading
    @Bind(R.id.q9)
    LinearLayout linearLoading;


    /**
     * Instantiates a new instance of this fragment.
     *
     * @param tag the tag
     * @return a new instance of IndexDdqNewFragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // Packs the tag into the arguments under "tag", which keeps it across fragment recreation.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists and the page is visible, and only while the pager still
        // has no adapter. Any exception from the check or the load is logged and swallowed.
        if (isViewCreated && isVisible) {
            try {
                if (viewpager.getAdapter() == null) {
                    if (viewpager != null) {
                        presenter.loadData();
                    }
                }
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page view with an empty page name each time the fragment becomes visible.
        PageStatistics.trackPage(getContext(), "");
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hidden){
        }
    }

    @Override
    protected void initView() {
        // Keeps scrollOffset current for the list pages; appBarLayout must already be set by
        // inflateView, or this call throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int scrollOffsetY) {
                scrollOffset = scrollOffsetY;
            }
        });
        // Forces the visible flag so the lazyLoad just below can start the first load during view
        // setup, provided the base class has already marked the view created.
        isVisible = true;
        lazyLoad();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Besides inflating the layout, stores the header, title and app bar widgets in the static
        // fields, overwriting whatever an earlier instance left there.
        rootView = inflater.inflate(R.layout.br, container, false);
        relativeHeader = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearTop = (LinearLayout) rootView.findViewById(R.id.o_);
        linearBottom = (LinearLayout) rootView.findViewById(R.id.oa);
        textTitle = (TextView) rootView.findViewById(R.id.a2p);
        textSubtitle = (TextView) rootView.findViewById(R.id.a2q);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);
    }


    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its IndexDdqView.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the @Bind fields through the generated binder's unbind.
        ButterKnife.unbind(this);
        // 静态控件随视图释放，不再留住已销毁的视图
        relativeHeader = null;
        linearTop = linearBottom = null;
        textTitle = textSubtitle = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getChildManager() {
        // Hands out the child fragment manager, so fragments added through it live and die with
        // this fragment.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
