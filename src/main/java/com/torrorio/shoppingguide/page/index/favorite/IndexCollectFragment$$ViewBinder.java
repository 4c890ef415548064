/*
 * Connects IndexCollectFragment's view fields to the views inside its layout, and later
 * disconnects them. ButterKnife.bind(this, view) in the fragment's onCreateView finds this class
 * by the fragment's class name plus "$$ViewBinder" and calls bind, which assigns each field from
 * the view tree. ButterKnife.unbind(this) in onDestroyView calls unbind, which clears every field
 * that bind assigned. bind must run before any fragment code reads these fields, and the two
 * methods must stay in step when a field is added or removed.
 */
package com.torrorio.shoppingguide.page.index.favorite;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;

/**
 * Butter Knife 绑定
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each assignment follows one pattern. findRequiredView looks up the id in source (the view
     * passed to ButterKnife.bind) and fails with an error naming the quoted field if the id is
     * absent. castView then converts the found View to the field's declared type and fails with
     * the same description if the view is of another class. The target fields are written directly
     * from here, so they must be at least package-visible in the fragment.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Title text view; initView writes into it, so a failed lookup here stops the fragment
        // before that write can happen.
        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(source, R.id.a37, "field 'tvGoodsListTitle'"), R.id.a37, "field 'tvGoodsListTitle'");

        target.linearRightBack = finder.castView(finder.findRequiredView(source, R.id.q6, "field 'linearRightBack'"), R.id.q6, "field 'linearRightBack'");

        // Manage container and its label; the presenter reaches both through
        // getLinearCollectManage and getTvCollectManage.
        target.linear_collect_manage = finder.castView(finder.findRequiredView(source, R.id.nq, "field 'linear_collect_manage'"), R.id.nq, "field 'linear_collect_manage'");
        target.tv_collect_manage = finder.castView(finder.findRequiredView(source, R.id.a1v, "field 'tv_collect_manage'"), R.id.a1v, "field 'tv_collect_manage'");

        // Invalid-item row: a container, a checkbox area and the checkbox, then a reminder text
        // and a count. The count sits between two separate bracket text views, so the number can
        // change without rewriting the brackets.
        target.linear_invalid_base = finder.castView(finder.findRequiredView(source, R.id.pl, "field 'linear_invalid_base'"), R.id.pl, "field 'linear_invalid_base'");
        target.linear_invalid_cbx = finder.castView(finder.findRequiredView(source, R.id.pm, "field 'linear_invalid_cbx'"), R.id.pm, "field 'linear_invalid_cbx'");
        target.checkbox_collect_invalid = finder.castView(finder.findRequiredView(source, R.id.bi, "field 'checkbox_collect_invalid'"), R.id.bi, "field 'checkbox_collect_invalid'");
        target.tv_collect_invalid_remind = finder.castView(finder.findRequiredView(source, R.id.a1u, "field 'tv_collect_invalid_remind'"), R.id.a1u, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_bracket1 = finder.castView(finder.findRequiredView(source, R.id.a1r, "field 'tv_collect_invalid_bracket1'"), R.id.a1r, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_num = finder.castView(finder.findRequiredView(source, R.id.a1t, "field 'tv_collect_invalid_num'"), R.id.a1t, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_bracket2 = finder.castView(finder.findRequiredView(source, R.id.a1s, "field 'tv_collect_invalid_bracket2'"), R.id.a1s, "field 'tv_collect_invalid_bracket2'");

        // The select-all row uses the same seven-view layout as the invalid row, and the
        // fragment's getters pass every one of these seven views on to the presenter.
        target.linear_all_base = finder.castView(finder.findRequiredView(source, R.id.nb, "field 'linear_all_base'"), R.id.nb, "field 'linear_all_base'");
        target.linear_all_cbx = finder.castView(finder.findRequiredView(source, R.id.nc, "field 'linear_all_cbx'"), R.id.nc, "field 'linear_all_cbx'");
        target.checkbox_collect_all = finder.castView(finder.findRequiredView(source, R.id.bh, "field 'checkbox_collect_all'"), R.id.bh, "field 'checkbox_collect_all'");
        target.tv_collect_all_remind = finder.castView(finder.findRequiredView(source, R.id.a1q, "field 'tv_collect_all_remind'"), R.id.a1q, "field 'tv_collect_all_remind'");
        target.tv_collect_all_bracket1 = finder.castView(finder.findRequiredView(source, R.id.a1n, "field 'tv_collect_all_bracket1'"), R.id.a1n, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_num = finder.castView(finder.findRequiredView(source, R.id.a1p, "field 'tv_collect_all_num'"), R.id.a1p, "field 'tv_collect_all_num'");
        target.tv_collect_all_bracket2 = finder.castView(finder.findRequiredView(source, R.id.a1o, "field 'tv_collect_all_bracket2'"), R.id.a1o, "field 'tv_collect_all_bracket2'");
        //删除--------
        target.linear_collect_delete = finder.castView(finder.findRequiredView(source, R.id.np, "field 'linear_collect_delete'"), R.id.np, "field 'linear_collect_delete'");

        //商品的recyclerView列表
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.a03, "field 'recyclerGoodsList'"), R.id.a03, "field 'recyclerGoodsList'");
        // SwipeToLoadLayout around the list; initView registers the fragment as its refresh
        // listener, so a pull gesture reaches onRefresh.
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.a00, "field 'mSwipeToLoadLayout'"), R.id.a00, "field 'mSwipeToLoadLayout'");
        //悬浮按钮
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, R.id.x1, "field 'relativeFloatBtn'"), R.id.x1, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source, R.id.o_, "field 'linearFloatBtnNum'"), R.id.o_, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, R.id.a2p, "field 'tvFloatBtnNumCurrent'"), R.id.a2p, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source, R.id.a2q, "field 'tvFloatBtnNumTotal'"), R.id.a2q, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.oa, "field 'linearFloatBtnToTop'"), R.id.oa, "field 'linearFloatBtnToTop'");

        //网络异常
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.qe, "field 'linearErrorReload'"), R.id.qe, "field 'linearErrorReload'");
        // Network-error panel parts; the panel and the reload button are handed to the presenter
        // through getLinearErrorReload and getBtnErrorReload.
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.a4g, "field 'tvNetErrorGoNetSetting'"), R.id.a4g, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.b0, "field 'btnErrorReload'"), R.id.b0, "field 'btnErrorReload'");
        //加载提示
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.q9, "field 'linearLoading'"), R.id.q9, "field 'linearLoading'");
        // Loading panel and its message text, exposed through getLinearLoading and
        // getTvLoadingMessage.
        target.tvLoadingMessage = finder.castView(finder.findRequiredView(source, R.id.ck, "field 'tvLoadingMessage'"), R.id.ck, "field 'tvLoadingMessage'");

        //未登录
        target.linear_not_login = finder.castView(finder.findRequiredView(source, R.id.qh, "field 'linear_not_login'"), R.id.qh, "field 'linear_not_login'");
        // The fragment declares btn_to_login as a TextView, so castView accepts any TextView
        // subclass in the layout, including a Button.
        target.btn_to_login = finder.castView(finder.findRequiredView(source, R.id.b4, "field 'btn_to_login'"), R.id.b4, "field 'btn_to_login'");

    }

    /**
     * Clears every field bind assigned, in the same grouping, so the fragment drops its view
     * references once onDestroyView runs. Any of these fields read afterwards is null until bind
     * runs again.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsListTitle = null;

        target.linearRightBack = null;

        target.linear_collect_manage = null;
        target.tv_collect_manage = null;

        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;

        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;

        target.linear_collect_delete = null;

        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;

        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;

        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;

        target.linear_not_login = null;
        target.btn_to_login = null;
    }
}
