/*
 * Scroll events drive a floating control. onScrolled feeds show, which remembers the list, toggles
 * the layer and writes the counts. The scroll state picks between the numbers and the to-top
 * button, and a click returns to the first item.
 */
package com.torrorio.shoppingguide.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表的悬浮按钮：列表离开顶部时显示，滚动中显示“当前/总数”，停下显示“回顶部”，点击回到顶部
 */
public class FloatButton extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final View layer;
    private final View numbers;
    private final View toTop;
    private final TextView current;
    private final TextView total;
    private final Runnable onTop;
    private RecyclerView recycler;

    public FloatButton(View layer, View numbers, View toTop, TextView current, TextView total, Runnable onTop) {
        this.layer = layer;
        this.numbers = numbers;
        this.toTop = toTop;
        this.current = current;
        this.total = total;
        this.onTop = onTop;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        numbers.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Needs a LinearLayoutManager; any other layout manager makes this cast throw.
        show(recyclerView, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** 悬浮按钮跟随该列表（首个可见位置 firstPosition）：离开顶部时显示，当前位置与总数 */
    public void show(RecyclerView recyclerView, int firstPosition) {
        recycler = recyclerView;
        // The click listener is attached only here, after recycler is set, so onClick always has a
        // list to scroll.
        toTop.setOnClickListener(this);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // findFirstVisibleItemPosition is -1 for an empty list and 0 at the top, so the layer
        // stays hidden in both cases.
        layer.setVisibility(firstPosition > 0 ? View.VISIBLE : View.GONE);
        // The position is shown 1-based from the last visible row: with rows 0 to 5 on screen and
        // 40 items, this shows 6 and 40.
        current.setText(String.valueOf(manager.findLastVisibleItemPosition() + 1));
        total.setText(String.valueOf(recyclerView.getAdapter().getItemCount()));
    }

    @Override
    public void onClick(View v) {
        // Jumps to the top without animation, and hides the layer at once instead of waiting for
        // the next onScrolled.
        recycler.scrollToPosition(0);
        layer.setVisibility(View.GONE);
        if (onTop != null) {
            onTop.run();
        }
    }
}
