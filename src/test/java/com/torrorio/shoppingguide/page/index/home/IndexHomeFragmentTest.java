/*
 * Robolectric tests of the home tab. They cover the search hint, one pager page per category with
 * goods loaded per page, and the colour of a8e as pages change. They also cover empty and error
 * pages with retry, the button that appears after scrolling, the category panel, the float ad, and
 * a push intent that picks a page. open starts IndexActivity on tab 0 and keeps app, activity and
 * root, the decor view, for tests and helpers. goodsOf goes through TestSupport.goodsOf, so -1
 * means a page without a view.
 */
package com.torrorio.shoppingguide.page.index.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.aapush.bean.IntentDataBean;
import com.torrorio.shoppingguide.page.index.IndexActivity;
import com.torrorio.shoppingguide.ui.adapter.PageFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest extends AppTest {

    private ActivityController<IndexActivity> app;
    private IndexActivity activity;
    private View root;

    private void open() throws Exception {
        app = TestSupport.startApp(0);
        activity = app.get();
        root = activity.getWindow().getDecorView();
        // Ready when the pager has its adapter and page 0 shows goods.
        TestSupport.waitFor(() -> pager().getAdapter() != null && goodsOf(0) > 0);
    }

    private ViewPager pager() {
        return (ViewPager) root.findViewById(R.id.a_e);
    }

    private int goodsOf(int page) {
        return TestSupport.goodsOf(pager(), page);
    }

    @Test
    public void homeShowsTheSearchHintAndOnePagePerCategory() throws Exception {
        open();
        assertEquals("Search coupons: sneakers, tea, towels", ((TextView) root.findViewById(R.id.a7a)).getText().toString());
        // The children of cm's first child are read as the category tabs, in pager order. Child 2
        // is the Men page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.cm)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        assertEquals("Men", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals(8, goodsOf(0));
        // Colours are read from resources rather than fixed values. a8e is expected in bo while
        // page 0 shows and in al once page 2 is chosen.
        int pick = ((TextView) root.findViewById(R.id.a8e)).getCurrentTextColor();
        assertEquals(ContextCompat.getColor(activity, R.color.bo), pick);

        tabs.getChildAt(2).performClick();
        // The click moves the pager, and only then does page 2 load. Until its answer arrives,
        // goodsOf(2) is -1 or still loading.
        TestSupport.waitFor(() -> goodsOf(2) > 0);
        assertEquals(2, pager().getCurrentItem());
        assertEquals(5, goodsOf(2));
        assertEquals(ContextCompat.getColor(activity, R.color.al), ((TextView) root.findViewById(R.id.a8e)).getCurrentTextColor());
    }

    private View pageView(int page) {
        // Null while the page's fragment has no view.
        return ((PageFragmentAdapter<?>) pager().getAdapter()).getItem(page).getView();
    }

    @Test
    public void pageShowsEmptyOrErrorViewAndRetryReloads() throws Exception {
        open();
        // Deleting category men on the server before page 2 first loads makes that page load an
        // empty list. Page 2 is the Men page from the test above.
        TestSupport.ask("goods/delete?category=men");
        pager().setCurrentItem(2);
        // pageView(2) is checked for null first, because the view exists only once the pager
        // creates the page.
        TestSupport.waitFor(() -> pageView(2) != null && shown(pageView(2), R.id.linear_page_empty));
        assertEquals(0, goodsOf(2));
        assertTrue(shown(pageView(2), R.id.linear_page_empty));

        StandInServer.stop();
        // With the server stopped, page 4 loads for the first time and fails.
        pager().setCurrentItem(4);
        TestSupport.waitFor(() -> pageView(4) != null && shown(pageView(4), R.id.linear_page_error));
        assertTrue(shown(pageView(4), R.id.linear_page_error));
        TestSupport.startServer();
        // Retry is clicked after the server is back, so it must replace the error with page 4's 5
        // goods.
        pageView(4).findViewById(R.id.text_page_retry).performClick();
        TestSupport.waitFor(() -> goodsOf(4) > 0);
        assertEquals(5, goodsOf(4));
        assertFalse(shown(pageView(4), R.id.linear_page_error));
    }

    @Test
    public void scrollingShowsTheFloatButtonWhichGoesBackToTheTop() throws Exception {
        open();
        RecyclerView list = (RecyclerView) pageView(0).findViewById(R.id.recycler_page);
        // Page 0 holds 8 goods, so position 7 is the last one.
        list.scrollToPosition(7);
        TestSupport.waitFor(() -> shown(root, R.id.x1));
        assertEquals("8", ((TextView) root.findViewById(R.id.a2q)).getText().toString());
        root.findViewById(R.id.oa).performClick();
        // Lets one second of delayed work pass, so the move back to the top has run before x1 and
        // the first visible position are checked.
        TestSupport.waitFor(() -> true);
        assertFalse(shown(root, R.id.x1));
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void categoryPanelSwitchesPagesAndCloses() throws Exception {
        open();
        root.findViewById(R.id.ub).performClick();
        GridView grid = (GridView) root.findViewById(R.id.f7);
        assertTrue(shown(root, R.id.n0));
        assertEquals(5, grid.getAdapter().getCount());
        // Position 3 with id 3 and no view picks the fourth grid item. The pager must then show
        // page 3 and n0 must hide.
        grid.performItemClick(null, 3, 3);
        TestSupport.waitFor(() -> true);
        assertEquals(3, pager().getCurrentItem());
        assertFalse(shown(root, R.id.n0));

        root.findViewById(R.id.ub).performClick();
        // After the panel is opened again, clicking a_1 must also hide n0, without changing pages.
        root.findViewById(R.id.a_1).performClick();
        TestSupport.waitFor(() -> true);
        assertFalse(shown(root, R.id.n0));
    }

    @Test
    public void floatAdOpensItsAddressAndCloses() throws Exception {
        open();
        assertTrue(shown(root, R.id.fv));
        root.findViewById(R.id.fv).performClick();
        // Clicking fv must start an ACTION_VIEW intent for the ad's address served by
        // StandInServer. Clicking ob then hides fv.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/weekend-sale", opened.getDataString());
        root.findViewById(R.id.ob).performClick();
        assertFalse(shown(root, R.id.fv));
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndRetrying() throws Exception {
        // The server is down before the app starts, so the home tab's first request fails and qe
        // shows.
        StandInServer.stop();
        activity = TestSupport.startApp(0).get();
        root = activity.getWindow().getDecorView();
        TestSupport.waitFor(() -> shown(root, R.id.qe));
        assertTrue(shown(root, R.id.qe));

        TestSupport.startServer();
        // Here qe itself is clicked to retry, where other tabs use b0. Success means qe is hidden
        // and the pager holds 5 pages.
        root.findViewById(R.id.qe).performClick();
        TestSupport.waitFor(() -> !shown(root, R.id.qe));
        assertFalse(shown(root, R.id.qe));
        assertEquals(5, pager().getAdapter().getCount());
    }

    @Test
    public void pushWithAPageAddressShowsThatPage() throws Exception {
        open();
        IntentDataBean push = new IntentDataBean();
        push.setType(6);
        push.setUrl("goods?category=food");
        // The bean travels under intentBean with INTENT_FROM_TYPE set to push. newIntent hands it
        // to the running activity, so pager() still finds the same view, which must then show page
        // 3.
        app.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertEquals(3, pager().getCurrentItem());
    }
}
