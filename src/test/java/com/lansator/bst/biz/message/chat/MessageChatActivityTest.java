/*
 * Opens MessageChatActivity as a signed-in member against stubbed agent and history replies. The
 * tests check that the requested agent's name becomes the toolbar title and the stored history is
 * shown, that a send which cannot go out keeps the typed text, that recreating the activity leaves
 * one chat fragment, and that a link carrying a product asks for that product's agent. Requests
 * are checked by looking up the recorded request paths with server.find.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.image.IntentParams;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// One-to-one chat with service/expert (open, history, send).
@RunWith(RobolectricTestRunner.class)
public class MessageChatActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Every test in this class runs as member 42.
        server.login("{\"MemberId\":\"42\",\"NickName\":\"球迷甲\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose text equals the
     * given string exactly; containing the string is not enough.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theAgentAndHistoryShowAndAFailedSendKeepsTheText() throws Exception {
        // answer returns the server, so the two replies can be chained. The history reply's
        // content is itself a JSON string, escaped twice, holding message h1 from uid kf7.
        server.answer("online/getCustomers", "{\"code\":0,\"Data\":{\"customer\":{\"uid\":\"kf7\",\"nickname\":\"小助手\"},"
                + "\"keyboard\":[{\"name\":\"充值\"}]}}")
                .answer("api.php/chat/all", "{\"code\":0,\"hasNext\":false,\"Data\":[{\"id\":\"h1\",\"content\":"
                        + "\"{\\\"messageData\\\":{\\\"msgid\\\":\\\"h1\\\",\\\"msg\\\":\\\"您好\\\",\\\"timestamp\\\":\\\"1700000000\\\","
                        + "\\\"ExtData\\\":{\\\"uid\\\":\\\"kf7\\\",\\\"showType\\\":0}}}\"}]}");
        // The type "0" and the id kf7 from newIntent show up below as type=0&customerId=kf7 in the
        // agent request.
        MessageChatActivity chat = Robolectric.buildActivity(MessageChatActivity.class,
                MessageChatActivity.newIntent(RuntimeEnvironment.getApplication(), "0", "kf7")).setup().get();
        server.settle();

        assertNotNull(server.find("online/getCustomers?type=0&customerId=kf7"));
        ViewGroup toolbar = (ViewGroup) chat.findViewById(R.id.tool_bar);
        // Keeps the text of the last TextView among the toolbar's direct children, which is taken
        // to be the title.
        String title = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                title = ((TextView) child).getText().toString();
            }
        }
        assertEquals("小助手", title);
        String history = server.find("api.php/chat/all");
        // The failure message is the full history request, which must ask for the conversation
        // with kf7.
        assertTrue(history, history.contains("cid=kf7"));
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.list_rv);
        // The list is given a fixed size and laid out, so the history rows exist as views before
        // the search.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertTrue(shows(list, "您好"));

        EditText input = (EditText) chat.findViewById(R.id.input_edt);
        input.setText("在吗");
        chat.findViewById(R.id.send_tv).performClick();
        server.settle();
        // the chat SDK is not logged in: nothing is sent or synced and the text stays
        assertNull(server.find("api.php/chat/add"));
        assertEquals("在吗", input.getText().toString());
    }

    @Test
    public void turningTheScreenKeepsOneWorkingChat() throws Exception {
        // The history reply is empty, so only the activity's own state is at stake across
        // recreation.
        server.answer("online/getCustomers", "{\"code\":0,\"Data\":{\"customer\":{\"uid\":\"kf7\",\"nickname\":\"小助手\"}}}")
                .answer("api.php/chat/all", "{\"code\":0,\"hasNext\":false,\"Data\":[]}");
        ActivityController<MessageChatActivity> controller = Robolectric.buildActivity(MessageChatActivity.class,
                MessageChatActivity.newIntent(RuntimeEnvironment.getApplication(), "0", "kf7")).setup();
        server.settle();

        // recreate tears the activity down and builds it again, as a configuration change such as
        // a rotation would.
        controller.recreate();
        server.settle();
        // Exactly one fragment afterwards means the chat fragment was not added a second time on
        // top of the restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertNotNull(controller.get().findViewById(R.id.input_edt));
    }

    @Test
    public void aLinkWithAProductAsksForTheAgentOfThatProduct() throws Exception {
        server.answer("online/getCustomers", "{\"code\":0,\"Data\":{\"customer\":{\"uid\":\"kf7\",\"nickname\":\"小助手\"}}}")
                .answer("api.php/chat/all", "{\"code\":0,\"hasNext\":false,\"Data\":[]}");
        // The GROUP_DATA extra is a JSON text naming the type, the customer and a product, used
        // here instead of newIntent.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MessageChatActivity.class)
                .putExtra(IntentParams.GROUP_DATA, "{\"type\":\"0\",\"customer_id\":\"kf7\",\"product\":{\"id\":\"p9\",\"name\":\"英超推介\"}}");
        Robolectric.buildActivity(MessageChatActivity.class, link).setup();
        server.settle();
        // The product id from the link must be added to the agent request as productId=p9.
        assertNotNull(server.find("online/getCustomers?type=0&customerId=kf7&productId=p9"));
    }
}
