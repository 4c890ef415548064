/*
 * One category page of goods for the home and 9.9 tabs, identified by the url stored in its
 * arguments. bindPages builds these pages for a ViewPager and tab layout, and showPage jumps to
 * one by url. Loading is lazy: the first time the page is both created and visible, lazyLoad asks
 * the presenter to load, and pull-to-refresh or a new intent load again. Its float button lives on
 * the parent page, picked by the parent's type.
 */
package com.torrorio.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.torrorio.shoppingguide.page.index.home.presenter.RecyclerPagePresenter;
import com.torrorio.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.torrorio.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.torrorio.shoppingguide.ui.adapter.PageFragmentAdapter;
import com.torrorio.shoppingguide.ui.fragment.base.BaseFragment;
import com.torrorio.shoppingguide.ui.widget.FloatButton;
import com.torrorio.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页、9.9 页的分类商品页：按地址加载商品，下拉刷新，悬浮按钮在所在页面上
 */
public class RecyclerPageFragment extends BaseFragment implements RecyclerPageView, OnRefreshListener {

    /**
     * Built in createPresenter from this page's url.
     */
    private RecyclerPagePresenter presenter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Set by floatButton from the parent page and returned as the relative and linear headers, so
     * both are null until initView runs.
     */
    private RelativeLayout floatLayer;
    private LinearLayout floatNumbers;

    public static RecyclerPageFragment newInstance(String url) {
        Bundle args = new Bundle();
        // The url is the page's only state; getUrl and the presenter read it back from the
        // arguments, which a fragment keeps across recreation.
        args.putString("url", url);
        RecyclerPageFragment fragment = new RecyclerPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** 每个分类一页（重新加载时停在原来的页），标签栏绑定到 ViewPager */
    public static List<RecyclerPageFragment> bindPages(FragmentManager manager, ViewPager viewPager, CustomTabLayout tabLayout,
                                                       List<HomePageModulesDataBean> categories) {
        List<RecyclerPageFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (HomePageModulesDataBean category : categories) {
            pages.add(newInstance(category.getUrl()));
            titles.add(category.getTitle());
        }
        // Read before the new adapter replaces the old one, so a reload keeps the same index,
        // clamped to the new count: on index 4 with 3 categories it lands on 2.
        int current = viewPager.getCurrentItem();
        viewPager.setAdapter(new PageFragmentAdapter<>(manager, pages, titles));
        viewPager.setCurrentItem(Math.min(current, pages.size() - 1), false);
        // Bound after the adapter is set, so the tabs show the new titles.
        tabLayout.setViewPager(viewPager);
        return pages;
    }

    /** 显示地址为 url 的页（有的话） */
    public static void showPage(ViewPager viewPager, List<RecyclerPageFragment> pages, String url) {
        // Does not stop at the first match, so with repeated urls the last matching page is shown;
        // no match leaves the pager where it is.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getUrl().equals(url)) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    public String getUrl() {
        return getArguments().getString("url");
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recycler_page, container, false);
        // Two columns; the presenter reads it through getGridLayoutManager.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected void initView() {
        getSwipeLayout().setOnRefreshListener(this);
        // Runs on each view creation, so a new float button is made for the new views.
        presenter.init(floatButton());
        // 视图重建后重新加载
        isInitialized = false;
    }

    /** 悬浮按钮在所在页面（首页、9.9 页或另一版本的首页）上 */
    private FloatButton floatButton() {
        // Picked by the parent fragment's class; anything that is neither IndexNineNewFragment nor
        // IndexHomeNewFragment falls through to IndexHomeFragment's views.
        Fragment host = getParentFragment();
        if (host instanceof IndexNineNewFragment) {
            floatLayer = IndexNineNewFragment.getHeaderLayout();
            floatNumbers = IndexNineNewFragment.getContentLayout();
            // On the 9.9 page the two number texts are the a2p and a2q views inside the content
            // layout, and no runnable is given.
            return new FloatButton(floatLayer, floatNumbers, IndexNineNewFragment.getFooterLayout(),
                    (TextView) floatNumbers.findViewById(R.id.a2p), (TextView) floatNumbers.findViewById(R.id.a2q), null);
        }
        if (host instanceof IndexHomeNewFragment) {
            floatLayer = IndexHomeNewFragment.getFloatBtnBase();
            floatNumbers = IndexHomeNewFragment.getFloatBtnNumBase();
            return new FloatButton(floatLayer, floatNumbers, IndexHomeNewFragment.getFloatBtnToTopBase(),
                    IndexHomeNewFragment.getFloatNumCurrent(), IndexHomeNewFragment.getFloatNumTotal(), null);
        }
        floatLayer = IndexHomeFragment.getRelativeFloatLayer();
        floatNumbers = IndexHomeFragment.getLinearFloatTop();
        return new FloatButton(floatLayer, floatNumbers, IndexHomeFragment.getLinearFloatBottom(),
                IndexHomeFragment.getTextFloatTitle(), IndexHomeFragment.getTextFloatSubtitle(), null);
    }

    @Override
    protected void lazyLoad() {
        // All three flags must hold, so a page that is created but off-screen waits until it
        // becomes visible; isInitialized then blocks repeat loads.
        if (isViewCreated && isVisible && !isInitialized) {
            isInitialized = true;
            presenter.load();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new RecyclerPagePresenter(this, getUrl());
    }

    @Override
    public void onRefresh() {
        // Refresh bypasses the lazy-load flags and loads right away.
        presenter.load();
    }

    @Override
    public void onNewIntent(Intent intent) {
        presenter.load();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public RecyclerView getRecycler() {
        // Looked up from rootView on every call, so these getters need the view inflated.
        return (RecyclerView) rootView.findViewById(R.id.recycler_page);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_page);
    }

    @Override
    public boolean isRefreshing() {
        return getSwipeLayout().isRefreshing();
    }

    @Override
    public LinearLayout getLinearHeader() {
        // Returns the views picked by floatButton, or null before initView.
        return floatNumbers;
    }

    @Override
    public RelativeLayout getRelativeHeader() {
        return floatLayer;
    }

    @Override
    public LinearLayout getLinearErrorView() {
        return (LinearLayout) rootView.findViewById(R.id.linear_page_error);
    }

    @Override
    public TextView getTextErrorDesc() {
        return (TextView) rootView.findViewById(R.id.text_page_error_desc);
    }

    @Override
    public TextView getTextRetry() {
        return (TextView) rootView.findViewById(R.id.text_page_retry);
    }

    @Override
    public LinearLayout getLinearEmpty() {
        return (LinearLayout) rootView.findViewById(R.id.linear_page_empty);
    }

    @Override
    public View getViewCutLine() {
        return rootView.findViewById(R.id.view_page_cut_line);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }
}
