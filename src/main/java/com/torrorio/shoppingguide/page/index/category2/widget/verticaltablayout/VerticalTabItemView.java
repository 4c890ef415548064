/*
 * Abstract FrameLayout base for vertical tab items; it declares Checkable but leaves every
 * checked-state method to concrete subclasses.
 */
package com.torrorio.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 自定义 垂直 Tab ItemView
 */
public abstract class VerticalTabItemView extends FrameLayout implements Checkable {

    public VerticalTabItemView(Context context) {
        super(context);
    }

}
