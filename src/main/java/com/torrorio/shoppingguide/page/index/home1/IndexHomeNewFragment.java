/*
 * Runs the home tab: it inflates and binds the home layout, asks an IndexHomePresenter to load the
 * index, top bar, pages and floating ad, and handles taps, page changes, the back key and push
 * intents. Many views and the presenter sit in static fields, so static helpers such as onBackKey,
 * refreshIndex and setCategoryPopOpen, and the static getters, can reach them without an instance.
 * inflateView fills those fields, createPresenter sets the presenter, and onDestroyView clears
 * them. The category popup is shown and hidden only inside setCategoryPopOpen, which keeps
 * categoryState, categoryOpen, the popup icon and the floating views in step.
 */
package com.torrorio.shoppingguide.page.index.home1;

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

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.aapush.bean.IntentDataBean;
import com.torrorio.shoppingguide.data.statistics.StatisticsUtil;
import com.torrorio.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;
import com.torrorio.shoppingguide.page.personal.msg.MessageActivity;
import com.torrorio.shoppingguide.page.point.SignInActivity;
import com.torrorio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.torrorio.shoppingguide.ui.widget.HackyViewPager;
import com.torrorio.shoppingguide.ui.widget.MyGridView;
import com.torrorio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.torrorio.shoppingguide.util.common.LogUtil;
import com.torrorio.shoppingguide.util.common.LoginUtil;
import com.torrorio.shoppingguide.util.common.ScreenUtil;
import com.torrorio.shoppingguide.util.stat.UserPrefs;
import com.torrorio.shoppingguide.util.stat.track.event.TrackEvent;
import com.torrorio.shoppingguide.util.stat.track.event.TrackEventConverter;
import com.torrorio.shoppingguide.util.stat.track.event.TrackSender;
import com.torrorio.shoppingguide.util.intent.NetSettingIntents;

import java.util.Properties;

