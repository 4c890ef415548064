/*
 * Connects the view fields of an IndexNineNewFragment to views in its layout and releases them
 * again. bind looks up each view by id in the given source, casts it to the field's type and
 * assigns it. unbind sets the same seven fields back to null, so the fragment stops holding views
 * once its layout is gone.
 */
package com.torrorio.shoppingguide.page.index.nine;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails rather than returning null when an id is missing, and the quoted
        // field name goes into that failure message.
        target.recyclerNineNewNavigation = finder.castView(finder.findRequiredView(source, R.id.wt, "field 'recyclerNineNewNavigation'"), R.id.wt, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView(finder.findRequiredView(source, R.id.a06, "field 'indicatorBase'"), R.id.a06, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a_e, "field 'viewpager'"), R.id.a_e, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"), R.id.q9, "field 'linearLoading'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"), R.id.b0, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind; a field added to one method has to be added
        // to the other as well.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
