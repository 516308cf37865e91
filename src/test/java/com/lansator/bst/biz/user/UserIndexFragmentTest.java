/*
 * Checks that the user tab, hosted with no one signed in, shows its coin counter as zero from an
 * answer with empty lists and opens no dialog. A local server answers the tab's request; setUp
 * installs it and signs out before each test, and tearDown uninstalls it so no canned answers
 * reach later tests.
 */
package com.lansator.bst.biz.user;

import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// The 我的 tab for a visitor who has not logged in.
@RunWith(RobolectricTestRunner.class)
public class UserIndexFragmentTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Signing out here keeps a sign-in left by another test from changing what the tab shows.
        SignIn.out();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aVisitorSeesZeroCountersWithoutALoginPrompt() throws Exception {
        server.answer("api/user/getMyV9", "{\"code\":0,\"Data\":{\"show_vb\":true,\"list\":[],\"product\":[]}}");
        UserIndexFragment me = LocalServer.host(new UserIndexFragment());
        // Settling before the asserts lets the canned answer reach the tab, so the counter
        // reflects the server data.
        server.settle();

        assertEquals("0", ((TextView) me.getView().findViewById(R.id.v_coin_tv)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
