/*
 * Fetches the rush-buy rounds and builds one list page per round in a ViewPager, plus a horizontal
 * indicator of round times and states. Pager and indicator stay in step both ways: a page change
 * selects and scrolls the indicator, and tapping an indicator item moves the pager. The round with
 * state 1 is chosen first; a failed load shows the error layout, whose button reruns loadData.
 */
package com.torrorio.shoppingguide.page.index.ddq.presenter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.model.RushBuyRoundBean;
import com.torrorio.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.torrorio.shoppingguide.page.index.ddq.IndexDdqView;
import com.torrorio.shoppingguide.ui.adapter.PageFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购页：场次填入指示器与 ViewPager（每场一页），默认选中抢购中的场次
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Retry calls loadData again, so the loading layout returns and this listener is set anew.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        ApiClient.get(view.getHostActivity(), "rounds?sort=id", ApiClient.listOf(RushBuyRoundBean.class),
                new ApiClient.Callback<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void onResult(ApiResponse<List<RushBuyRoundBean>> result) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        showRounds(result.getData());
                    }

                    @Override
                    public void onError(String message) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<IndexDdqNewListFragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Stays 0 when no round has state 1; if several do, the last wins, e.g. states 0, 1, 1
        // pick index 2.
        int running = 0;
        for (int i = 0; i < rounds.size(); i++) {
            pages.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
            titles.add(rounds.get(i).getRound_show());
            if (rounds.get(i).getState() == 1) {
                running = i;
            }
        }
        final ViewPager viewPager = view.getViewPager();
        final RecyclerView indicator = view.getIndicatorView();
        final RoundAdapter adapter = new RoundAdapter(rounds, viewPager);
        indicator.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        indicator.setAdapter(adapter);
        // 场次页的视图一直保留，加载中的结果不会落在已销毁的视图上
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new PageFragmentAdapter<>(view.getChildManager(), pages, titles));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlight on the page now shown, whether it came by swipe or by a tap
                // on the indicator.
                adapter.select(position);
                indicator.smoothScrollToPosition(position);
            }
        });
        // Without animation, so the pager starts directly on the running round.
        viewPager.setCurrentItem(running, false);
        // Set by hand as well, because onPageSelected need not fire for this first position, e.g.
        // when running is 0 and the pager is already on 0.
        adapter.select(running);
        // ViewPager 显示前未布局，有了当前页才创建页面：只加载选中的场次，不先加载第 0 场
        viewPager.setVisibility(View.VISIBLE);
    }

    /** 场次指示器：时间与状态，选中的场次高亮，点击切到该场次 */
    private static class RoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<RushBuyRoundBean> rounds;
        private final ViewPager viewPager;
        /**
         * 0 until select is first called.
         */
        private int selected;

        RoundAdapter(List<RushBuyRoundBean> rounds, ViewPager viewPager) {
            this.rounds = rounds;
            this.viewPager = viewPager;
        }

        void select(int position) {
            selected = position;
            // Rebinds every item so the old highlight fades and the new one brightens.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_round, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The state indexes round_states directly, so a state outside that array's range
            // throws during binding.
            RushBuyRoundBean round = rounds.get(position);
            ((TextView) holder.itemView.findViewById(R.id.text_round_time)).setText(round.getRound_show());
            ((TextView) holder.itemView.findViewById(R.id.text_round_state)).setText(
                    holder.itemView.getResources().getStringArray(R.array.round_states)[round.getState()]);
            // The selected round is fully opaque, the others at 60 percent.
            holder.itemView.setAlpha(position == selected ? 1f : 0.6f);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Animated move; onPageSelected then updates the highlight.
                    viewPager.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
