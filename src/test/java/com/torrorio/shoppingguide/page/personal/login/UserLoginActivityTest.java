/*
 * Robolectric tests of UserLoginActivity's phone login. A known phone signs in through
 * TestSupport.login, and LoginUtil then reports the stored user. An empty phone is refused at once
 * with a toast. An unknown phone gets the server's no-match text. With StandInServer stopped, the
 * connection error appears as a toast. In both refused cases the activity stays open and LoginUtil
 * still reports no login. Answers that arrive asynchronously are awaited with TestSupport.waitFor
 * on toast state before any assertion.
 */
package com.torrorio.shoppingguide.page.personal.login;

import android.widget.EditText;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.AppTest;
import com.torrorio.shoppingguide.TestSupport;
import com.torrorio.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest extends AppTest {

    @Test
    public void knownPhoneLogsInAndCloses() throws Exception {
        TestSupport.login(TestSupport.KNOWN_PHONE);
        assertTrue(LoginUtil.isLogin(RuntimeEnvironment.getApplication()));
        // The user saved for TestSupport.KNOWN_PHONE must carry the name Alice for this to pass.
        assertEquals("Alice", LoginUtil.getUser(RuntimeEnvironment.getApplication()).getName());
    }

    @Test
    public void emptyOrUnknownPhoneIsRefused() throws Exception {
        final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // No wait is needed here: the empty-phone toast is expected straight after the click,
        // while no phone text has been set.
        assertEquals(login.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edit_login_phone)).setText("13900000000");
        login.findViewById(R.id.btn_login).performClick();
        // The lookup answers asynchronously, so wait for a toast starting with "no match". The
        // full text below is what StandInServer returns when a /first query finds no row in the
        // users table.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("no match"));
        assertEquals("no match in users", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginUtil.isLogin(login));
    }

    @Test
    public void serverDownShowsAnErrorInsteadOfCrashing() throws Exception {
        // Stopping the server before the activity is built makes its request fail to connect.
        StandInServer.stop();
        final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText(TestSupport.KNOWN_PHONE);
        login.findViewById(R.id.btn_login).performClick();
        // Any toast ends the wait; its text is then checked for the socket's "Connection refused"
        // message.
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertFalse(login.isFinishing());
        assertFalse(LoginUtil.isLogin(login));
    }
}
