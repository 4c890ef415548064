/*
 * Shows only the search title, with the layout coming entirely from PlainActivity.
 */
package com.torrorio.shoppingguide.page.search;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.ui.activity.PlainActivity;

/**
 * 搜索
 */
public class SearchActivity extends PlainActivity {

    public SearchActivity() {
        super(R.string.search);
    }
}
