package com.torrorio.shoppingguide.page.index.ddq;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.ui.adapter.PageFragmentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    private View root;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private void open() throws Exception {
        root = TestSupport.tabView(TestSupport.startApp(1).get(), 1);
        TestSupport.waitFor(() -> indicator().getAdapter() != null && goodsOf(2) > 0);
    }

    private RecyclerView indicator() {
        return (RecyclerView) root.findViewById(R.id.wq);
    }

    private ViewPager pager() {
        return (ViewPager) root.findViewById(R.id.a_e);
    }

    private View page(int index) {
        return ((PageFragmentAdapter<?>) pager().getAdapter()).getItem(index).getView();
    }

    private int goodsOf(int index) {
        View page = page(index);
        return page == null ? -1 : ((RecyclerView) page.findViewById(R.id.a03)).getAdapter().getItemCount();
    }

    @Test
    public void roundsFillTheIndicatorAndTheRunningRoundsGoodsShow() throws Exception {
        open();
        assertEquals(5, indicator().getAdapter().getItemCount());
        assertEquals(2, pager().getCurrentItem());
        assertEquals(4, goodsOf(2));

        indicator().findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.waitFor(() -> goodsOf(0) > 0);
        assertEquals(0, pager().getCurrentItem());
        assertEquals(4, goodsOf(0));
    }

    @Test
    public void roundWithoutGoodsShowsTheEmptyLayout() throws Exception {
        open();
        indicator().scrollToPosition(4);
        TestSupport.waitFor(() -> indicator().findViewHolderForAdapterPosition(4) != null);
        indicator().findViewHolderForAdapterPosition(4).itemView.performClick();
        TestSupport.waitFor(() -> shown(page(4), R.id.x0));
        assertEquals(0, goodsOf(4));
        assertTrue(shown(page(4), R.id.x0));
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndItsButtonRetries() throws Exception {
        StandInServer.stop();
        root = TestSupport.tabView(TestSupport.startApp(1).get(), 1);
        TestSupport.waitFor(() -> shown(root, R.id.qe));
        assertTrue(shown(root, R.id.qe));

        TestSupport.startServer();
        root.findViewById(R.id.b0).performClick();
        TestSupport.waitFor(() -> indicator().getAdapter() != null && goodsOf(2) > 0);
        assertFalse(shown(root, R.id.qe));
        assertEquals(4, goodsOf(2));
    }

    @Test
    public void pullingDownRefreshesTheRound() throws Exception {
        open();
        TestSupport.ask("goods/delete?id=2");
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(2).findViewById(R.id.a00);
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 700},
                {MotionEvent.ACTION_UP, 700}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
        assertTrue(swipe.isRefreshing());
        TestSupport.waitFor(() -> goodsOf(2) == 3);
        assertEquals(3, goodsOf(2));
        assertFalse(swipe.isRefreshing());
    }
}
