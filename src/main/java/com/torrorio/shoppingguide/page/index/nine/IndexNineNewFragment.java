/*
 * Hosts the home page screen: a navigation list, a tab strip above a view pager, and loading and
 * error panels, all inside a pull-to-refresh layout with a collapsing app bar. inflateView builds
 * the root and picks out the refresh, coordinator and app bar layouts. createPresenter makes the
 * IndexNinePresenter, passing this fragment as its IndexNineView, whose getters expose the views.
 * initView depends on inflateView having run, because it uses those layouts; it wires the tabs and
 * listeners, caches the header views, and starts the first load through lazyLoad. Several views
 * and the presenter sit in static fields so other code can reach them without an instance, and
 * onDestroyView clears them together with the bound fields.
 */
package com.torrorio.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.aapush.bean.IntentDataBean;
import com.torrorio.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.torrorio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torrorio.shoppingguide.ui.widget.HackyViewPager;
import com.torrorio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torrorio.shoppingguide.util.intent.NetSettingIntents;
import com.torrorio.shoppingguide.util.common.LogUtil;
import com.torrorio.shoppingguide.util.statistics.PageStatistics;

/**
 * @desc : 首页的fragment
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineView {
    /**
     * Static, so each value is shared by every instance and outlives it until onDestroyView sets
     * it back to null; the static getters return null before initView and after destruction.
     */
    private static LinearLayout contentLayout;
    private static LinearLayout footerLayout;
    private static RelativeLayout headerLayout;
    private static TextView titleText;
    private static TextView subtitleText;
    /**
     * Created in createPresenter and nulled in onDestroyView; onNewIntent, lazyLoad and onRefresh
     * dereference it, so they rely on being called between those two points.
     */
    private static IndexNinePresenter presenter;
    @Bind(R.id.wt)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.a06)
    FrameLayout indicatorBase;
    @Bind(R.id.a_e)
    HackyViewPager viewpager;
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    /**
     * Assigned in inflateView rather than initView, because initView already uses
     * swipeRefreshLayout and appBarLayout.
     */
    public static SwipeToLoadLayout swipeRefreshLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar listener: 0 when fully expanded, negative while
     * collapsed.
     */
    public static int appBarOffset = 0;
    private String jumpUrl = "";
    /**
     * Set together with jumpUrl when a push intent arrives, and cleared right after the jump is
     * handed to the presenter.
     */
    private boolean hasPendingJump = false;
    private CustomTabLayout tabLayout;

    public static LinearLayout getContentLayout() {
        return contentLayout;
    }

    public static RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    /**
     * Only the key code matters; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /**
     * Puts the parameter under the "tag" key of the arguments Bundle before returning the new
     * fragment.
     */
    public static IndexNineNewFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("tag", params);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Acts only when both the source-type extra and the IntentDataBean extra are present; if
        // either is missing, jumpUrl and the flag stay as they were.
        if (intent_from_type != null && intentBean != null) {
            jumpUrl = intentBean.getUrl();
            hasPendingJump = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            if (hasPendingJump) {
                presenter.jumpPage(jumpUrl);
                hasPendingJump = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true, and initView sets isViewCreated just before calling here. A
        // data load is requested only while the pager has no adapter, so once an adapter is set,
        // later calls do nothing.
        if (isVisible && isViewCreated) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(IndexNinePresenter.LOAD_FIRST);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // 页面PV统计
        PageStatistics.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hidden) {
        }
    }

    public void setNetSettingClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingIntents.toNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initView() {
        // The indicator layout is inflated against indicatorBase for its layout params but not
        // attached, then added explicitly, so the tab layout lookup below finds it inside
        // indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.h9, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.cm);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh starts off and is then switched by the offset listener below, so it
        // works only while the app bar is fully expanded: an offset of 0 enables it, and any
        // negative offset, such as -120, disables it.
        swipeRefreshLayout.setRefreshEnabled(false);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.x1);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.o_);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.oa);
        titleText = (TextView) rootView.findViewById(R.id.a2p);
        subtitleText = (TextView) rootView.findViewById(R.id.a2q);
        //添加滚动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) {
                    // true -> 开启
                    swipeRefreshLayout.setRefreshEnabled(true);
                } else {
                    // false -> 关闭
                    swipeRefreshLayout.setRefreshEnabled(false);
                }
            }
        });
        // Must come before lazyLoad, whose check would otherwise skip the first load.
        isViewCreated = true;   // 视图已准备好，可以懒加载
        lazyLoad();
        setNetSettingClickListener();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bv, container, false);
        swipeRefreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.a00);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bv);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.a9);
    }

    @Override
    public void createPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Returns the child manager, so fragments added through it follow this fragment's lifecycle
     * rather than the activity's.
     */
    @Override
    public FragmentManager getHostFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind nulls the bound view fields and the static references are cleared
        // after it; anything needing them has to wait for the next inflateView, initView and
        // createPresenter.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 静态控件随视图释放，不再留住已销毁的视图
        contentLayout = footerLayout = null;
        headerLayout = null;
        titleText = subtitleText = null;
        swipeRefreshLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        presenter = null;
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
    }

}
