/*
 * A RecyclerView subclass with just the XML-inflation constructor; its adapter and layout manager
 * must be set from outside.
 */
package com.torrorio.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 抢购场次指示器（横向列表，由 Presenter 设置适配器）
 */
public class RecyclerIndicatorView extends RecyclerView {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
