package com.torrorio.shoppingguide.page.favorite.presenter;

/**
 * 收藏页
 */
public interface CollectPresenter {

    /** 列表与管理、全选、失效、删除、重试等控件 */
    void initData();

    /** 加载登录用户的收藏：70001 刷新，其他显示加载中 */
    void loadData(int type);
}
