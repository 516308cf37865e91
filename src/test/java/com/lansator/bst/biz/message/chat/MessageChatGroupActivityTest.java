/*
 * Tests group chat. Opening group g1 asks for the group's detail and its history, and shows the
 * group title. A send while the chat SDK is not logged in reports 发送失败 and keeps the text. A
 * member without a mobile number is asked to bind one when they send. A recreate leaves one chat
 * fragment in place.
 */
package com.lansator.bst.biz.message.chat;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// Group chats (a group's detail and history; sending while the chat SDK is not logged in).
@RunWith(RobolectricTestRunner.class)
public class MessageChatGroupActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Every test opens the group, so its detail reply is set up once here.
        server.answer("online/getGroupDetail", "{\"code\":0,\"Data\":{\"title\":\"英超交流群\",\"desc\":\"每日推介\"}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private MessageChatGroupActivity open() throws Exception {
        // The intent arguments are "g1", "r1" and "交流群". g1 is the group id checked in later
        // requests.
        MessageChatGroupActivity group = Robolectric.buildActivity(MessageChatGroupActivity.class,
                MessageChatGroupActivity.newIntent(RuntimeEnvironment.getApplication(), "g1", "r1", "交流群")).setup().get();
        server.settle();
        return group;
    }

    /**
     * Fills the input, taps send, then settles the server so that any request or toast has
     * happened before the asserts.
     */
    private void send(MessageChatGroupActivity group, String text) throws Exception {
        ((EditText) group.findViewById(R.id.input_edt)).setText(text);
        group.findViewById(R.id.send_tv).performClick();
        server.settle();
    }

    @Test
    public void theGroupShowsItsDetailAndAFailedSendIsReported() throws Exception {
        // This login includes Mobile, so the bind-mobile step is skipped and the send reaches the
        // chat SDK.
        server.login("{\"MemberId\":\"42\",\"Mobile\":\"13800000000\"}");
        MessageChatGroupActivity group = open();
        assertNotNull(server.find("online/getGroupDetail?groupId=g1"));
        // The history path carries the group id g1 from the intent.
        assertNotNull(server.find("im/getHxHisMsg/0/g1"));
        assertEquals("英超交流群", ((TextView) group.findViewById(R.id.group_title_tv)).getText().toString());

        send(group, "大家好");
        // the chat SDK is not logged in here: the send fails and the text stays
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals("大家好", ((EditText) group.findViewById(R.id.input_edt)).getText().toString());
        assertNull(server.find("im/addMsg"));
    }

    @Test
    public void withoutABoundMobileTheGroupAsksForOne() throws Exception {
        // This login has no Mobile, which is what leads to the bind-mobile dialog.
        server.login("{\"MemberId\":\"42\"}");
        MessageChatGroupActivity group = open();
        send(group, "大家好");
        Fragment chat = group.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The dialog is added to the chat fragment's child manager under the tag bindMobileDialog,
        // not to the activity's manager.
        assertNotNull(chat.getChildFragmentManager().findFragmentByTag("bindMobileDialog"));
    }

    @Test
    public void turningTheScreenKeepsOneWorkingGroupChat() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        ActivityController<MessageChatGroupActivity> controller = Robolectric.buildActivity(MessageChatGroupActivity.class,
                MessageChatGroupActivity.newIntent(RuntimeEnvironment.getApplication(), "g1", "r1", "交流群")).setup();
        server.settle();

        // Exactly one fragment after recreate shows that the restored chat fragment was not added
        // a second time.
        controller.recreate();
        server.settle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertNotNull(controller.get().findViewById(R.id.input_edt));
    }
}
