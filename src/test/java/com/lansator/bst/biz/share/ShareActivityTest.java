/*
 * Checks ShareActivity opened on the share tab. The open helper builds it through createIntent
 * with TAB_SHARE and settles. With a logged-in member and invite info answered, the share code and
 * rules show, the share action opens a ShareFragment inside the promotion fragment, and the invite
 * tab brings up InvitationFragment; with nothing answered, the share action opens nothing.
 */
package com.lansator.bst.biz.share;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.share.invitation.InvitationFragment;
import com.lansator.bst.biz.share.promotion.SharePromotionFragment;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Share and invite friends (share code and rules, share dialog, invitation tab).
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private ShareActivity open() throws Exception {
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class,
                ShareActivity.createIntent(RuntimeEnvironment.getApplication(), ShareActivity.TAB_SHARE, 0)).setup().get();
        server.settle();
        return page;
    }

    @Test
    public void theShareCodeLoadsAndTheShareActionOpensTheShareDialog() throws Exception {
        server.login("{\"MemberId\":\"42\",\"NickName\":\"球迷甲\"}");
        // The rule is written in Java as four backslashes then n, so the JSON holds two
        // backslashes then n and the parsed string holds one backslash followed by n; the
        // assertion below expects a real line break, so the page must turn that pair into a
        // newline.
        server.answer("api/invite/getInviteInfo", "{\"code\":0,\"Data\":{\"code\":\"AB12\",\"rule\":\"1.邀请\\\\n2.领奖\","
                + "\"share\":{\"title\":\"共享推介\",\"url\":\"https://m.example/i/AB12\"},\"hots\":[],\"more\":[],\"my_tj\":[]}}");
        ShareActivity page = open();
        SharePromotionFragment share = (SharePromotionFragment) page.getSupportFragmentManager()
                .findFragmentByTag(SharePromotionFragment.class.getName());
        assertEquals("AB12", ((TextView) share.getView().findViewById(R.id.share_code_tv)).getText().toString());
        assertEquals("1.邀请\n2.领奖", ((TextView) share.getView().findViewById(R.id.rule_tv)).getText().toString());

        page.findViewById(R.id.share_invitation_share).performClick();
        server.settle();
        // The share dialog lives in the promotion fragment's child manager under the tag
        // "ShareFragment".
        assertNotNull(share.getChildFragmentManager().findFragmentByTag("ShareFragment"));

        page.findViewById(R.id.invite_tv).performClick();
        server.settle();
        Fragment invite = page.getSupportFragmentManager().findFragmentByTag(InvitationFragment.class.getName());
        // isVisible shows the invite tab is the one now shown, not just present.
        assertTrue(invite.isVisible());
    }

    @Test
    public void withoutShareInfoTheShareActionDoesNothing() throws Exception {
        // No login and no invite reply, so the page has no share data when the action is tapped.
        ShareActivity page = open();
        page.findViewById(R.id.share_invitation_share).performClick();
        server.settle();
        SharePromotionFragment share = (SharePromotionFragment) page.getSupportFragmentManager()
                .findFragmentByTag(SharePromotionFragment.class.getName());
        // Without share data the tap must not open the share dialog.
        assertNull(share.getChildFragmentManager().findFragmentByTag("ShareFragment"));
    }
}
