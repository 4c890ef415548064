/*
 * Robolectric tests of tab 1's fragment. Its rounds fill the indicator list, the pager holds one
 * page per round, and only the page on screen loads goods. Further tests cover a round with no
 * goods, a failed first load with retry, and pull-to-refresh. root is the tab's fragment view, set
 * by open or directly, and every helper looks up views under it, so root must be set before any
 * helper runs.
 */
package com.torrorio.shoppingguide.page.index.ddq;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.ui.adapter.PageFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest extends AppTest {

    private View root;

    private void open() throws Exception {
        root = TestSupport.tabView(TestSupport.startApp(1).get(), 1);
        // Ready once the indicator has an adapter and page 2, the page on screen at start, has
        // goods. goodsOf(2) stays -1 until that page's view exists.
        TestSupport.waitFor(() -> indicator().getAdapter() != null && goodsOf(2) > 0);
    }

    private RecyclerView indicator() {
        return (RecyclerView) root.findViewById(R.id.wq);
    }

    private ViewPager pager() {
        return (ViewPager) root.findViewById(R.id.a_e);
    }

    private View page(int index) {
        // Null for a page whose fragment has no view yet.
        return ((PageFragmentAdapter<?>) pager().getAdapter()).getItem(index).getView();
    }

    /** How many goods the round's page shows, -1 while it has not loaded. */
    private int goodsOf(int index) {
        View page = page(index);
        // A missing page view and a list without adapter both give -1. A loaded adapter with no
        // items gives 0.
        RecyclerView.Adapter<?> goods = page == null ? null : ((RecyclerView) page.findViewById(R.id.a03)).getAdapter();
        return goods == null ? -1 : goods.getItemCount();
    }

    @Test
    public void roundsFillTheIndicatorAndTheRunningRoundsGoodsShow() throws Exception {
        open();
        // The expected numbers come from StandInServer's data: five rounds, index 2 current, and
        // 10 goods in it.
        assertEquals(5, indicator().getAdapter().getItemCount());
        assertEquals(2, pager().getCurrentItem());
        assertEquals(10, goodsOf(2));
        for (int other : new int[]{0, 1, 3, 4}) {
            assertEquals("only the shown round loads", -1, goodsOf(other));
        }

        // Clicking an indicator item moves the pager, which only then loads that page, so the wait
        // is needed before round 0's 4 goods can be counted.
        indicator().findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> goodsOf(0) > 0);
        assertEquals(0, pager().getCurrentItem());
        assertEquals(4, goodsOf(0));
    }

    @Test
    public void roundWithoutGoodsShowsTheEmptyLayout() throws Exception {
        open();
        // Position 4 may be off screen. It is scrolled in and its view holder awaited, since
        // holders exist only for laid-out items.
        indicator().scrollToPosition(4);
        TestSupport.waitFor(() -> indicator().findViewHolderForAdapterPosition(4) != null);
        indicator().findViewHolderForAdapterPosition(4).itemView.performClick();
        TestSupport.waitFor(() -> shown(page(4), R.id.x0));
        // 0 rather than -1 shows the page did load and its adapter is empty.
        assertEquals(0, goodsOf(4));
        assertTrue(shown(page(4), R.id.x0));
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndItsButtonRetries() throws Exception {
        // Stopping the server before startApp makes the tab's first load fail.
        StandInServer.stop();
        root = TestSupport.tabView(TestSupport.startApp(1).get(), 1);
        TestSupport.waitFor(() -> shown(root, R.id.qe));
        assertTrue(shown(root, R.id.qe));

        TestSupport.startServer();
        // The server is back before the click, so the retry is expected to reach the same state
        // open waits for.
        root.findViewById(R.id.b0).performClick();
        TestSupport.waitFor(() -> indicator().getAdapter() != null && goodsOf(2) > 0);
        assertFalse(shown(root, R.id.qe));
        assertEquals(10, goodsOf(2));
    }

    @Test
    public void pullingDownRefreshesTheRound() throws Exception {
        open();
        // Deleting goods id 2 on the server makes a fresh answer hold 9 goods instead of 10, which
        // shows the pull really sent a new request.
        TestSupport.ask("goods/delete?id=2");
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(2).findViewById(R.id.a00);
        TestSupport.pullDown(swipe);
        // The drag alone must start refreshing. This is checked before the looper runs the
        // request.
        assertTrue(swipe.isRefreshing());
        TestSupport.waitFor(() -> goodsOf(2) == 9);
        assertEquals(9, goodsOf(2));
        assertFalse(swipe.isRefreshing());
    }
}
