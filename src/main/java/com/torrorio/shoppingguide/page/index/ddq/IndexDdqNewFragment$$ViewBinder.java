/*
 * ButterKnife binder that fills the rush-buy page's tab strip, pager, loading panel and
 * network-error views from the inflated layout, and clears them again. bind has to run after the
 * layout exists and before the fragment touches those fields; unbind leaves every bound field
 * null.
 */
package com.torrorio.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;

public class IndexDdqNewFragment$$ViewBinder<T extends com.torrorio.shoppingguide.page.index.ddq.IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, and
    // castView casts to the field's declared type, so a layout change or a mismatched widget type
    // fails here rather than later.
    view = finder.findRequiredView(source, R.id.xr, "field 'relativeTabBac'");
    target.relativeTabBac = finder.castView(view, R.id.xr, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.wq, "field 'recIndicator'");
    target.recIndicator = finder.castView(view, R.id.wq, "field 'recIndicator'");
    view = finder.findRequiredView(source, R.id.a_e, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.a_e, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Clearing matches bind field for field, so none of these views stay referenced by the
    // fragment after ButterKnife.unbind.
    target.relativeTabBac = null;
    target.recIndicator = null;
    target.viewpager = null;
    target.linearLoading = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
  }
}
