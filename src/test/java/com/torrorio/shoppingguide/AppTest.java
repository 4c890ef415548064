/*
 * Subclasses inherit a fixed order: TestSupport.startServer runs before each test, and
 * TestSupport.closeApps runs after it, even when the test fails.
 */
package com.torrorio.shoppingguide;

import org.junit.After;
import org.junit.Before;

/** Tests through IndexActivity: the server stand-in runs, and the screens a test started are closed after it. */
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void closeApps() {
        TestSupport.closeApps();
    }
}
