/*
 * Shows the goods of one rush-buy round. newInstance puts the round bean and its position into the
 * arguments, and inflateView reads them. onCreateView binds the views, and initView sets up the
 * recycler and calls lazyLoad, which has an IndexDdqListPresenterImpl load the round and its first
 * page. Pull-to-refresh reloads through the same presenter. A touch listener uses the parent
 * page's static scroll offset to expand a collapsed header before it allows refresh. The header
 * getters forward to the parent's statics instead of owning views.
 */
package com.torrorio.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.model.RushBuyRoundBean;
import com.torrorio.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.torrorio.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.torrorio.shoppingguide.ui.fragment.base.BaseFragment;
import com.torrorio.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.torrorio.shoppingguide.util.common.LogUtil;
import com.torrorio.shoppingguide.util.recycler.SpaceItemDecoration;
import com.torrorio.shoppingguide.util.statistics.PageStatistics;

/**
 * 抢购场次商品列表
 */
public class IndexDdqNewListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.a00)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.a03)
    BetterRecyclerView recyclerGoodsList;

    /**
     * Created in initView before initView first calls lazyLoad; getLayoutManager returns null
     * until then.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Starts as an empty bean so early reads do not hit null, then inflateView replaces it with
     * the bean from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private IndexDdqListPresenter presenter;

    //无网络
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;

    // Loading
    @Bind(R.id.q9)
    LinearLayout linearLoading;

    // Empty
    @Bind(R.id.x0)
    RelativeLayout relativeEmptyBase;

    /**
     * Static and shared by every instance: 1 after any list page resumes and 0 after any pauses,
     * so with several pages alive it shows only the most recent callback.
     */
    public static int pageVisibility = 0;

    /**
     * Zero-based position from the arguments; it is reported to statistics as pageIndex + 1.
     */
    private int pageIndex;

    /**
     * Instantiates a new instance of this fragment.
     *
     * @param roundBean the round bean
     * @param pageIndex the page index
     * @return a new instance of IndexDdqNewListFragment.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {
        // Stores the bean and the boxed index as serializables; inflateView reads them back with
        // getSerializable and getInt.
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the @Bind fields against the view the base class returns; those fields stay null
        // until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        if (isVisible && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only after the view exists and initView has set isInitialized. The presenter state
        // is set to 1 first. With no adapter yet and an activity attached, it loads the round data
        // and then the first page. Otherwise the state becomes the first visible row, e.g. 7 when
        // row 7 is at the top.
        if (isViewCreated && isInitialized) {
            presenter.setState(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.loadData();
                    presenter.loadPage(IndexDdqListPresenterImpl.LOAD_FIRST);
                }
            } else {
                presenter.setState(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its IndexDdqListView.
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return null;
    }

    @Override
    public String getRoundTitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * Forwards to the parent page's static header, so callers can get null before that page
     * inflates or after its onDestroyView.
     */
    @Override
    public RelativeLayout getHeaderRelative() {
        return IndexDdqNewFragment.getRelativeHeader();
    }

    @Override
    public LinearLayout getLinearTop() {
        return IndexDdqNewFragment.getLinearTop();
    }

    @Override
    public LinearLayout getLinearBottom() {
        return IndexDdqNewFragment.getLinearBottom();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Declares that adapter changes do not change the recycler's own size, so it can skip
        // requesting a layout for them.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10018, 15));

        // Set before lazyLoad so its guard passes; layoutManager is assigned above because
        // lazyLoad's else branch reads it.
        isInitialized = true;
        lazyLoad();
        // A pull-to-refresh gesture now reaches onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // 下拉时若头部已折叠，先展开 AppBarLayout 并暂时禁止刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                int action = ev.getAction();
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        int deltaX = x - lastX;
                        int deltaY = y - lastY;
                        lastX = x;
                        lastY = y;
                        if (deltaY > 0) {
                            // A negative offset means the header is at least partly collapsed, so
                            // the drag expands it with animation and refresh stays blocked. Once
                            // the offset reads 0, the next downward move enables refresh again.
                            // appBarLayout is read straight from the parent's static, so the
                            // parent view must still exist.
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.d("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + deltaY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the layout's own handling, so refresh and
                // scrolling still receive every move.
                return false;
            }
        });
    }

    /**
     * Last raw touch position, kept across gestures and updated only on moves.
     */
    int lastX = 0, lastY = 0;

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.bs, container,
                false);
        // Needs the arguments from newInstance; a missing bundle or a null bean throws here.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            // Re-reads the arguments only if the bean was cleared; otherwise the values from
            // inflateView stand.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // String concatenation turns a null roundShow into "null". Two events are sent: one
            // with the round text alone, and one with the one-based position, e.g. pageIndex 0
            // reported as "1".
            PageStatistics.trackPage(getContext(), roundShow + "");
            PageStatistics.trackPage(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
        }
    }


    private int roundCount = 0;

    @Override
    public void onRefresh() {
        // Every pull-to-refresh asks the presenter for the refresh load mode, not the first-page
        // one.
        presenter.loadPage(IndexDdqListPresenterImpl.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the bound fields; layoutManager and the round data stay set.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume and cleared in onPause, so it reads 1 only between those callbacks.
        pageVisibility = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageVisibility = 0;
    }

}
