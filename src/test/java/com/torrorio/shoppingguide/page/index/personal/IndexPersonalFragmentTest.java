/*
 * Robolectric tests of tab 4's personal page. They cover a logged-in user's name and saved amount,
 * and the logged-out state with its login entry and refresh after returning. They also cover the
 * update check, with a download or an up_to_date toast, and a menu entry that opens its address.
 * open starts the app on tab 4 and returns the controller, so a test can pause and resume it. open
 * does not wait, so each test waits for the view it needs.
 */
package com.torrorio.shoppingguide.page.index.personal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.page.index.IndexActivity;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.torrorio.shoppingguide.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest extends AppTest {

    private IndexActivity activity;
    private View root;

    private ActivityController<IndexActivity> open() {
        ActivityController<IndexActivity> app = TestSupport.startApp(4);
        activity = app.get();
        root = TestSupport.tabView(activity, 4);
        return app;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInUserSeesTheirNameAndSavedMoney() throws Exception {
        // Login happens before open, so the page finds a user on its first load.
        TestSupport.login(TestSupport.KNOWN_PHONE);
        open();
        // a4z starts empty and is filled by the answer, so non-empty text shows the user data
        // arrived.
        TestSupport.waitFor(() -> text(R.id.a4z).length() > 0);
        assertEquals("Alice", text(R.id.a50));
        assertEquals("37", text(R.id.a4z));
        assertTrue(shown(root, R.id.r4));
        assertFalse(shown(root, R.id.a4y));
        // Before any update check, a53 holds the installed version. The update test expects it to
        // change after a check.
        assertEquals("1.0.0", text(R.id.a53));
    }

    @Test
    public void notLoggedInOffersLoginAndShowsTheUserOnComingBack() throws Exception {
        ActivityController<IndexActivity> app = open();
        assertTrue(shown(root, R.id.a4y));
        assertFalse(shown(root, R.id.r4));
        // Drops starts recorded so far, so the assertion sees only the one from clicking a4y.
        shadowOf(activity).getNextStartedActivity();
        root.findViewById(R.id.a4y).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pausing before login and resuming after it acts like leaving for the login screen and
        // coming back. The page must show the user on resume without being recreated.
        app.pause();
        TestSupport.login(TestSupport.KNOWN_PHONE);
        app.resume();
        TestSupport.waitFor(() -> text(R.id.a4z).length() > 0);
        assertEquals("Alice", text(R.id.a50));
        assertFalse(shown(root, R.id.a4y));
    }

    @Test
    public void updateCheckShowsANewerVersionOrSaysUpToDate() throws Exception {
        open();
        // Clicking r_ asks the server for versions. The answer must show a55 and a51 and put the
        // newer version in a53.
        root.findViewById(R.id.r_).performClick();
        TestSupport.waitFor(() -> shown(root, R.id.a55));
        assertEquals("1.1.0", text(R.id.a53));
        assertTrue(shown(root, R.id.a51));

        // Clicking ra must queue exactly one DownloadManager request, counted by Robolectric's
        // shadow, and show o3 with the version in a54.
        root.findViewById(R.id.ra).performClick();
        TestSupport.waitFor(() -> shown(root, R.id.o3));
        assertEquals("1.1.0", text(R.id.a54));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // With version_code 2 deleted on the server, there is no newer version, so the next check
        // only raises the up_to_date toast.
        TestSupport.ask("versions/delete?version_code=2");
        root.findViewById(R.id.r_).performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.up_to_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuEntryOpensItsAddress() throws Exception {
        open();
        // Clears earlier starts. The wait uses peek, so the intent stays queued for
        // getNextStartedActivity afterwards.
        shadowOf(activity).getNextStartedActivity();
        root.findViewById(R.id.r7).performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/suggestion", opened.getDataString());
    }
}