public class IndexHomeNewFragment extends BaseChildFragment implements IndexHomeView, View
        .OnClickListener {
    /**
     * The annotated fields are filled by the ViewBinder when ButterKnife.bind runs in
     * onCreateView, and unbind nulls them again in onDestroyView.
     */
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;

    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;


    @Bind(R.id.v_p_holder)
    View v_p_holder;

    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;


    /**
     * Found by id in inflateView rather than bound, and exposed through static getters.
     * pickFixationBase3 and pickFixationBase4 are toggled by the overlay helpers instead.
     */
    private static LinearLayout pickFixationBase1;
    private static LinearLayout pickFixationBase2;

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;

    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    /**
     * There is one presenter for the class, not one per instance, so a later createPresenter
     * replaces it. onDestroyView nulls it, and refreshIndex needs it to be set at call time.
     */
    private static IndexHomePresenter presenter;

    /**
     * Within this class homeShown is only ever written in onDestroyView, which resets it to false.
     */
    public static boolean homeShown = false;

    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;

    private static LinearLayout floatBtnNumBase;
    private static LinearLayout floatBtnToTopBase;

    private static RelativeLayout floatBtnBase;

    /**
     * bacNorView1 and bacNorView2 are overlays that setBacNorView1Alpha and setBacNorView2Alpha
     * show and hide together with pickFixationBase3 and pickFixationBase4.
     */
    private static View bacBanner;
    private static View bacNorView;
    private static View bacNorView1;
    private static View bacNorView2;

    private static LinearLayout pickFixationBase3;
    private static LinearLayout pickFixationBase4;

    private LinearLayout topBase;

    private static View snapTopLine;
    private static View snapBottomLine;
    private static LinearLayout strategyBase;

    private CustomTabLayout tabLayout;
    /**
     * Public and static so that code holding no fragment reference can change pages. It is set in
     * inflateView and nulled in onDestroyView.
     */
    public static HackyViewPager viewPager;

    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    // 分类状态：0关，1开
    private static int categoryState;

    private static Animation categoryAnimation;
    /**
     * Written first in every setCategoryPopOpen call, so it records the last request. It can
     * differ from categoryState: if the popup is open but not on screen, closing sets this to
     * false while categoryState stays 1.
     */
    public static boolean categoryOpen = false;

    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * The draggable ad view is hidden while the category popup is open and made visible again when
     * a close finds the popup shown.
     */
    static LinearLayout dragFloatViewAd;

    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle arg = new Bundle();
        arg.putString("tag", tag);
        IndexHomeNewFragment f = new IndexHomeNewFragment();
        f.setArguments(arg);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view, and binding happens after that so the
        // ViewBinder has a layout to search.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener hears false before the presenter is told. The try block drops any exception
        // from the presenter, including one from a presenter that is still or again null.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.onPageInvisible();
        } catch (Exception e) {
        }
        if (isInitialized) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        UserPrefs.save(getContext(), "");
        // Exceptions from the presenter are ignored here as well. The listener is notified with
        // true afterwards either way.
        try {
            presenter.onPageVisible();
            presenter.refreshState();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters. The
        // result goes into the base class's rootView.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);

        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        // Pads the top bar by the status bar height, which pushes its content below the status bar
        // area.
        int top_height = ScreenUtil.getStatusBarHeight();
        topBase.setPadding(0, top_height, 0, 0);

        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNorView = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNorView1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNorView2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlays start fully transparent and gone. The first changes on page selection and
        // the second when the category popup opens or closes.
        setBacNorView1Alpha(0);
        setBacNorView2Alpha(0);

        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // Uses the same id that index_home_strategy_base is bound to, so once binding runs both
        // fields refer to the same view.
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);

        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);

        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        dragFloatViewAd = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void createPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The indicator layout is inflated against the frame for its layout parameters, added by
        // hand, and then the tab strip is found inside it.
        View indicator_tab = inflater.inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(indicator_tab);
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTextSizes(14f, 14f);
        // A negative scroll offset of 28 dp, converted to pixels, shifts where the tab strip
        // scrolls a selected tab to.
        int moveX = -ScreenUtil.dpToPx(28.0);
        tabLayout.setScrollOffset(moveX);


        // These calls need the presenter from createPresenter and the bound views, and they run in
        // this order each time initView runs.
        presenter.loadIndex();
        presenter.initTopBar();
        presenter.initPages();
        presenter.initFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);

        // Resets the icon and the state so the popup toggle starts from closed.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryState = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });

        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopOpen(false);
            }
        });
        // Toggles on categoryState. When closed it reloads categories and opens the popup; when
        // open it closes it and also makes the ViewPager non-focusable.
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryState == 0) {
                    initCategoryPop();
                    setCategoryPopOpen(true);
                } else if (categoryState == 1) {
                    setCategoryPopOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // ViewPager
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setBacNorView1Alpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setBacNorView1Alpha(1);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Scrolls the tab strip back to its start and jumps to page 0, closing the popup on the
        // way.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        initNetErrorListener();
    }

    /**
     * Closes the popup before the smooth page change, so a tab or grid pick never leaves it open.
     */
    private void selectTab(int position) {
        setCategoryPopOpen(false);
        viewPager.setCurrentItem(position, true);
    }

    // Closes the category popup on back; returns whether the key was consumed.
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        boolean result = keyCode == KeyEvent.KEYCODE_BACK;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (categoryPopBase.isShown()) {
                setCategoryPopOpen(false);
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Runs on every open, so categories are reloaded and the item listener replaced each time. A
     * grid position is used directly as the page index.
     */
    private void initCategoryPop() {
        presenter.loadCategories();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
                // Closing through selectTab brings back only the draggable ad, so the float button
                // is hidden here and stays hidden.
                floatBtnBase.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        setCategoryPopOpen(false);
        presenter.toSearch();
    }

    /**
     * Both the message and sign entries go to UserLoginActivity when LoginUtil reports no login,
     * and to their own screen otherwise.
     */
    private void onMsgClick() {
        setCategoryPopOpen(false);
        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    private void onSignClick() {
        setCategoryPopOpen(false);

        // The tracking event is sent before the login check, so a tap counts whether or not the
        // user is logged in. The event name passes through TrackEventConverter before sending.
        TrackEvent event = new TrackEvent();
        event.setType("click");
        event.setName("CmsAppSign");
        Properties customProperties1 = new Properties();
        customProperties1.put("desc", "");
        event.setProperties(customProperties1);
        TrackSender.send(getActivity().getApplicationContext(), event.getType(),
                TrackEventConverter.convert(event.getName()), event.getProperties());

        if (LoginUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }


    /**
     * These static getters return whatever the static fields hold: null before inflateView runs
     * and after onDestroyView.
     */
    public static View getBacBanner() {
        return bacBanner;
    }

    public static View getBacNorView() {
        return bacNorView;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }


    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatViewAd() {
        return dragFloatViewAd;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatBtnToTopBase() {
        return floatBtnToTopBase;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the annotated fields. The lines below clear the static view fields and the
        // presenter.
        ButterKnife.unbind(this);
        StatisticsUtil.setPageCode("-1");
        homeShown = false;
        // 静态控件随视图释放，不再留住已销毁的视图
        bacBanner = bacNorView = bacNorView1 = bacNorView2 = snapTopLine = snapBottomLine = categoryPopClose = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = strategyBase = null;
        floatBtnNumBase = floatBtnToTopBase = categoryPopBase = categoryPickRemind = dragFloatViewAd = null;
        floatNumCurrent = floatNumTotal = null;
        floatBtnBase = null;
        viewPager = null;
        categoryGrid = null;
        categoryPickPic = null;
        // After this, refreshIndex and any static helper that uses the presenter need
        // createPresenter to run again first.
        presenter = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    /**
     * Reloads the index through whichever presenter is currently stored. It needs createPresenter
     * to have run and onDestroyView not to have cleared it.
     */
    public static void refreshIndex() {
        presenter.loadIndex();
    }

    /**
     * alpha 1 shows both views and alpha 0 hides them. Any other value, such as 0.5, keeps their
     * current visibility and only changes alpha. Exceptions are swallowed, for example when the
     * views are null after onDestroyView.
     */
    private static void setBacNorView1Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNorView1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNorView1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNorView1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }

    }

    private static void setBacNorView2Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNorView2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNorView2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNorView2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }

    }

    /**
     * Opening shows overlay 2, the close icon, the popup with its show animation and the remind
     * dot, and hides the float button and the draggable ad. Closing always resets the icon, but
     * the rest only happens if the popup is on screen.
     */
    private static void setCategoryPopOpen(boolean open) {
        categoryOpen = open;
        if (open) {
            setBacNorView2Alpha(1);

            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);

            categoryPopBase.setVisibility(View.VISIBLE);
            // Loads a fresh show animation on each open, using the base class's activity field as
            // the context.
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);

            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryState = 1;

            floatBtnBase.setVisibility(View.GONE);
            dragFloatViewAd.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);

            // isShown is false if the popup or any ancestor is not visible. In that case a close
            // changes only the icon and categoryOpen, and categoryState keeps its value.
            if (categoryPopBase.isShown()) {

                setBacNorView2Alpha(0);
                dragFloatViewAd.setVisibility(View.VISIBLE);


                // The dismiss animation plays on the grid, and the listener hides the remind dot
                // when it starts. The popup base is set to GONE only when it ends, so the grid
                // stays visible while it animates out.
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 隐藏下圆点
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Makes sure the close view accepts taps again before the popup is hidden.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                categoryState = 0;
            }
        }
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisibleToUser);
    }

    /**
     * Checked for null before each use. Nothing in this class assigns it, so it stays null unless
     * set elsewhere.
     */
    private VisibilityListener visibilityListener;

    @Override
    public RelativeLayout getSignBaseView() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }


    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int push_type = intentDataBean.getType();
            if (push_type == 6) {
                String push_index_value = intentDataBean.getUrl();
                setCategoryPopOpen(false);
                presenter.handlePushUrl(push_index_value);
            } else if (push_type == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseLayout() {
        return strategyBase;
    }

    @Override
    public Fragment getSelfFragment() {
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
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Only the go-to-settings text gets a listener here, and it opens the network settings screen
     * for the current activity.
     */
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingIntents.toNetSetting(getActivity());
            }
        });
    }

    /**
     * Routes the three views that initView registers with this listener. Any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Returns the static draggable ad view, the same object as getDragFloatViewAd, so it is null
     * once onDestroyView has run.
     */
    @Override
    public LinearLayout getDragFloatView() {
        return dragFloatViewAd;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }
}
