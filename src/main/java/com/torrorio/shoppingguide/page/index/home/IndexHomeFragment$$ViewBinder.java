/*
 * Connects IndexHomeFragment's @Bind fields to views inside a source view, and disconnects them
 * again. bind looks up fourteen views by resource id, casts each to its field's declared type and
 * stores it on the target. unbind sets the same fourteen fields back to null, so the fragment
 * stops holding those views once its view is torn down.
 */
package com.torrorio.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;

/**
 * T is bounded by IndexHomeFragment so the assignments can reach its fields. Those fields have no
 * access modifier, so this binder has to stay in the same package.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only holds each view until the cast stores it in its field.
    View view;
    view = finder.findRequiredView(source, R.id.u3, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = finder.<LinearLayout>castView(view, R.id.u3, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a7a, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.<TextView>castView(view, R.id.a7a, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.u0, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.<LinearLayout>castView(view, R.id.u0, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.ub, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.<LinearLayout>castView(view, R.id.ub, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.a06, "field 'tab'");
    target.tab = finder.<FrameLayout>castView(view, R.id.a06, "field 'tab'");
    view = finder.findRequiredView(source, R.id.tt, "field 'linearTab'");
    target.linearTab = finder.<LinearLayout>castView(view, R.id.tt, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.tv, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.<LinearLayout>castView(view, R.id.tv, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a8e, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.<TextView>castView(view, R.id.a8e, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'");
    target.linearErrorReload = finder.<LinearLayout>castView(view, R.id.qe, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.<TextView>castView(view, R.id.a4g, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'");
    target.btnErrorReload = finder.<Button>castView(view, R.id.b0, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ob, "field 'linearFloatClose'");
    target.linearFloatClose = finder.<LinearLayout>castView(view, R.id.ob, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.fv, "field 'imageFloatContent'");
    target.imageFloatContent = finder.<ImageView>castView(view, R.id.fv, "field 'imageFloatContent'");
    // The target field is a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.a9t, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = view;
  }

  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
