package com.torrorio.shoppingguide.ui.fragment.base;

/**
 * 首页各标签页的基础 Fragment，由 IndexActivity 显示/隐藏
 */
public abstract class BaseChildFragment extends BaseFragment {
}
