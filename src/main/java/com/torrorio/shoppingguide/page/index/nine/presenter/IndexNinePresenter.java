/*
 * Loads the modules for page "nine". It fills a horizontal navigation strip from the "navigation"
 * module and binds one pager page per entry of the "category" module. loadData is the single entry
 * point: the type only decides whether the full loading layout appears, and every outcome hides
 * that layout and stops the swipe refresh. Navigation taps and jumpPage both go through
 * RecyclerPageFragment.showPage with the pages from the last successful load, so the list is empty
 * before that.
 */
package com.torrorio.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.page.index.home.RecyclerPageFragment;
import com.torrorio.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.torrorio.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.torrorio.shoppingguide.page.index.nine.IndexNineView;
import com.torrorio.shoppingguide.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 9.9 页：加载 9.9 页模块，导航入口与每个分类一页
 */
public class IndexNinePresenter {

    /**
     * Refresh type. The swipe layout shows its own indicator, so the loading layout stays hidden.
     */
    private static final int LOAD_REFRESH = 70001;
    /**
     * Any type other than LOAD_REFRESH shows the loading layout. The retry button uses this value.
     */
    public static final int LOAD_FIRST = 70002;
    private final IndexNineView view;
    /**
     * Pages from the last successful load. A failed load leaves the previous list in place.
     */
    private List<RecyclerPageFragment> pages = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** 70001 下拉刷新，其他显示加载中 */
    public void loadData(int type) {
        if (type != LOAD_REFRESH) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every call, so repeated loads leave a single listener, and a
        // retry always runs as a first load.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(LOAD_FIRST);
            }
        });
        IndexHomePresenter.loadModules(view.getHostActivity(), "nine", new ApiClient.Callback<ApiResponse<List<HomePageModulesListBean>>>() {
            @Override
            public void onResult(ApiResponse<List<HomePageModulesListBean>> result) {
                // All three indicators are reset, whichever type started the load.
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                RecyclerView navigation = view.getNavigationRecyclerView();
                // A new horizontal layout manager and adapter are created on every successful
                // load, replacing the previous navigation list.
                navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
                navigation.setAdapter(new NavigationAdapter(IndexHomePresenter.findModule(result.getData(), "navigation").getModule_data()));
                // Pages are bound through the fragment manager that the view supplies.
                pages = RecyclerPageFragment.bindPages(view.getHostFragmentManager(), view.getViewPager(), view.getTabLayout(),
                        IndexHomePresenter.findModule(result.getData(), "category").getModule_data());
            }

            @Override
            public void onError(String message) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    public void refresh() {
        // Swipe-to-load path, which keeps the loading layout hidden.
        loadData(LOAD_REFRESH);
    }

    /** 显示地址为 url 的页 */
    public void jumpPage(String url) {
        RecyclerPageFragment.showPage(view.getViewPager(), pages, url);
    }

    /** 导航入口：图片与标题，点击显示对应的页 */
    private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<HomePageModulesDataBean> entries;

        /**
         * Keeps the given list as is. The item count and binding read it directly.
         */
        NavigationAdapter(List<HomePageModulesDataBean> entries) {
            this.entries = entries;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A bare anonymous ViewHolder is enough because binding looks up the child views by id
            // each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_navigation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // entry is final, so the click listener opens the url of the item bound at this
            // moment. A recycled holder gets a new listener when it is bound again.
            final HomePageModulesDataBean entry = entries.get(position);
            ((TextView) holder.itemView.findViewById(R.id.text_navigation)).setText(entry.getTitle());
            ImageLoader.load((ImageView) holder.itemView.findViewById(R.id.image_navigation), entry.getPic());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpPage(entry.getUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
