/*
 * Drives the favorites page. initData attaches the adapter and wires the manage toggle, both
 * select-all checkboxes, delete, retry and the login button, so it must run before loadData.
 * loadData shows the not-logged-in layout and stops when no user is stored; otherwise it fetches
 * that user's favorites and fills the list and both counts. Delete sends the chosen ids, then
 * leaves manage mode and reloads as a refresh.
 */
package com.torrorio.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.model.NormGoodsBean;
import com.torrorio.shoppingguide.model.UserBean;
import com.torrorio.shoppingguide.page.favorite.CollectView;
import com.torrorio.shoppingguide.page.favorite.adapter.CollectListAdapter;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;
import com.torrorio.shoppingguide.util.common.LoginUtil;

import java.util.List;

/**
 * 收藏页：登录用户的收藏、全部与失效的数量；管理时可全选、选失效的并删除
 */
public class CollectPresenterImpl implements CollectPresenter {

    /**
     * LOAD_REFRESH skips the loading layout; any other value, such as LOAD_FIRST, shows it with
     * the loading text.
     */
    public static final int LOAD_REFRESH = 70001;
    public static final int LOAD_FIRST = 70002;
    private final CollectView view;
    private final CollectListAdapter adapter = new CollectListAdapter();
    /**
     * Mirrors the adapter's manage mode; the manage toggle flips it and setChoosing keeps both in
     * step.
     */
    private boolean choosing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChoosing(!choosing);
            }
        });
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read after the click has toggled the box, so it is the new state:
                // checking selects every row, unchecking clears them all.
                adapter.choose(false, view.getCheckboxCollectAll().isChecked());
            }
        });
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.choose(true, view.getCheckboxCollectInvalid().isChecked());
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(LOAD_FIRST);
            }
        });
        // b4 is looked up inside the not-logged-in layout, so that layout must contain it.
        view.getLinearNotLogin().findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
            }
        });
    }

    private void setChoosing(boolean choosing) {
        this.choosing = choosing;
        int visibility = choosing ? View.VISIBLE : View.GONE;
        view.getTvCollectManage().setText(choosing ? R.string.manage_done : R.string.manage);
        view.getLinearAllCbx().setVisibility(visibility);
        view.getLinearInvalidCbx().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        // Both checkboxes are reset on every switch so neither shows checked while the adapter's
        // selection is empty.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.setChoosing(choosing);
    }

    @Override
    public void loadData(int type) {
        UserBean user = LoginUtil.getUser(view.getHostActivity());
        // Checked on every load, so after logging in a reload hides this layout again.
        view.getLinearNotLogin().setVisibility(user == null ? View.VISIBLE : View.GONE);
        if (user == null) {
            // Stops a pull-to-refresh spinner that would otherwise keep spinning with no request
            // to end it.
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        if (type != LOAD_REFRESH) {
            view.getTvLoadingMessage().setText(R.string.loading);
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Favorites sorted by id for the stored user; the callback is dropped if the host Activity
        // closes first.
        ApiClient.get(view.getHostActivity(), "favorites?sort=id&user_id=" + user.getId(), ApiClient.listOf(NormGoodsBean.class),
                new ApiClient.Callback<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void onResult(ApiResponse<List<NormGoodsBean>> result) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getLinearErrorReload().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        adapter.setGoods(result.getData());
                        showCounts(result.getData());
                    }

                    @Override
                    public void onError(String message) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showCounts(List<NormGoodsBean> favorites) {
        // Adds each row's invalid value; with values of 0 or 1, rows flagged 0, 1, 1 give 2 next
        // to an all count of 3.
        int invalid = 0;
        for (NormGoodsBean bean : favorites) {
            invalid += bean.getInvalid();
        }
        view.getTvCollectAllNum().setText(String.valueOf(favorites.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        // Only a successful load makes these six views visible; nothing here hides them again.
        for (View count : new View[]{view.getTvCollectAllBracket1(), view.getTvCollectAllNum(), view.getTvCollectAllBracket2(),
                view.getTvCollectInvalidBracket1(), view.getTvCollectInvalidNum(), view.getTvCollectInvalidBracket2()}) {
            count.setVisibility(View.VISIBLE);
        }
    }

    private void delete() {
        String ids = adapter.getChosen();
        // An empty id string means no row is picked, so only a hint is shown and no request is
        // sent.
        if (ids.isEmpty()) {
            Toast.makeText(view.getHostActivity(), R.string.choose_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The ids go as one comma-separated query value, e.g. id=5,9; the typed reply is not read,
        // only success matters.
        ApiClient.get(view.getHostActivity(), "favorites/delete?id=" + ids, ApiClient.listOf(NormGoodsBean.class),
                new ApiClient.Callback<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void onResult(ApiResponse<List<NormGoodsBean>> result) {
                        // Leaving manage mode clears the selection and both checkboxes before the
                        // list reloads without the loading layout.
                        setChoosing(false);
                        loadData(LOAD_REFRESH);
                    }

                    @Override
                    public void onError(String message) {
                        // Manage mode and the selection are kept, so delete can be pressed again.
                        Toast.makeText(view.getHostActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
