/*
 * Runs the personal center page: it binds the layout's views, hands each tap to the presenter, and
 * exposes its views through the IndexPersonalView getters. initView needs both the bound fields
 * and the presenter from createPresenter, because it registers listeners on the fields and calls
 * presenter.init. Loading is gated in two places. lazyLoad calls presenter.loadData only when the
 * view is created and the page is visible. onVisible calls presenter.onVisible each time, runs
 * loadUserInfo once, and runs the login check once. onDestroyView unbinds, after which the view
 * getters return null.
 */
package com.torrorio.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.torrorio.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;
import com.torrorio.shoppingguide.page.personal.setting.UserSettingActivity;
import com.torrorio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torrorio.shoppingguide.ui.widget.NotifyingScrollView;
import com.torrorio.shoppingguide.util.ScrollTitleHelper;
import com.torrorio.shoppingguide.util.common.LogUtil;
import com.torrorio.shoppingguide.util.common.LoginUtil;
import com.torrorio.shoppingguide.util.statistics.PageStatistics;

/**
 * @Desc Main流程 - 个人中心
 */
public class IndexPersonalFragment extends BaseChildFragment implements
        IndexPersonalView, View.OnClickListener {

    @Bind(R.id.r8)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.r9)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.yh)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.hc)
    ImageView img_personal_user_logo;
    @Bind(R.id.a4y)
    TextView tv_personal_login_register;
    @Bind(R.id.a50)
    TextView tv_personal_user_name;
    @Bind(R.id.r4)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.a4z)
    TextView tv_personal_save_money_value;
    @Bind(R.id.u8)
    LinearLayout linearToMyOrder;
    @Bind(R.id.u7)
    LinearLayout linearToMyCar;
    @Bind(R.id.r0)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.r1)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.r7)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.r5)
    LinearLayout linearPersonalService;
    @Bind(R.id.r2)
    LinearLayout linear_personal_help;
    @Bind(R.id.r6)
    LinearLayout linearPersonalShare;
    @Bind(R.id.r_)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.us)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.a55)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.a53)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.a51)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.ra)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.ut)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.a56)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.a54)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.a52)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.o3)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.a4w)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.qx)
    LinearLayout linearPersonalAboutUs;
    //数据初始化
    private IndexPersonalPresenter presenter;
    //Presenter数据加载
    private boolean dataLoaded = false;
    //用户登录页面检测
    private boolean loginChecked = false;

    /**
     * Returns false only for KEYCODE_BACK and true for any other key code; for example,
     * KEYCODE_BACK gives false and KEYCODE_MENU gives true. Because the method is static, it needs
     * no fragment instance.
     */
    public static boolean isNotBackKey(int iKCode, KeyEvent event) {

        boolean bBlockKey = false;
        switch (iKCode) {

            case KeyEvent.KEYCODE_BACK:
                bBlockKey = false;
                break;
            default:
                bBlockKey = true;
        }
        return bBlockKey;
    }

    /**
     * Must run after binding, since it dereferences scrollPersonal. It passes the new and previous
     * vertical offsets, t and oldt, to ScrollTitleHelper together with the title bar, so the
     * helper can compare them. The horizontal offsets are not passed on.
     */
    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

                ScrollTitleHelper.updateTitle(
                        getContext(),
                        t,
                        oldt,
                        linear_personal_title_base
                );
            }
        });
    }

    /*
     * 检测用户是否登录
     * */
    private void checkLogin() {

        // loginChecked makes this check happen once per fragment instance. On the first call, a
        // logged-out user is sent to UserLoginActivity and a logged-in user is left alone. The
        // flag is set in both cases, so later visibility changes never redirect again, even if the
        // user leaves the login screen without logging in.
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                // activity is the inherited host reference and may be null. In that case no login
                // screen opens, but the flag is still set, so this instance never redirects.
                if (activity != null) {
                    Intent intent = new Intent(activity, UserLoginActivity.class);
                    activity.startActivity(intent);
                }
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /*
     * 个人中心设置
     * */
    private void openSettings() {

        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Stores tag under the key "tag" in the arguments bundle. Arguments set with setArguments are
     * kept when the system recreates the fragment, unlike constructor parameters.
     */
    public static IndexPersonalFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);

        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the inherited activity field, which checkLogin treats as possibly null.
     */
    @Override
    public Activity getHostActivity() {

        return activity;
    }

    @Override
    public void onNewIntent(Intent intent) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class builds the view. Binding it afterwards fills every @Bind field through
        // the binder class, and onDestroyView undoes this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {

        // Both flags must be true. initView sets isViewCreated just before calling this method, so
        // a page that is already visible loads right after setup, and one that is not yet visible
        // skips loading here. Any exception from loadData is logged and swallowed, so a failed
        // load does not crash the fragment.
        if (isVisible && isViewCreated) {
            try {
                presenter.loadData();
                isVisible = true;
            } catch (Exception e) {
                LogUtil.e("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * This getter and the others like it return the bound field as is, so each returns null before
     * binding and after onDestroyView.
     */
    @Override
    public TextView getVersionNameNotificationOld() {

        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            LogUtil.d("IndexPersonalFragment-onVisible->");
            // The presenter may not exist yet on an early visibility change. dataLoaded then stays
            // false, so loadUserInfo still runs on the first visible call that has a presenter.
            // presenter.onVisible runs on every such call.
            if (presenter != null) {
                presenter.onVisible();
                if (!dataLoaded) {
                    presenter.loadUserInfo();
                    dataLoaded = true;
                }
            }
            // Called on every visible call, but checkLogin acts only the first time. The page is
            // tracked in statistics on every visible call.
            checkLogin();
            PageStatistics.trackPage(getContext(), "");
        }
    }

    @Override
    public TextView getVersionNameRemindPro() {

        return tvPersonalVersionNameRemindPro;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
            LogUtil.d("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public ImageView getUserLogoView() {

        return img_personal_user_logo;
    }

    @Override
    protected void initView() {

        // Twelve rows share this fragment as their click listener, and onClick tells them apart by
        // view id. A row added here needs a matching case there; otherwise its taps reach the
        // default branch and do nothing.
        linear_personal_to_setting.setOnClickListener(IndexPersonalFragment.this);
        linearToMyOrder.setOnClickListener(IndexPersonalFragment.this);
        linearToMyCar.setOnClickListener(IndexPersonalFragment.this);
        linear_personal_favorite.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalFoot.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalSuggestion.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalService.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalAboutUs.setOnClickListener(IndexPersonalFragment.this);
        linear_personal_help.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalShare.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalUpdateOld.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalUpdatePro.setOnClickListener(IndexPersonalFragment.this);

        // Runs after the listeners are set and before the scroll listener and lazyLoad, so
        // createPresenter must already have run.
        presenter.init();
        //监听
        initScrollListener();

        // Setting this before lazyLoad is what lets lazyLoad's guard pass during setup.
        isViewCreated = true;
        lazyLoad();// try to load move data.
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the container only supplies layout parameters. The result is
        // stored in the inherited rootView field rather than returned.
        rootView = inflater.inflate(R.layout.bz, container, false);
    }

    @Override
    public void createPresenter() {

        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    public TextView getLoginRegisterText() {

        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameText() {

        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {

        return linear_personal_save_money_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the view fields, so the fragment stops
        // holding its destroyed views; getters called afterwards return null.
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getSaveMoneyValueText() {

        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getShareLayout() {

        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {

        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionRemindOldText() {

        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameOldText() {

        return tvPersonalVersionNameOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {

        return linearPersonalUpdatePro;
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the tapped row's id. The order and car rows pass numeric codes to
        // presenter.openTrade. The page rows pass presenter constants or numeric codes to
        // openPage. The share row and the two update-check rows call their own presenter methods.
        switch (v.getId()) {
            case R.id.r9:
                //Setting
                openSettings();
                break;
            case R.id.u8:
                //My order
                presenter.openTrade(30002);
                break;
            case R.id.u7:
                //My car
                presenter.openTrade(30001);
                break;
            case R.id.r0:
                //Favorite
                presenter.openPage(IndexPersonalPresenterImpl.PAGE_FAVORITE);
                break;
            case R.id.r1:
                //My foot
                presenter.openPage(IndexPersonalPresenterImpl.PAGE_FOOTPRINT);
                break;
            case R.id.r7:
                //Suggestion
                presenter.openPage(20007);
                break;
            case R.id.r5:
                //Service
                presenter.openPage(20008);
                break;
            case R.id.qx:
                //About us
                presenter.openPage(20009);
                break;
            case R.id.r2:
                //Help
                presenter.openPage(20010);
                break;
            case R.id.r6:
                //Share app
                presenter.shareApp();
                break;
            case R.id.r_:
                //Checkout update (old)
                presenter.checkUpdateOld();
                break;
            case R.id.ra:
                //Checkout update (pro)
                presenter.checkUpdatePro();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getVersionNameProLayout() {

        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameProText() {

        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNotificationProText() {

        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {

        }
        LogUtil.d("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {

        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusText() {

        return tv_personal_app_update_download_status;
    }
}
