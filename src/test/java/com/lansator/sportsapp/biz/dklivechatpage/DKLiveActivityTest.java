/*
 * Exercises the DK live room screen against a local server and pushed chat messages. It covers the
 * room header and tabs, a pushed guess question and its answer, a room without video, the prop
 * list request, overlapping product banners, and the signed prize claim of the chat task list.
 * Each push is a Hyphenate text message for group hx88 carrying a JSON msg attribute. It is handed
 * to ChatManager's dispatchMessage and followed by a settle or a main-looper idle so its effects
 * reach the views. open builds the activity for chat room 88 and settles the server so the room
 * detail reply is applied.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.task.ChatTaskFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.core.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Watch a DK live room: video, chat, danmaku, guesses.
@RunWith(RobolectricTestRunner.class)
public class DKLiveActivityTest {

    /**
     * Canned room detail shared by the tests. chatRoomId 88 matches the id open passes, hxChatRoom
     * hx88 is the group every push targets, and liveid 9 must come back in a guess answer.
     * hteamLikeCount 30 is shown as 30人, and the two tab entries become the two tabs checked
     * below.
     */
    private static final String ROOM = "{\"code\":0,\"Data\":{\"chatRoomId\":88,\"title\":\"欧冠夜话\",\"hxChatRoom\":\"hx88\","
            + "\"status\":\"1\",\"mediaUrl\":\"rtmp://live.example/88\",\"matchId\":\"501\",\"liveid\":\"9\","
            + "\"hteam\":\"皇马\",\"ateam\":\"巴萨\",\"hteamLikeCount\":30,\"ateamLikeCount\":10,"
            + "\"tab\":[{\"id\":\"1\",\"title\":\"聊天\"},{\"id\":\"3\",\"title\":\"回顾\"}],\"tab2\":[]}}";

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private DKLiveActivity open() throws Exception {
        DKLiveActivity room = Robolectric.buildActivity(DKLiveActivity.class,
                DKLiveActivity.createIntent(RuntimeEnvironment.getApplication(), 88L)).setup().get();
        server.settle();
        return room;
    }

    @Test
    public void roomShowsItsMatchTabsAndAnswersAPushedGuess() throws Exception {
        server.answer("liveChatRoomDetailV703", ROOM)
                .answer("a=addanswer", "{\"code\":0,\"Data\":\"60%\"}");
        DKLiveActivity room = open();
        // The detail request must carry the same room id that was given to createIntent.
        assertNotNull(server.find("liveChatRoomDetailV703?chatRoomId=88"));

        assertEquals("30人", ((TextView) room.findViewById(R.id.dk_live_like_host_team_tv)).getText().toString());
        TabLayout tabs = (TabLayout) room.findViewById(R.id.dk_live_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("回顾", tabs.getTabAt(1).getText().toString());

        // the chat server pushes a guess question (sign 52, kind 7) into the room
        EMMessage push = EMMessage.createTxtSendMessage("", "hx88");
        // The question's two items become the two answer rows, and its qid q5 must come back in
        // the answer request.
        push.setAttribute("msg", "{\"groupid\":\"hx88\",\"messageData\":{\"msgid\":\"m1\",\"groupid\":\"hx88\",\"timestamp\":\""
                + System.currentTimeMillis() / 1000 + "\",\"ExtData\":{\"sign\":52,\"kind\":7,"
                + "\"question\":{\"qid\":\"q5\",\"question\":\"谁先进球？\",\"displayTime\":\"30\",\"items\":[\"皇马\",\"巴萨\"]}}}}");
        ChatManager.getInstance().dispatchMessage(push);
        server.settle();

        View chat = room.findViewById(R.id.dk_live_chat_layout);
        assertEquals("谁先进球？", ((TextView) chat.findViewById(R.id.guess_question_tv)).getText().toString());
        RecyclerView answers = (RecyclerView) chat.findViewById(R.id.guess_selection_rv);
        // The answer list is laid out by hand so it binds its rows and position 1 has a view
        // holder.
        answers.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        answers.layout(0, 0, 720, 400);
        // Position 1 is the second item, 巴萨. The request numbers answers from 1, so this tap must
        // send myanswer=2.
        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        server.settle();

        String sent = server.find("a=addanswer");
        assertTrue(sent, sent.contains("qid=q5") && sent.contains("myanswer=2") && sent.contains("liveid=9"));
        // The reply's Data value of 60% and the chosen team's name together make up the result
        // text.
        assertEquals("当前60%用户支持巴萨", ((TextView) chat.findViewById(R.id.result_tv)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void aRoomWithoutVideoShowsItsTitleInsteadOfThePlayer() throws Exception {
        // Emptying mediaUrl and turning status 1 into status 0 with a price of 10 yields a room
        // that has no video and has not been paid for.
        server.answer("liveChatRoomDetailV703", ROOM.replace("rtmp://live.example/88", "").replace("\"status\":\"1\"",
                "\"status\":\"0\",\"price\":\"10\""));
        DKLiveActivity room = open();

        assertEquals(View.GONE, room.findViewById(R.id.dk_live_mediaplayer_layout).getVisibility());
        assertEquals("欧冠夜话", ((TextView) room.findViewById(R.id.dk_live_title_holder_tv)).getText().toString());
        // an unpaid room shows its price bar
        assertEquals(View.VISIBLE, room.findViewById(R.id.pay_ll).getVisibility());
    }

    @Test
    public void thePropButtonAsksOnceWhenThereAreNoProps() throws Exception {
        server.answer("liveChatRoomDetailV703", ROOM).answer("live/GetPropList", "{\"code\":0,\"Data\":[]}");
        DKLiveActivity room = open();
        // Taking the count before the tap absorbs any GetPropList request the room makes while
        // opening, so the assertion checks only the request the tap itself sends.
        int asked = asked("live/GetPropList");
        room.findViewById(R.id.dk_chat_room_prop_iv).performClick();
        server.settle();
        assertEquals(asked + 1, asked("live/GetPropList"));
    }

    @Test
    public void aSecondProductPushKeepsItsBannerForItsOwnCountdown() throws Exception {
        server.answer("liveChatRoomDetailV703", ROOM);
        DKLiveActivity room = open();
        // Timeline: p1 with a 10-second countdown arrives at second 0 and p2 with 60 seconds at
        // second 5. The check runs at second 12, two seconds past p1's end and well inside p2's,
        // so the banner must still be shown.
        pushProduct("p1", "10");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        pushProduct("p2", "60");
        // the first product's 10 seconds are over; the second has 55 left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, room.findViewById(R.id.dk_live_new_chat_tj_fl).getVisibility());
    }

    /**
     * Sends a product push (sign 52, kind 11) for product 7 with the given message id and
     * countdown. It then runs the main looper's queued tasks, so the banner reacts before the
     * caller moves the clock on.
     */
    private void pushProduct(String msgId, String countdown) {
        EMMessage push = EMMessage.createTxtSendMessage("", "hx88");
        push.setAttribute("msg", "{\"groupid\":\"hx88\",\"messageData\":{\"msgid\":\"" + msgId + "\",\"groupid\":\"hx88\","
                + "\"ExtData\":{\"sign\":52,\"kind\":11,\"product\":{\"product_id\":\"7\",\"countdown\":\"" + countdown + "\"}}}}");
        ChatManager.getInstance().dispatchMessage(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTaskPrizeIsClaimedWithASignatureOverItsSentTimestamp() throws Exception {
        // Member 42, signed in here, is part of the expected signature below.
        server.login("{\"MemberId\":\"42\"}");
        server.answer("activity/getTasks", "[{\"id\":\"5\",\"name\":\"分享\",\"status\":1,\"cur\":1,\"count\":1}]")
                .answer("activity/getPrize", "{\"code\":0}");
        // The task fragment for room 88 is hosted on its own, with one task whose id 5 must come
        // back as taskId.
        ChatTaskFragment tasks = LocalServer.host(ChatTaskFragment.newInstance("88"));
        server.settle();
        RecyclerView list = (RecyclerView) tasks.getView().findViewById(R.id.chat_task_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 800);
        // findViewById on the list returns the first matching view, which belongs to the only row.
        list.findViewById(R.id.state_tv).performClick();
        server.settle();

        // The recorded request is split at its first space and the remainder parsed as a query
        // string, so its form fields can be read by name.
        Uri form = Uri.parse("?" + server.find("activity/getPrize").split(" ", 2)[1]);
        assertEquals("5", form.getQueryParameter("taskId"));
        // The expected signature is rebuilt from the request's own taskId and timestamp, so the
        // test holds whatever time the claim was sent at. 42 is the signed-in member and 88 the
        // room.
        assertEquals(Md5Utils.md5Hex("SIGN_SALT" + "42" + "2" + "88" + form.getQueryParameter("taskId")
                + form.getQueryParameter("timestamp")), form.getQueryParameter("sign"));
    }

    /**
     * Counts, rather than finds, the recorded requests whose text contains urlPart. It holds the
     * list's monitor while iterating, so code that also synchronizes on the list cannot change it
     * mid-count.
     */
    private int asked(String urlPart) {
        int n = 0;
        synchronized (server.requests) {
            for (String r : server.requests) {
                n += r.contains(urlPart) ? 1 : 0;
            }
        }
        return n;
    }
}
