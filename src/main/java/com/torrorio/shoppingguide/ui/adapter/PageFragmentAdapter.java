/*
 * Feeds a ViewPager from two parallel lists: the fragment at each position and the title shown for
 * it.
 */
package com.torrorio.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面：每页一个 Fragment 与标题
 */
public class PageFragmentAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private final List<T> pages;
    private final List<String> titles;

    public PageFragmentAdapter(FragmentManager manager, List<T> pages, List<String> titles) {
        super(manager);
        // Both lists are kept by reference and must be the same length. If titles is shorter than
        // pages, asking for a title past its end throws.
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public T getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
