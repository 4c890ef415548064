/*
 * ButterKnife binder for one round's goods list page. It looks up the recycler, the
 * pull-to-refresh container, the error panel with its reload button and settings text, the loading
 * panel and the empty panel, and unbind clears the same seven fields.
 */
package com.torrorio.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;

public class IndexDdqNewListFragment$$ViewBinder<T extends com.torrorio.shoppingguide.page.index.ddq.IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, and castView casts to the declared field type, so
    // the layout must contain every id with a matching widget class. The status panel ids are the
    // same ones the page binder uses.
    view = finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.a03, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.a00, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.q9, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.x0, "field 'relativeEmptyBase'");
    target.relativeEmptyBase = finder.castView(view, R.id.x0, "field 'relativeEmptyBase'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind from onDestroyView; after it the fragment must not touch
    // these fields until they are bound again.
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
    target.relativeEmptyBase = null;
  }
}
