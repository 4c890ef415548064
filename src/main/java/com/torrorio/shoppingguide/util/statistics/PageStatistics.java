/*
 * Records page views as info log lines, each prefixed with the page code from StatisticsUtil.
 */
package com.torrorio.shoppingguide.util.statistics;

import android.content.Context;

import com.torrorio.shoppingguide.data.statistics.StatisticsUtil;
import com.torrorio.shoppingguide.util.common.LogUtil;

/**
 * 页面 PV 统计：记入日志（本地替身，不上报统计服务）
 */
public class PageStatistics {

    public static void trackPage(Context context, String pageName) {
        LogUtil.log("PageStatistics--page-->" + StatisticsUtil.getPageCode() + "/" + pageName);
    }

    public static void trackPage(Context context, String pageIndex, String pageId, String pageName, String pageTitle) {
        // Joins the four parts with slashes: 1, goods, detail and Title give 1/goods/detail/Title.
        // A null part appears as the text null.
        trackPage(context, pageIndex + "/" + pageId + "/" + pageName + "/" + pageTitle);
    }
}
