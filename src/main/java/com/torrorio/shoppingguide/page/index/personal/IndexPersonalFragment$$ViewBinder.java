/*
 * Connects each view field of IndexPersonalFragment to a view in its layout, and detaches them
 * again. bind does the same two steps for each of the 29 fields: it finds the view by its id in
 * source, then casts it to the field's declared type and assigns it. unbind sets those same 29
 * fields back to null. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, and ButterKnife passes those calls to this class. The fields therefore hold
 * views only between the two calls.
 */
package com.torrorio.shoppingguide.page.index.personal;

import android.view.View;

import com.dataoke.shoppingguide.app783661.R;

/**
 * The bound on T lets this binder assign the fragment's package-private fields directly, which
 * works because both classes are in the same package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends com.torrorio.shoppingguide.page.index.personal.IndexPersonalFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder hides what kind of object source is; here it is the fragment's inflated root view.
   * findRequiredView throws instead of returning null when an id is absent, and it puts the quoted
   * field description in the error. A layout that lacks any of these ids therefore fails at bind
   * time, not later inside a click handler or a presenter call.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find-and-cast pair passes the same id and
    // description, so an error reports the field that was being bound.
    View view;
    view = finder.findRequiredView(source, R.id.r8, "field 'linear_personal_title_base'");
    // castView takes its target type from the assignment. If the layout's view at this id is not a
    // LinearLayout, it fails with an error that names this field instead of a bare
    // ClassCastException.
    target.linear_personal_title_base = finder.castView(view, R.id.r8, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.r9, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.r9, "field 'linear_personal_to_setting'");
    view = finder.findRequiredView(source, R.id.yh, "field 'scrollPersonal'");
    // The field type is the app's own NotifyingScrollView, so the layout must use that class at
    // this id; the fragment needs it to receive scroll callbacks.
    target.scrollPersonal = finder.castView(view, R.id.yh, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.hc, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.hc, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.a4y, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.a4y, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.a50, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.a50, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.r4, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.r4, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.a4z, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.a4z, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.u8, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.u8, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.u7, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.u7, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.r0, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.r0, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.r1, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.r1, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.r7, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.r7, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.r5, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.r5, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.r2, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.r2, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.r6, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.r6, "field 'linearPersonalShare'");
    // Two parallel sets of update views are bound, one suffixed Old and one suffixed Pro. Each set
    // has a clickable row, a version-name row, a version text, a reminder text and a notification
    // text. The download-status row and text that follow are bound only once.
    view = finder.findRequiredView(source, R.id.r_, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.r_, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.us, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.us, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a55, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.a53, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.a53, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a51, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.ra, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.ra, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.ut, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.ut, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a56, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.a54, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.a54, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a52, "field 'tvPersonalVersionNameNotificationPro'");
    view = finder.findRequiredView(source, R.id.o3, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.o3, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.a4w, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.a4w, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.qx, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.qx, "field 'linearPersonalAboutUs'");
  }

  /**
   * Clearing every field drops the fragment's references to its old view hierarchy once the view
   * is destroyed. After this, the fragment's view getters return null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
