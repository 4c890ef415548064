/*
 * Robolectric tests of IndexActivity's tab bar. Each child of linear_index_tabs must bring up only
 * its own tab layout, and back must hide n0 on home before it finishes the screen. A screen
 * recreated after a tab was chosen must rebuild only the tabs chosen, and an HTTP answer or a
 * static view left after the screen ends must cause no failure. Screens come from
 * TestSupport.startApp, and each tab is recognised by an id only its layout owns.
 */
package com.torrorio.shoppingguide.page.index;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.page.index.home.IndexHomeFragment;
import com.torrorio.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTest {

    @Test
    public void choosingEachTabShowsThatTabsLayout() throws Exception {
        IndexActivity activity = TestSupport.startApp(0).get();
        // One id per tab, in the bar's child order. The loop expects each id to be shown only
        // while its own tab is chosen.
        int[] marks = {R.id.u3, R.id.wq, R.id.wt, R.id.nq, R.id.r9};
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.linear_index_tabs);
        for (int tab = 0; tab < marks.length; tab++) {
            bar.getChildAt(tab).performClick();
            for (int other = 0; other < marks.length; other++) {
                // Comparing shown with (tab == other) asserts, in one check, that the chosen tab's
                // id shows and the four other ids are hidden.
                assertTrue("tab " + tab + " mark " + other, shown(activity.getWindow().getDecorView(), marks[other]) == (tab == other));
            }
            // On every tab, volume up must reach the system, so dispatchKeyEvent returns false.
            assertFalse("tab " + tab + " keeps the volume key", activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        }
    }

    @Test
    public void answerLandingAfterBackClosedTheScreenIsDropped() throws Exception {
        ActivityController<IndexActivity> app = TestSupport.startApp(0);
        ((ViewGroup) app.get().findViewById(R.id.linear_index_tabs)).getChildAt(1).performClick();
        TestSupport.pressKey(app.get(), KeyEvent.KEYCODE_BACK);
        // With tab 1 chosen, a single back finishes the screen at once.
        assertTrue(app.get().isFinishing());
        // The activity is destroyed before the wait, so any answer delivered during waitFor
        // reaches a destroyed screen. The test passes as long as nothing throws.
        app.pause().stop().destroy();
        // the rounds' answer, still on its way, lands after the screen is gone
        TestSupport.waitFor(() -> false);
    }

    @Test
    public void closedScreenLeavesNoViewsInTheTabsStaticFields() throws Exception {
        ActivityController<IndexActivity> app = TestSupport.startApp(2);
        // Tab 0 and tab 2 have both been created here. After destroy, the static getters of both
        // their fragments must return null.
        app.pause().stop().destroy();
        assertNull(IndexHomeFragment.getRelativeFloatLayer());
        assertNull(IndexNineNewFragment.getHeaderLayout());
    }

    @Test
    public void recreatedScreenShowsOnlyTheTabChosenBefore() throws Exception {
        ActivityController<IndexActivity> app = TestSupport.startApp(2);
        // recreate saves state, destroys the activity and builds a new one. get() afterwards
        // returns the new instance, and earlier references are stale.
        app.recreate();
        IndexActivity activity = app.get();
        ViewPager nine = (ViewPager) TestSupport.tabView(activity, 2).findViewById(R.id.a_e);
        // Waits for tab 2's pager to get its adapter in the new screen before checking which
        // layouts show.
        TestSupport.waitFor(() -> nine.getAdapter() != null);
        assertTrue(shown(activity.getWindow().getDecorView(), R.id.wt));
        assertFalse(shown(activity.getWindow().getDecorView(), R.id.u3));
        List<String> tags = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tags.add(fragment.getTag());
        }
        String[] names = activity.getResources().getStringArray(R.array.index_tabs);
        // Order follows the fragment manager: home first, then tab 2. Tabs 1, 3 and 4 were never
        // chosen, so the restore must not create them.
        assertEquals("one fragment per tab chosen", Arrays.asList(names[0], names[2]), tags);
    }

    @Test
    public void backKeyOnHomeClosesTheCategoryPanelFirst() throws Exception {
        IndexActivity activity = TestSupport.startApp(0).get();
        // Clicking ub must show n0 before back is pressed, so the first back has something to
        // close.
        activity.findViewById(R.id.ub).performClick();
        assertTrue(shown(activity.getWindow().getDecorView(), R.id.n0));

        TestSupport.pressKey(activity, KeyEvent.KEYCODE_BACK);
        // Lets one second of delayed work from the back press run before n0 is checked.
        TestSupport.waitFor(() -> true);
        assertFalse(shown(activity.getWindow().getDecorView(), R.id.n0));
        assertFalse(activity.isFinishing());

        // With n0 already hidden, the second back finishes the screen.
        TestSupport.pressKey(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
