/*
 * Footprints screen: a PlainActivity given only its title string, with no behaviour of its own.
 */
package com.torrorio.shoppingguide.page.footprint;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.ui.activity.PlainActivity;

/**
 * 足迹
 */
public class BrowseGoodsActivity extends PlainActivity {

    public BrowseGoodsActivity() {
        super(R.string.footprints);
    }
}
