package com.torrorio.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购场次商品列表
 */
public interface IndexDdqListPresenter {

    /** 页面显示时列表首个可见位置 */
    void setState(int position);

    /** 准备列表、悬浮按钮与重试 */
    void loadData();

    /** 加载本场次商品：70001 下拉刷新，其他显示加载中 */
    void loadPage(int type);
}
