/*
 * Holds one module entry's title, image address and link address; nothing here sets the fields,
 * they are only read through the getters.
 */
package com.torrorio.shoppingguide.page.index.home.bean;

/**
 * 首页模块的数据项：标题、图片与地址
 */
public class HomePageModulesDataBean {

    private String title;
    private String pic;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
