/*
 * Declares the personal-center actions the view calls. openTrade and openPage take the numeric
 * codes listed on them.
 */
package com.torrorio.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心
 */
public interface IndexPersonalPresenter {

    /** 版本号与登录入口 */
    void init();

    /** 登录用户的省钱金额 */
    void loadData();

    void onVisible();

    /** 登录状态：用户名与头像，或登录/注册 */
    void loadUserInfo();

    /** 购物车 30001、订单 30002 */
    void openTrade(int type);

    /** 收藏 20005、足迹 20006、建议 20007、客服 20008、关于 20009、帮助 20010 */
    void openPage(int type);

    void shareApp();

    void checkUpdateOld();

    void checkUpdatePro();
}
