/*
 * Robolectric tests of tab 3's favourites list. A user logged in with KNOWN_PHONE sees their
 * entries and counts, and a user not logged in is sent to UserLoginActivity. Manage mode deletes
 * chosen entries both in the list and on the server, and a failed load can be retried. open logs
 * in first and only then starts the app on tab 3, and it keeps root for list and text to search
 * under.
 */
package com.torrorio.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.page.index.IndexActivity;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest extends AppTest {

    private View root;

    private void open() throws Exception {
        TestSupport.login(TestSupport.KNOWN_PHONE);
        root = TestSupport.tabView(TestSupport.startApp(3).get(), 3);
        // An adapter with entries means the load finished. list() assumes the adapter already
        // exists whenever the condition runs.
        TestSupport.waitFor(() -> list().getAdapter().getItemCount() > 0);
    }

    private RecyclerView list() {
        return (RecyclerView) root.findViewById(R.id.a03);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInUserSeesTheirFavouritesAndCounts() throws Exception {
        open();
        // The 4 entries and the counts under a1p and a1t come from StandInServer's favourites for
        // this user.
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("4", text(R.id.a1p));
        assertEquals("1", text(R.id.a1t));
        assertTrue(shown(root, R.id.a1n) && shown(root, R.id.a1s));
        // Position 2 is scrolled in before its holder is looked up, since holders exist only for
        // laid-out items.
        list().scrollToPosition(2);
        TestSupport.waitFor(() -> list().findViewHolderForAdapterPosition(2) != null);
        View invalid = list().findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Old season jacket", ((TextView) invalid.findViewById(R.id.text_goods_title)).getText().toString());
        assertTrue(invalid.findViewById(R.id.text_goods_extra).isShown());
        assertFalse(shown(root, R.id.qh));
    }

    @Test
    public void notLoggedInShowsTheLoginLayoutAndOpensTheLoginScreen() throws Exception {
        // No login here. Starting tab 3 alone shows qh and also starts UserLoginActivity, without
        // any click.
        IndexActivity activity = TestSupport.startApp(3).get();
        assertTrue(shown(TestSupport.tabView(activity, 3), R.id.qh));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) TestSupport.tabView(activity, 3).findViewById(R.id.a00);
        TestSupport.pullDown(swipe);
        assertFalse("a pull without a user ends at once", swipe.isRefreshing());
    }

    @Test
    public void manageChoosesInvalidEntriesAndDeletesThem() throws Exception {
        open();
        // Clicking nq enters the state where a1v reads manage_done and both bi and np show.
        root.findViewById(R.id.nq).performClick();
        assertEquals(root.getContext().getString(R.string.manage_done), text(R.id.a1v));
        assertTrue(shown(root, R.id.bi) && shown(root, R.id.np));

        // Clicking np with nothing chosen only raises the choose_first toast and leaves all 4
        // entries.
        root.findViewById(R.id.np).performClick();
        assertEquals(root.getContext().getString(R.string.choose_first), ShadowToast.getTextOfLatestToast());
        assertEquals(4, list().getAdapter().getItemCount());

        // Clicking bi and then np deletes one entry. The list drops to 3, the count under a1t to
        // 0, and a1v goes back to manage.
        root.findViewById(R.id.bi).performClick();
        root.findViewById(R.id.np).performClick();
        TestSupport.waitFor(() -> list().getAdapter().getItemCount() == 3);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("0", text(R.id.a1t));
        assertEquals(root.getContext().getString(R.string.manage), text(R.id.a1v));
        // The server is asked directly, so the delete is proven to have reached it and not only
        // the list on screen.
        assertTrue(TestSupport.ask("favorites?user_id=1").contains("\"total\":3"));
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndItsButtonRetries() throws Exception {
        TestSupport.login(TestSupport.KNOWN_PHONE);
        // Login runs while the server is still up. Only the favourites load sees it stopped.
        StandInServer.stop();
        root = TestSupport.tabView(TestSupport.startApp(3).get(), 3);
        TestSupport.waitFor(() -> shown(root, R.id.qe));
        assertTrue(shown(root, R.id.qe));

        TestSupport.startServer();
        // b0 is clicked after the server restarts, so this single retry is expected to load all 4
        // entries.
        root.findViewById(R.id.b0).performClick();
        TestSupport.waitFor(() -> list().getAdapter().getItemCount() > 0);
        assertFalse(shown(root, R.id.qe));
        assertEquals(4, list().getAdapter().getItemCount());
    }
}
