/*
 * Hosts a pull-to-refresh goods list screen and leaves its data and view state to a
 * CollectPresenterImpl. inflateView builds the root view and an adapter, onCreateView binds the
 * annotated fields through ButterKnife, and initView wires pull-to-refresh, sets the title, and
 * starts the presenter's first load. The presenter is built with this fragment as its CollectView
 * and reaches the bound views through the getters here. Each time the fragment turns visible it
 * requests a refresh; the first time only, it also sends a user who is not logged in to the login
 * screen.
 */
package com.torrorio.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.page.favorite.CollectView;
import com.torrorio.shoppingguide.page.favorite.adapter.CollectListAdapter;
import com.torrorio.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.torrorio.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;
import com.torrorio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torrorio.shoppingguide.util.common.LogUtil;
import com.torrorio.shoppingguide.util.common.LoginUtil;
import com.torrorio.shoppingguide.util.statistics.PageStatistics;

/**
 * OnRefreshListener receives pull gestures from mSwipeToLoadLayout. CollectView is the interface
 * the presenter uses to read this fragment's views.
 */
public class IndexCollectFragment extends BaseChildFragment implements
        View.OnClickListener ,OnRefreshListener,CollectView{
    private String titleText = "Title";

    @Bind(R.id.a37)
    TextView tvGoodsListTitle;

    @Bind(R.id.q6)
    LinearLayout linearRightBack;

    //管理-----------------------------
    @Bind(R.id.nq)
    LinearLayout linear_collect_manage;
    @Bind(R.id.a1v)
    TextView tv_collect_manage;

    //失效---------------------------------
    @Bind(R.id.pl)
    LinearLayout linear_invalid_base;
    @Bind(R.id.pm)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.bi)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.a1u)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.a1r)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.a1t)
    TextView tv_collect_invalid_num;
    @Bind(R.id.a1s)
    TextView tv_collect_invalid_bracket2;

    //全选------------------------------------
    @Bind(R.id.nb)
    LinearLayout linear_all_base;
    @Bind(R.id.nc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.bh)
    CheckBox checkbox_collect_all;
    @Bind(R.id.a1q)
    TextView tv_collect_all_remind;
    @Bind(R.id.a1n)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.a1p)
    TextView tv_collect_all_num;
    @Bind(R.id.a1o)
    TextView tv_collect_all_bracket2;

    //删除选中-------------------------------------------
    @Bind(R.id.np)
    LinearLayout linear_collect_delete;

    @Bind(R.id.a03)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;

    //悬浮按钮
    @Bind(R.id.x1)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.o_)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.a2p)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a2q)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.oa)
    LinearLayout linearFloatBtnToTop;

    //网络异常
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    //加载提示
    @Bind(R.id.q9)
    LinearLayout linearLoading;
    @Bind(R.id.ck)
    TextView tvLoadingMessage;

    //未登录
    @Bind(R.id.qh)
    LinearLayout linear_not_login;
    @Bind(R.id.b4)
    TextView btn_to_login;

    /**
     * A new adapter is created on every inflateView call, so a recreated view gets a fresh adapter
     * instance.
     */
    protected CollectListAdapter adapter;
    /**
     * The first checkLogin call sets this to true whatever the login state, so the login screen
     * opens at most once per fragment instance.
     */
    private boolean loginChecked = false;
    /**
     * createPresenter assigns this, with this fragment as the view. initView and onVisible both
     * dereference it, so createPresenter must have run before either of them.
     */
    private CollectPresenter presenter;
    /**
     * Stores tag under the "tag" key of the fragment arguments. Android keeps these arguments when
     * it recreates the fragment, which it would not do for constructor parameters.
     */
    public static IndexCollectFragment newInstance(String tag) {

        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These CollectView getters return the bound views as they are, so they give null outside the
     * window between bind and unbind. The presenter must call them only while the view exists.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }




    /**
     * Only the first call does any work. If the user is not logged in, it opens UserLoginActivity.
     * Both branches set loginChecked, so returning from login and becoming visible again does not
     * reopen that screen.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtil.isLogin(getContext())) {
                // Launches through the host activity rather than through this fragment, whose
                // startActivity override discards the intent. getActivity() must be non-null here,
                // which means the fragment must be attached.
                Intent intent = new Intent(getActivity(),UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            }else {
                loginChecked = true;
            }
        }
    }

    /**
     * Discards every intent passed to this fragment's own startActivity, so any navigation from
     * here has to go through the host activity, as checkLogin does.
     */
    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super.onCreateView supplies the view. Binding it on the next line fills the @Bind
        // fields, which stay null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the fragment is both visible and has its view. initView sets
        // isViewCreated just before calling this, so from there only the visibility flag can stop
        // it.
        if (!isVisible || !isViewCreated) {
            return;
        }
        try {
            isVisible = true;
        } catch (Exception e) {
            LogUtil.e("IndexFragments-error-->" + e.toString());
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (!isVisible) {
            return;
        }
        // Requests LOAD_REFRESH on every visible transition, on top of the LOAD_FIRST request
        // issued from initView.
        presenter.loadData(CollectPresenterImpl.LOAD_REFRESH);
        LogUtil.d("IndexPersonalFragment-onVisible->");
        // The login check comes after the load request, so the request is still made when a user
        // who is not logged in is sent to the login screen.
        checkLogin();
        PageStatistics.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isVisible) {
            return;
        }
        LogUtil.d("IndexPersonalFragment-onInvisible->");
    }

    @Override
    protected void initView() {
        // Set before the lazyLoad call at the end of this method, because lazyLoad's guard returns
        // early without it.
        isViewCreated = true;

        // Registered before any load starts, so a pull gesture during the first load already
        // reaches onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        titleText = "";
        tvGoodsListTitle.setText(titleText);

        // initData runs before the LOAD_FIRST request, so the presenter is prepared before it
        // fetches anything.
        presenter.initData();
        presenter.loadData(CollectPresenterImpl.LOAD_FIRST);

        lazyLoad();

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters, and the
        // fragment framework later adds rootView to it.
        rootView = inflater.inflate(R.layout.bq, container, false);
        adapter = new CollectListAdapter();
    }




    @Override
    public void createPresenter() {
        presenter = new CollectPresenterImpl(this);
    }
    @Override
    public void onRefresh() {
        // A pull gesture uses the same LOAD_REFRESH mode that onVisible uses.
        presenter.loadData(CollectPresenterImpl.LOAD_REFRESH);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every bound field through the ViewBinder's unbind. The
        // fragment instance can outlive its view, and afterwards it holds no references to the
        // destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity() returns null once the fragment is detached, so presenter code calling this
        // must handle null.
        return getActivity();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isVisible) {
        }
        LogUtil.d("IndexPersonalFragment-onResume->");
    }






    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }
}
