/*
 * Loads the goods of one rush-buy round into a list. loadData must run first: it creates the float
 * button on the header views, attaches the adapter and scroll listener, and wires retry. loadPage
 * then fetches the round's goods, and setState re-shows the float button at a given position when
 * the page returns.
 */
package com.torrorio.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.model.NormGoodsBean;
import com.torrorio.shoppingguide.page.index.ddq.IndexDdqListView;
import com.torrorio.shoppingguide.ui.adapter.GoodsListAdapter;
import com.torrorio.shoppingguide.ui.widget.FloatButton;

import java.util.List;

/**
 * 抢购场次商品列表：本场次的商品，空场次显示空视图，失败显示错误视图（可重试）
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    public static final int LOAD_REFRESH = 70001;
    /**
     * Any value other than LOAD_REFRESH shows the loading layout; retry uses this one.
     */
    public static final int LOAD_FIRST = 70004;
    private final IndexDdqListView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * Null until loadData runs, so setState before it does nothing.
     */
    private FloatButton floatButton;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setState(int position) {
        // 悬浮按钮由各场次页共用，页面回来时按本页的位置显示
        if (floatButton != null) {
            floatButton.show(view.getRecyclerView(), position);
        }
    }

    @Override
    public void loadData() {
        RelativeLayout header = view.getHeaderRelative();
        // The header's a2p and a2q text views are passed in, and the given runnable expands the
        // app bar with animation.
        floatButton = new FloatButton(header, view.getLinearTop(), view.getLinearBottom(),
                (TextView) header.findViewById(R.id.a2p), (TextView) header.findViewById(R.id.a2q), new Runnable() {
            @Override
            public void run() {
                view.getAppBarLayout().setExpanded(true, true);
            }
        });
        view.getRecyclerView().setAdapter(adapter);
        // Gets the list's scroll events.
        view.getRecyclerView().addOnScrollListener(floatButton);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(LOAD_FIRST);
            }
        });
    }

    @Override
    public void loadPage(int type) {
        if (type != LOAD_REFRESH) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Uses the round bean's id, e.g. round 3 gives goods?sort=-sold&round_id=3.
        ApiClient.get(view.getHostActivity(), "goods?sort=-sold&round_id=" + view.getRoundBean().getId(),
                ApiClient.listOf(NormGoodsBean.class), new ApiClient.Callback<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void onResult(ApiResponse<List<NormGoodsBean>> result) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        adapter.setGoods(result.getData());
                        // An empty list shows the empty layout; any later non-empty result hides
                        // it again.
                        view.getEmptyLayout().setVisibility(result.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A failed refresh stops the spinner too, and the adapter keeps its
                        // previous rows.
                        view.getSwipeLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}
