/*
 * Hosts a home screen made of a paged ViewPager, a tab strip and a category panel that opens over
 * the pages. Views come from two places: @Bind fields filled by ButterKnife in onCreateView, and
 * static fields looked up by hand in inflateView, which let static methods such as handleKeyBack
 * and reloadData reach the current instance's views and presenter. initView wires the listeners
 * and has the presenter load data and set up views, while toggleFloatPanel opens or closes the
 * category panel with animations and records the result in panelState. onDestroyView unbinds and
 * clears the statics, so the static entry points need a live view between those two points.
 */
package com.torrorio.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.aapush.bean.IntentDataBean;
import com.torrorio.shoppingguide.data.statistics.StatisticsUtil;
import com.torrorio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.torrorio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torrorio.shoppingguide.ui.widget.HackyViewPager;
import com.torrorio.shoppingguide.ui.widget.MyGridView;
import com.torrorio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torrorio.shoppingguide.util.common.ScreenUtil;
import com.torrorio.shoppingguide.util.common.LogUtil;
import com.torrorio.shoppingguide.util.intent.NetSettingIntents;
import com.torrorio.shoppingguide.util.statistics.PageStatistics;

/**
 * Serves as the IndexHomeView passed to IndexHomePresenter in createPresenter, and as the shared
 * click listener for the title search and footprint areas.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    @Bind(R.id.u3)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a7a)
    TextView tvTitleSearchDesc;
    @Bind(R.id.u0)
    LinearLayout linearTitleFoot;
    @Bind(R.id.ub)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.a06)
    FrameLayout tab;
    @Bind(R.id.tt)
    LinearLayout linearTab;
    @Bind(R.id.tv)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a8e)
    TextView tv_tab_pick;
    @Bind(R.id.qe)
    LinearLayout linearErrorReload;
    @Bind(R.id.a4g)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.b0)
    Button btnErrorReload;
    @Bind(R.id.ob)
    LinearLayout linearFloatClose;
    @Bind(R.id.fv)
    ImageView imageFloatContent;
    @Bind(R.id.a9t)
    View viewCutLineIndicator;

    /**
     * Static so the static methods can reach it; it is set in inflateView, cleared in
     * onDestroyView, and read by switchPage, onNewIntent and the page-change wiring in initView.
     */
    public static HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    private static LinearLayout linearOverlay;
    private static ImageView imageFloatArrow;
    private static MyGridView gridFloatCategory;
    private static TextView textFloatHint;
    private static View viewOverlayMask;
    public static boolean isViewCreated = false;
    public static boolean isFloatShowing = false;
    private static TextView textFloatTitle;
    private static TextView textFloatSubtitle;
    private static LinearLayout linearFloatTop;
    private static LinearLayout linearFloatBottom;
    private static RelativeLayout relativeFloatLayer;
    private static LinearLayout linearFloatMenu;
    private static LinearLayout linearFloatPanel;
    private static View viewFloatShade;

    /**
     * animationMain is replaced on every open and close, and reset is called on the old instance
     * first, so it must already hold an animation before toggleFloatPanel runs.
     */
    private static Animation animationMain;
    private static Animation animationHide;
    private static Animation animationGrid;

    private VisibilityListener visibilityListener;
    /**
     * 0 means the category panel is closed and 1 means it is open; the deploy click reads it to
     * choose between opening and closing.
     */
    private static int panelState;
    private static IndexHomePresenter presenter;

    /**
     * Receives true when the fragment becomes visible and false when it becomes invisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Closing first means that picking a category or tapping the pick tab leaves the overlay
     * animating shut while the pager scrolls smoothly to the chosen position.
     */
    private void switchPage(int position) {
        // 关闭分类面板
        toggleFloatPanel(false);
        // 跳转
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Static so a host can forward its key events without holding the fragment. For the back key
     * it closes the panel and returns true while the overlay is shown, otherwise it returns false
     * so the host can handle back itself. It reads linearOverlay, so it needs a live view.
     */
    public static boolean handleKeyBack(int keyCode, KeyEvent event) {
        boolean isConsume = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearOverlay.isShown()) {
                toggleFloatPanel(false);
                isConsume = true;
            } else {
                isConsume = false;
            }
        }
        return isConsume;
    }


    /**
     * 搜索点击
     */
    private void onTitleSearchClick() {
        // Closes the panel before handing the search action to the presenter.
        toggleFloatPanel(false);
        presenter.toSearch();
    }

    /**
     * 足迹点击
     */
    private void onTitleFootClick() {
        toggleFloatPanel(false);
        // getContext only supplies the context for the intent; the start itself goes through the
        // base class's activity field.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * These static getters let other classes reach the float views without an instance, and each
     * returns null after onDestroyView clears the statics.
     */
    public static View getViewFloatShade() {
        return viewFloatShade;
    }

    public static LinearLayout getLinearFloatPanel() {
        return linearFloatPanel;
    }

    public static RelativeLayout getRelativeFloatLayer() {
        return relativeFloatLayer;
    }

    public static LinearLayout getLinearFloatTop() {
        return linearFloatTop;
    }

    public static TextView getTextFloatTitle() {
        return textFloatTitle;
    }

    public static TextView getTextFloatSubtitle() {
        return textFloatSubtitle;
    }

    public static LinearLayout getLinearFloatBottom() {
        return linearFloatBottom;
    }

    /**
     * Static entry point that re-runs the presenter's load; it works only after createPresenter
     * has run and before onDestroyView clears presenter.
     */
    public static void reloadData() {
        presenter.loadData();
    }

    /**
     * Runs on every open from the deploy click, so the presenter's grid setup and the item
     * listener are applied again each time. Tapping item n switches the pager to page n, so the
     * grid order must match the pager order, and the tap also hides relativeFloatLayer.
     */
    private void initCategoryGrid() {
        presenter.setupCategoryGrid();
        gridFloatCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                relativeFloatLayer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The tag is stored under the key "tag" in the arguments Bundle, which the framework keeps
     * when it recreates the fragment, unlike constructor parameters.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opening restarts the arrow animation, shows the overlay and hint, plays the grid's enter
     * animation, sets panelState to 1 and hides the float layer and float panel. Closing acts only
     * while the overlay is shown: it shows the float panel again, plays the arrow and grid exit
     * animations, and sets panelState to 0.
     */
    private static void toggleFloatPanel(boolean showFloatPanel) {

        // Assigned before either branch, so it changes even when a close request finds the overlay
        // already hidden and does nothing else.
        isFloatShowing = showFloatPanel;
        if (showFloatPanel) {

            // reset runs on the previous instance before a fresh one replaces it; the deploy click
            // loads an animation just before this open, so the field is not empty here.
            animationMain.reset();
            animationMain = AnimationUtils.loadAnimation(activity, R.anim.a6);
            imageFloatArrow.startAnimation(animationMain);

            // open
            linearOverlay.setVisibility(View.VISIBLE);
            animationGrid = AnimationUtils.loadAnimation(activity, R.anim.a3);
            gridFloatCategory.startAnimation(animationGrid);
            textFloatHint.setVisibility(View.VISIBLE);
            panelState = 1;
            // The float layer and panel stay hidden while the category grid is open; the close
            // branch shows the panel again.
            relativeFloatLayer.setVisibility(View.GONE);
            linearFloatPanel.setVisibility(View.GONE);
        } else {
            // isShown is true only when the overlay and all of its ancestors are visible and
            // attached, so a close request while the fragment's views are hidden or detached skips
            // all of this.
            if (linearOverlay.isShown()) {
                // close

                linearFloatPanel.setVisibility(View.VISIBLE);
                animationMain.reset();
                animationMain = AnimationUtils.loadAnimation(activity, R.anim.a8);
                imageFloatArrow.startAnimation(animationMain);

                animationGrid = AnimationUtils.loadAnimation(activity, R.anim.a2);
                gridFloatCategory.startAnimation(animationGrid);
                animationHide = AnimationUtils.loadAnimation(activity, R.anim.a0);

                // The overlay is hidden in onAnimationEnd rather than at once, which keeps the
                // grid on screen while its exit animation plays; the hint disappears as soon as
                // that animation starts.
                animationGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textFloatHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewOverlayMask.setClickable(true);
                        linearOverlay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // panelState drops to 0 as soon as closing starts, not when the exit animation
                // ends.
                panelState = 0;
            }
        }
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE extra and the serialized intentBean are present.
     * Type 6 closes the panel and passes the bean's URL to the presenter, type 13 jumps to page 0
     * and forwards the same intent to the presenter's fragment at index 0, and other types are
     * ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            int type = intentBean.getType();
            if (type == 6) {
                String pushUrl = intentBean.getUrl();
                toggleFloatPanel(false);
                presenter.handlePushUrl(pushUrl);
                return;
            }
            if (type == 13) {
                // Page 0 is selected without animation before forwarding, so that fragment is the
                // current page when it handles the intent.
                viewPager.setCurrentItem(0, false);
                presenter.getFragment(0).onNewIntent(intent);
                return;
            }
        }

    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page view each time the fragment becomes visible, then tells the listener if
        // one is set.
        PageStatistics.trackPage(getContext(), "");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isInitialized) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Links the network-settings text in the error view to the system settings screen through
     * NetSettingIntents; initView calls it last.
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转网络设置界面
                NetSettingIntents.toNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void initView() {
        // 将tab包含到框架中
        View viewGroup_td = LayoutInflater.from(getActivity()).inflate(R.layout.h6, tab, false);
        tab.addView(viewGroup_td);
        // 获取tagLayout布局文件
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.cm);
        tabLayout.setTextSizes(14, 14);
        // The value is negated after the dp-to-pixel conversion, so setScrollOffset receives a
        // negative pixel count.
        int offset = -ScreenUtil.dpToPx(28.0);
        tabLayout.setScrollOffset(offset);
        // The presenter loads data and sets up the views and float view before any listener below
        // is attached.
        presenter.loadData();
        presenter.initViews();
        presenter.initFloatView();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // Starts in the closed state, so the first deploy tap opens the panel.
        panelState = 0;
        // Tapping the mask or the overlay itself closes the panel.
        viewOverlayMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFloatPanel(false);
            }
        });
        linearOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFloatPanel(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Loading a fresh arrow animation before toggling gives toggleFloatPanel a
                // non-null animationMain to reset.
                animationMain = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageFloatArrow.setAnimation(animationMain);

                // State 0 rebuilds the category grid and opens the panel; state 1 closes it and
                // makes the pager non-focusable.
                if (panelState == 0) {
                    initCategoryGrid();
                    toggleFloatPanel(true);
                } else if (panelState == 1) {
                    toggleFloatPanel(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // setOnPageChangeListener keeps a single listener, so this replaces any listener set
        // earlier on viewPager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pick tab text takes color bo on page 0 and color al on every other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bo));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.al));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab strip is scrolled back to its start before switching to page 0, so both
                // begin at the first entry.
                tabLayout.scrollTo(0, 0);
                switchPage(0);
            }
        });
        bindNetSettingClick();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets rootView and every static view reference from one layout. These use findViewById
        // because @Bind cannot target static fields, and an id missing from the layout leaves its
        // static null.
        rootView = inflater.inflate(R.layout.bu, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a_e);
        linearOverlay = (LinearLayout) rootView.findViewById(R.id.n0);
        imageFloatArrow = (ImageView) rootView.findViewById(R.id.i8);
        gridFloatCategory = (MyGridView) rootView.findViewById(R.id.f7);
        textFloatHint = (TextView) rootView.findViewById(R.id.a8l);
        viewOverlayMask = rootView.findViewById(R.id.a_1);
        textFloatTitle = (TextView) rootView.findViewById(R.id.a2p);
        textFloatSubtitle = (TextView) rootView.findViewById(R.id.a2q);
        linearFloatTop = (LinearLayout) rootView.findViewById(R.id.o_);
        linearFloatBottom = (LinearLayout) rootView.findViewById(R.id.oa);

        relativeFloatLayer = (RelativeLayout) rootView.findViewById(R.id.x1);
        linearFloatMenu = (LinearLayout) rootView.findViewById(R.id.u4);
        linearFloatPanel = (LinearLayout) rootView.findViewById(R.id.d5);
        viewFloatShade = rootView.findViewById(R.id.a9s);
    }

    @Override
    public void createPresenter() {
        // Replaces the static presenter, so the newest instance's presenter serves reloadData and
        // the other static paths.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resets the statistics page code to -1 when the view goes away. After the statics below
        // are cleared, the static getters return null until inflateView runs again.
        StatisticsUtil.setPageCode("-1");
        isViewCreated = false;
        // 静态控件随视图释放，不再留住已销毁的视图
        linearOverlay = linearFloatTop = linearFloatBottom = linearFloatMenu = linearFloatPanel = null;
        textFloatHint = textFloatTitle = textFloatSubtitle = null;
        viewOverlayMask = viewFloatShade = null;
        relativeFloatLayer = null;
        imageFloatArrow = null;
        gridFloatCategory = null;
        viewPager = null;
        presenter = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public MyGridView getCategoryGrid() {
        return gridFloatCategory;
    }

    @Override
    public LinearLayout getFloatPanelView() {
        return linearFloatPanel;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.u3:
                onTitleSearchClick();
                break;
            case R.id.u0:
                onTitleFootClick();
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }


}
