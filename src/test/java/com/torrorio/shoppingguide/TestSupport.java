/*
 * Static helpers the Robolectric tests share. They start StandInServer on the port of the app's
 * api_base_url and pump the main looper while HTTP answers arrive. They also start IndexActivity
 * on a chosen tab, log in through UserLoginActivity, and feed in fake touch and key input. Every
 * IndexActivity started by startApp is kept in STARTED until closeApps closes them all and empties
 * the list. Conditions given to waitFor are checked between looper runs, so they see the UI state
 * that posted HTTP results have produced.
 */
package com.torrorio.shoppingguide;

import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.page.index.IndexActivity;
import com.torrorio.shoppingguide.page.index.home.RecyclerPageFragment;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;
import com.torrorio.shoppingguide.ui.adapter.PageFragmentAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps: the server stand-in, waiting for HTTP results, starting the app, logging in. */
public final class TestSupport {

    public static final String KNOWN_PHONE = "13800000001";

    /**
     * Only startApp adds to this list and only closeApps empties it. Activities built elsewhere,
     * such as the login screen in login, are never tracked here.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    public static void startServer() throws Exception {
        // The server listens on the port taken from the app's own base URL, so the app and direct
        // calls through ask reach the same place. Uri.getPort gives -1 when the URL names no port.
        StandInServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    /** Lets the main looper run until done holds (HTTP results are posted to it), at most ~5 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Checks done up to 500 times, sleeping 10 ms and running queued main-looper tasks after
        // each check, so roughly 5 s plus work time. It returns normally even if done never holds,
        // so callers assert afterwards. done is checked before the first sleep, so a condition
        // that already holds skips the loop.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // This always advances the looper clock by one second afterwards, which runs delayed
        // posts. A caller passing () -> true therefore only lets one second of delayed work run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static boolean shown(View root, int id) {
        // A missing id counts as not shown, and isShown is false unless the view and all its
        // ancestors are visible and attached.
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }

    /** Starts IndexActivity (home shown) and chooses another tab, as a user would. */
    public static ActivityController<IndexActivity> startApp(int tab) {
        // setup() drives create, start, postCreate, resume and visible, so the home tab is already
        // on screen before any other tab is chosen.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        STARTED.add(controller);
        // Tab 0 needs no click because home already shows. Tabs are children of linear_index_tabs
        // clicked by index, so tab must be below their count, or getChildAt returns null and
        // performClick throws.
        if (tab > 0) {
            ((ViewGroup) controller.get().findViewById(R.id.linear_index_tabs)).getChildAt(tab).performClick();
        }
        // Runs what the click posted, so the chosen tab's fragment exists before callers use
        // tabView on it.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** Closes the screens the test started, so answers still on their way are dropped, not delivered in the next test. */
    public static void closeApps() {
        // close() takes each activity through the rest of its lifecycle to destroyed.
        for (ActivityController<?> controller : STARTED) {
            controller.close();
        }
        STARTED.clear();
    }

    /** How many goods the category page shows, -1 while it has no view. */
    public static int goodsOf(ViewPager pager, int page) {
        // The adapter's item at page is cast to RecyclerPageFragment. A fragment without a view
        // gives -1, which keeps it apart from 0, a page that loaded no goods.
        RecyclerPageFragment fragment = (RecyclerPageFragment) ((PageFragmentAdapter<?>) pager.getAdapter()).getItem(page);
        return fragment.getView() == null ? -1 : fragment.getRecycler().getAdapter().getItemCount();
    }

    /** The view of the tab's fragment (ids repeat across tabs). */
    public static View tabView(IndexActivity activity, int tab) {
        // The tab's title in index_tabs is used as the fragment tag. A tab never chosen has no
        // fragment, so findFragmentByTag returns null and getView throws.
        String tag = activity.getResources().getStringArray(R.array.index_tabs)[tab];
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Asks the server stand-in directly, e.g. to change its data. */
    public static String ask(String path) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // The \\A delimiter matches only at the start of input, so next() returns the whole body.
        // An empty body makes next() throw NoSuchElementException.
        try (Scanner in = new Scanner(new URL(base + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    public static void login(String phone) throws Exception {
        // Built apart from IndexActivity and never added to STARTED, so closeApps does not close
        // it.
        final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the login screen finishes itself. waitFor gives up after its time limit
        // without failing, so a login that never ends is only caught by later assertions.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** One pull down by a finger, from the top of the view. */
    public static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        // All events share one down time. x stays at 100 while y goes 100, 200, 700, a 600-pixel
        // drag downward. The UP at 700 ends the drag where the last move left it.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 700},
                {MotionEvent.ACTION_UP, 700}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }

    /** Presses and releases a key as the device would. */
    public static void pressKey(android.app.Activity activity, int keyCode) {
        // Both events go through Activity.dispatchKeyEvent, so key handlers see a full down/up
        // pair.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
