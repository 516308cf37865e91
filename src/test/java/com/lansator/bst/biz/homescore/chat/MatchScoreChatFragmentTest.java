/*
 * Opens a match detail screen whose only match tab is the chat tab, and checks the chat fragment
 * in it. With a signed-in member and an answered room request, the room list is attached and the
 * input box rejects an empty send. With neither, the login button shows instead.
 */
package com.lansator.bst.biz.homescore.chat;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.dk.liveroom.chat.ChatListFragment;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// Match chat room (聊球)
@RunWith(RobolectricTestRunner.class)
public class MatchScoreChatFragmentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        // There is one tab, marked as default, so the detail screen opens straight on the chat
        // tab.
        server.answer("api/index/getMatchTabs", "{\"code\":0,\"Data\":{\"tab1\":[{\"id\":\"1\",\"name\":\"聊球\",\"isDefault\":true}]}}")
                .answer("GetMatchById.mvc", "{\"code\":0,\"Data\":{\"MatchID\":9001,\"Hname\":\"曼联\",\"Aname\":\"切尔西\"}}");
    }

    @After
    public void tearDown() throws Exception {
        // The sign-in made by server.login is cleared before the server goes, so later tests start
        // signed out.
        LocalServer.logout();
        server.uninstall();
    }

    private MatchInfoActivity openChatTab() throws Exception {
        // The match id 9001 given here is the one the room request must carry.
        MatchInfoActivity detail = Robolectric.buildActivity(MatchInfoActivity.class,
                MatchInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "9001", "")).setup().get();
        settle(server);
        return detail;
    }

    @Test
    public void chatTabEntersTheMatchRoomWithAnInputBox() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        server.answer("api.php/getChatRoom", "{\"code\":0,\"Data\":{\"hxchatroom\":\"r100\",\"liveid\":\"7\",\"role\":\"0\"}}");
        MatchInfoActivity detail = openChatTab();
        MatchScoreChatFragment chat = fragment(detail, MatchScoreChatFragment.class);
        // The room is requested for the match that was opened, read from the matchId query
        // parameter.
        assertEquals("9001", android.net.Uri.parse(server.find("api.php/getChatRoom")).getQueryParameter("matchId"));
        ChatListFragment room = (ChatListFragment) chat.getChildFragmentManager().findFragmentById(R.id.chat_content_layout);
        assertNotNull(room);

        EditText text = detail.findViewById(R.id.dk_chat_room_edit_edt);
        assertTrue(text.isShown());
        // Sending with an empty box must stop at the toast rather than send anything.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入要发送的信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomThatCannotBeReachedShowsTheLoginTips() throws Exception {
        // There is no sign-in and no room answer here, so the chat tab cannot enter a room.
        MatchInfoActivity detail = openChatTab();
        View login = detail.findViewById(R.id.dk_chat_room_login_btn);
        assertNotNull(login);
        assertEquals(View.VISIBLE, login.getVisibility());
    }
}
