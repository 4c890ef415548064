/*
 * Robolectric tests of tab 2's fragment. They cover its navigation list wt and one pager page per
 * category with goods loaded per page. They also check that a navigation entry or a push address
 * moves the pager, and retry after a failed load. open starts the app on tab 2 and keeps app and
 * root. Helpers look under root, and goodsOf uses TestSupport.goodsOf, where -1 means no page view
 * yet.
 */
package com.torrorio.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.aapush.bean.IntentDataBean;
import com.torrorio.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest extends AppTest {

    private ActivityController<IndexActivity> app;
    private View root;

    private void open() throws Exception {
        app = TestSupport.startApp(2);
        root = TestSupport.tabView(app.get(), 2);
        // Page 0 is the first one shown, so its goods mark the end of loading.
        TestSupport.waitFor(() -> pager().getAdapter() != null && goodsOf(0) > 0);
    }

    private RecyclerView navigation() {
        return (RecyclerView) root.findViewById(R.id.wt);
    }

    private ViewPager pager() {
        return (ViewPager) root.findViewById(R.id.a_e);
    }

    private int goodsOf(int page) {
        return TestSupport.goodsOf(pager(), page);
    }

    @Test
    public void nineShowsNavigationEntriesAndOnePagePerCategory() throws Exception {
        open();
        assertEquals(3, navigation().getAdapter().getItemCount());
        // getChildAt counts laid-out children, so child 1 is position 1 only because the list
        // starts unscrolled.
        assertEquals("Food", ((TextView) navigation().getChildAt(1).findViewById(R.id.text_navigation)).getText().toString());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.cm)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        assertEquals(12, goodsOf(0));
    }

    @Test
    public void navigationEntryAndPushShowThePageWithTheirAddress() throws Exception {
        open();
        // Clicking the second entry must move the pager to page 3 at once, before that page's
        // goods load.
        navigation().getChildAt(1).performClick();
        assertEquals(3, pager().getCurrentItem());
        TestSupport.waitFor(() -> goodsOf(3) > 0);
        assertEquals(4, goodsOf(3));

        IntentDataBean push = new IntentDataBean();
        // No type is set, unlike the home push. The url carries nine=1 and category=women, and the
        // pager must move to page 1.
        push.setUrl("goods?nine=1&category=women");
        app.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndItsButtonRetries() throws Exception {
        // Stopped before startApp, so the tab's first load fails.
        StandInServer.stop();
        root = TestSupport.tabView(TestSupport.startApp(2).get(), 2);
        TestSupport.waitFor(() -> shown(root, R.id.qe));
        assertTrue(shown(root, R.id.qe));

        TestSupport.startServer();
        root.findViewById(R.id.b0).performClick();
        // Done when the pager gets an adapter. By then the navigation list must hold its 3 entries
        // again.
        TestSupport.waitFor(() -> pager().getAdapter() != null);
        assertFalse(shown(root, R.id.qe));
        assertEquals(3, navigation().getAdapter().getItemCount());
    }
}
