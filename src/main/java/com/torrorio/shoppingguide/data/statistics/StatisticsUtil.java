/*
 * Static page code shared by all callers for statistics; it reads "-1" until setPageCode is first
 * called.
 */
package com.torrorio.shoppingguide.data.statistics;

/**
 * 当前页面编号，统计时使用
 */
public class StatisticsUtil {

    private static String pageCode = "-1";

    public static void setPageCode(String code) {
        pageCode = code;
    }

    public static String getPageCode() {
        return pageCode;
    }
}
