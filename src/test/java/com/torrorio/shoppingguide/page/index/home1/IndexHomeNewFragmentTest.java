/*
 * Robolectric tests of IndexHomeNewFragment, added by hand into IndexActivity's
 * frame_index_content over the hidden home tab. setUp runs before each test: it starts the app on
 * tab 0, adds the fragment and waits for the fragment's pager adapter. The tests then check the
 * search text and category pages, the static back-key hook, static fields after removal, and the
 * sign tap without a user.
 */
package com.torrorio.shoppingguide.page.index.home1;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.page.index.IndexActivity;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest extends AppTest {

    private IndexActivity activity;
    private IndexHomeNewFragment home;
    private View root;

    @Before
    public void setUp() throws Exception {
        activity = TestSupport.startApp(0).get();
        home = IndexHomeNewFragment.newInstance("home1");
        // shown over the home tab as IndexActivity switches tabs, so the home tab's answers still land on its views
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(activity.getResources().getStringArray(R.array.index_tabs)[0]);
        // commitNow runs the transaction at once, so home.getView() is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().hide(tab).add(R.id.frame_index_content, home).commitNow();
        root = home.getView();
        // Every test relies on this wait, since the pager's page count and the tab titles are read
        // straight away.
        TestSupport.waitFor(() -> ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    @Test
    public void showsTheSearchRecommendationAndOnePagePerCategory() {
        assertEquals("Search coupons: sneakers, tea, towels",
                ((TextView) root.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());
        // 5 pages, with the fourth titled Food, match the categories StandInServer gives the home
        // tab tests too.
        assertEquals(5, ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter().getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
        assertEquals("Food", ((TextView) tabs.getChildAt(3)).getText().toString());
        assertTrue(shown(root, R.id.image_float_index_ad));
    }

    @Test
    public void keysOtherThanBackAreNotConsumed() {
        // onBackKey is static and is called without the fragment. Any key other than back must
        // return false.
        assertFalse(IndexHomeNewFragment.onBackKey(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void removedPageLeavesNoViewsInItsStaticFields() {
        // Removing the fragment destroys its view, and the static getter must then return null.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        assertNull(IndexHomeNewFragment.getFloatBtnBase());
    }

    @Test
    public void signTapWhenNotLoggedInOpensTheLoginScreen() {
        assertTrue(shown(root, R.id.linear_index_home_not_sign_base));
        // Clears any start recorded so far, so the assertion below sees only the start caused by
        // the click.
        shadowOf(activity).getNextStartedActivity();
        root.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
