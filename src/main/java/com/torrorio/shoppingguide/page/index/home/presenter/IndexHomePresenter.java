/*
 * Drives the home page. It fetches the module list for page "home" and reads the "search",
 * "category" and "float_ad" modules out of it to fill the search hint, one pager page per
 * category, and the floating ad. Its static helpers (loadModules, findModule, openUrl, openLink,
 * showFloatAd, bindCategoryGrid) keep no state and are also called by the home1, nine and personal
 * presenters. categories and pages hold the last successful load and stay empty lists until then,
 * so setupCategoryGrid, handlePushUrl and getFragment see data only after loadData succeeds.
 * initViews wires the retry click, and each retry calls loadData again.
 */
package com.torrorio.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app783661.R;
import com.google.gson.JsonObject;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.page.index.home.IndexHomeView;
import com.torrorio.shoppingguide.page.index.home.RecyclerPageFragment;
import com.torrorio.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.torrorio.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.torrorio.shoppingguide.page.search.SearchActivity;
import com.torrorio.shoppingguide.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：加载首页模块（搜索提示、分类、浮动广告），每个分类一页
 */
public class IndexHomePresenter {

    private final IndexHomeView view;
    /**
     * Category entries from the last successful load. The list is empty before that, which gives
     * bindCategoryGrid an empty grid.
     */
    private List<HomePageModulesDataBean> categories = new ArrayList<>();
    /**
     * Fragments bound by the last successful load. getFragment indexes into this list, so an index
     * is valid only after loadData has succeeded.
     */
    private List<RecyclerPageFragment> pages = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /** 页面 page 的模块 */
    public static void loadModules(Activity activity, String page, ApiClient.Callback<ApiResponse<List<HomePageModulesListBean>>> callback) {
        // page becomes the page_name query value, e.g. "home" requests modules?page_name=home. The
        // response is parsed as a list of module beans and handed to callback.
        ApiClient.get(activity, "modules?page_name=" + page, ApiClient.listOf(HomePageModulesListBean.class), callback);
    }

    /** 类型为 type 的模块，没有时为 null */
    public static HomePageModulesListBean findModule(List<HomePageModulesListBean> modules, String type) {
        // Scans in list order, so with duplicate types the first match wins. equals is called on
        // each module's type, so every type must be non-null.
        for (HomePageModulesListBean module : modules) {
            if (module.getModule_type().equals(type)) {
                return module;
            }
        }
        return null;
    }

    public static void openUrl(Activity activity, String url) {
        // Hands url to whatever activity handles ACTION_VIEW for it. The system picks that
        // activity from the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** 打开服务器给出的入口 code 的地址 */
    public static void openLink(final Activity activity, int code) {
        // Asks the server for the first link with this code and opens the "url" string of its data
        // object. A failed request only shows the error message as a toast.
        ApiClient.get(activity, "links/first?code=" + code, ApiClient.responseOf(JsonObject.class),
                new ApiClient.Callback<ApiResponse<JsonObject>>() {
                    @Override
                    public void onResult(ApiResponse<JsonObject> result) {
                        openUrl(activity, result.getData().get("url").getAsString());
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void loadData() {
        loadModules(view.getHostActivity(), "home", new ApiClient.Callback<ApiResponse<List<HomePageModulesListBean>>>() {
            @Override
            public void onResult(ApiResponse<List<HomePageModulesListBean>> result) {
                // Hides the retry panel as soon as a result arrives, so a successful retry clears
                // the earlier error.
                view.getLinearErrorReload().setVisibility(View.GONE);
                List<HomePageModulesListBean> modules = result.getData();
                view.getTvTitleSearchDesc().setText(findModule(modules, "search").getModule_info().getTitle());
                categories = findModule(modules, "category").getModule_data();
                // Replaces pages with the fragments bound for these categories. handlePushUrl and
                // getFragment read this list.
                pages = RecyclerPageFragment.bindPages(view.asFragment().getChildFragmentManager(), view.getViewPager(), view.getTabLayout(), categories);
                HomePageModulesListBean floatAd = findModule(modules, "float_ad");
                // A null floatAd makes showFloatAd hide the image and close button. The outer
                // panel is toggled by the same null check on the next line.
                showFloatAd(view.getHostActivity(), floatAd, view.getImageFloatContent(), view.getLinearFloatClose());
                view.getFloatPanelView().setVisibility(floatAd == null ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(String message) {
                // On failure, categories and pages keep their previous values and only the retry
                // panel is shown.
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    public void initViews() {
        // One listener serves both the whole panel and its button, so tapping either one reloads.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        };
        view.getLinearErrorReload().setOnClickListener(retry);
        view.getLinearErrorReload().findViewById(R.id.b0).setOnClickListener(retry);
    }

    /** 浮动广告在首页模块加载前隐藏 */
    public void initFloatView() {
        // Passing null hides the image and close button until loadData supplies a float_ad module.
        showFloatAd(view.getHostActivity(), null, view.getImageFloatContent(), view.getLinearFloatClose());
    }

    /** 浮动广告：有广告时显示图片与关闭按钮，点击打开广告地址，关闭后隐藏 */
    public static void showFloatAd(final Activity activity, final HomePageModulesListBean floatAd, final ImageView image, final View close) {
        // Visibility is set before the null check, so a null ad also hides views that an earlier
        // call made visible.
        image.setVisibility(floatAd == null ? View.GONE : View.VISIBLE);
        close.setVisibility(floatAd == null ? View.GONE : View.VISIBLE);
        if (floatAd == null) {
            return;
        }
        ImageLoader.load(image, floatAd.getModule_info().getLogo());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the url of the module's first data entry at click time. The data list must
                // hold at least one entry.
                openUrl(activity, floatAd.getModule_data().get(0).getUrl());
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides only these two views. A later showFloatAd call with an ad shows
                // them again.
                image.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
            }
        });
    }

    public void setupCategoryGrid() {
        bindCategoryGrid(view.getCategoryGrid(), categories);
    }

    /** 分类面板：每个分类（即每页）一格 */
    public static void bindCategoryGrid(GridView grid, List<HomePageModulesDataBean> categories) {
        // Titles are copied in category order, so grid position n shows category n's title.
        List<String> titles = new ArrayList<>();
        for (HomePageModulesDataBean category : categories) {
            titles.add(category.getTitle());
        }
        // The platform single-text-line layout shows each title as plain text.
        grid.setAdapter(new ArrayAdapter<>(grid.getContext(), android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    public void handlePushUrl(String url) {
        // Leaves it to RecyclerPageFragment.showPage to pick the page for url from the current
        // pages list.
        RecyclerPageFragment.showPage(view.getViewPager(), pages, url);
    }

    public RecyclerPageFragment getFragment(int index) {
        return pages.get(index);
    }
}
