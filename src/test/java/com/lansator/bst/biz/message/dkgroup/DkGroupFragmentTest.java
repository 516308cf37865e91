/*
 * Tests the exclusive group chat tab. When signed in, the tab fetches the group id from
 * online/getGroup, embeds a MessageChatFragment and loads that group's detail. When signed out, it
 * only shows a login button. After login it loads the chat once it is shown again.
 */
package com.lansator.bst.biz.message.dkgroup;

import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.message.chat.MessageChatFragment;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Exclusive group chat (大咖聊天室 tab).
@RunWith(RobolectricTestRunner.class)
public class DkGroupFragmentTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // The group id vip9 comes from the getGroup reply, and the detail request is expected to
        // use it.
        server.answer("online/getGroupDetail", "{\"code\":0,\"Data\":{\"title\":\"独家会\"}}")
                .answer("online/getGroup", "{\"code\":0,\"Data\":{\"groupId\":\"vip9\",\"roomId\":\"r9\"}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aLoggedInUserEntersTheExclusiveGroup() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        DkGroupFragment tab = LocalServer.host(DkGroupFragment.newInstance(true));
        server.settle();

        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.container_fl) instanceof MessageChatFragment);
        // vip9 is not passed to newInstance. It only reaches this request through the getGroup
        // reply.
        assertNotNull(server.find("online/getGroupDetail?groupId=vip9"));
        assertEquals("独家会", ((TextView) tab.getView().findViewById(R.id.group_title_tv)).getText().toString());
    }

    @Test
    public void loggedOutOnlyTheLoginTipShowsUntilLogin() throws Exception {
        DkGroupFragment tab = LocalServer.host(DkGroupFragment.newInstance(true));
        server.settle();
        // While signed out, the tab must not ask for the group at all.
        assertNull(server.find("online/getGroup"));
        View loginButton = tab.getView().findViewById(R.id.dk_chat_room_login_btn);
        assertEquals(View.VISIBLE, loginButton.getVisibility());

        // after login the tab is shown again (home tabs hide and show their fragments)
        server.login("{\"MemberId\":\"42\"}");
        // commitNow applies each transaction at once, so the tab is really hidden and then shown
        // again before the settle.
        tab.getFragmentManager().beginTransaction().hide(tab).commitNow();
        tab.getFragmentManager().beginTransaction().show(tab).commitNow();
        server.settle();
        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.container_fl) instanceof MessageChatFragment);
    }
}
