/*
 * Contract with one call, loadData, that fetches the rush-buy rounds and builds their pages.
 */
package com.torrorio.shoppingguide.page.index.ddq.presenter;

/**
 * 抢购页：加载场次
 */
public interface IndexDdqPresenter {

    void loadData();
}
