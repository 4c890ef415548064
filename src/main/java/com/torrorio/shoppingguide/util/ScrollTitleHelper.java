/*
 * Sets a title view's background opacity from the scroll offset t, keeping the RGB of R.color.bo.
 */
package com.torrorio.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.util.common.ScreenUtil;

/**
 * 滚动时标题栏背景由透明渐变为不透明
 */
public class ScrollTitleHelper {

    public static void updateTitle(Context context, int t, int oldt, View title) {
        // At density 3 the fade range is 360px: t=180 gives alpha 127, any t of 360 or more gives
        // 255, and a negative t gives 0.
        int alpha = Math.min(255, Math.max(0, t) * 255 / ScreenUtil.dpToPx(120));
        int color = context.getResources().getColor(R.color.bo);
        title.setBackgroundColor((alpha << 24) | (color & 0xFFFFFF));
    }
}
