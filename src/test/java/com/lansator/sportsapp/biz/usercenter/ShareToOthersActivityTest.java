/*
 * Opens the invite-friends screen with no canned answer set, taps the SMS share row, and reads the
 * intent the activity starts. The SMS body must end right at the 邀请码: label, showing that a
 * missing invitation code leaves nothing after it.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;

import com.lansator.R;
import com.lansator.api.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Invite friends (邀请好友): the invitation text shared by SMS, Weibo or WeChat.
@RunWith(RobolectricTestRunner.class)
public class ShareToOthersActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void anInviteWithoutACodeEndsAtTheCodeLabel() throws Exception {
        ShareToOthersActivity page = Robolectric.buildActivity(ShareToOthersActivity.class).setup().get();
        server.settle();

        page.findViewById(R.id.share_sms_rel).performClick();

        Intent sms = shadowOf(page).getNextStartedActivity();
        // The body is also passed as the failure message, so a failing run prints the text that
        // would have been sent.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").endsWith("邀请码:"));
    }
}
