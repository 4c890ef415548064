/*
 * Loads one category's goods from a fixed url into a list and keeps the refresh spinner, empty
 * view and error view in step with the result. init must run before load: it sets the layout
 * manager and adapter, attaches the scroll listeners, and wires the retry text to call load again.
 * Each successful load replaces the adapter's goods with the new list.
 */
package com.torrorio.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.model.NormGoodsBean;
import com.torrorio.shoppingguide.page.index.home.RecyclerPageView;
import com.torrorio.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torrorio.shoppingguide.ui.widget.FloatButton;

import java.util.List;

/**
 * 分类商品页：按页面地址加载商品，空列表显示空视图，失败显示错误视图（可重试）
 */
public class RecyclerPagePresenter {

    private final RecyclerPageView view;
    private final String url;
    /**
     * Created up front, so init can attach the adapter before any data arrives.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public RecyclerPagePresenter(RecyclerPageView view, String url) {
        this.view = view;
        this.url = url;
    }

    public void init(FloatButton floatButton) {
        RecyclerView recycler = view.getRecycler();
        recycler.setLayoutManager(view.getGridLayoutManager());
        recycler.setAdapter(adapter);
        // floatButton is registered as a scroll listener, so it receives the same scroll events as
        // the list.
        recycler.addOnScrollListener(floatButton);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true when the list can still scroll up, that is, when
                // it is not at the top. The cut line shows only then.
                view.getViewCutLine().setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        view.getTextRetry().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    public void load() {
        ApiClient.get(view.getHostActivity(), url, ApiClient.listOf(NormGoodsBean.class),
                new ApiClient.Callback<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void onResult(ApiResponse<List<NormGoodsBean>> result) {
                        // The swipe spinner is stopped on both paths, so a pull-to-refresh never
                        // keeps spinning.
                        view.getSwipeLayout().setRefreshing(false);
                        view.getLinearErrorView().setVisibility(View.GONE);
                        adapter.setGoods(result.getData());
                        // A zero-length list shows the empty view. The adapter still receives the
                        // empty list, which clears the old goods.
                        view.getLinearEmpty().setVisibility(result.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        view.getSwipeLayout().setRefreshing(false);
                        // On failure the previous goods stay in the adapter, and the error view
                        // shows the server's message.
                        view.getTextErrorDesc().setText(message);
                        view.getLinearErrorView().setVisibility(View.VISIBLE);
                    }
                });
    }
}
