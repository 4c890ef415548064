/*
 * Fragments get their setup in a fixed order, and the visibility flags decide when subclass hooks
 * fire. Visibility hints that arrive before the view exists are dropped, and onResume reports the
 * state later. onFirstVisible runs once per instance, and lazyLoad runs on every show.
 */
package com.torrorio.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 基础 Fragment：加载布局、绑定控件，并把显示/隐藏（onHiddenChanged、setUserVisibleHint、onResume）
 * 转成 onVisible()/onInvisible()，首次显示时回调 onFirstVisible()，每次显示时懒加载 lazyLoad()
 */
public abstract class BaseFragment extends Fragment {

    /**
     * This field is static, so every fragment shares one reference, which holds the activity of
     * whichever fragment attached last.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean isViewCreated;
    protected boolean isVisible;
    protected boolean isInitialized;
    protected boolean hidden;
    private boolean firstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateView must set rootView, because ButterKnife binds against it next. initView runs
        // only after the fields are bound.
        createPresenter();
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        // Set last, so setUserVisibleHint ignores hints until the view is built.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a pager page gets setUserVisibleHint(true) before its view exists, and that
        // hint is ignored. Here the hint is true and the fragment is not hidden, so onVisible
        // runs. This happens again on every return to the screen, so lazyLoad reruns.
        if (getUserVisibleHint() && !isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        changeVisible(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // firstVisible is not reset here, so a rebuilt view does not trigger onFirstVisible again.
        isViewCreated = false;
    }

    private void changeVisible(boolean visible) {
        isVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        if (firstVisible) {
            firstVisible = false;
            onFirstVisible();
        }
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void createPresenter();

    /** IndexActivity 收到的新 Intent（推送） */
    public void onNewIntent(Intent intent) {
    }
}
