/*
 * A GridView subclass with only the constructor used when inflating from XML; behavior is
 * unchanged.
 */
package com.torrorio.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 分类面板的 GridView
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
