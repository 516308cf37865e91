/*
 * Tests the message centre. The index fragment shows message types fetched from the server, and
 * clicking a type starts MessageListActivity, which loads that type's messages. Robolectric
 * records the started intent, and the test then builds the list activity from that intent. A
 * second test checks that the login prompt covers the index while signed out and hides once the
 * user logs in, without rebuilding the fragment.
 */
package com.lansator.bst.biz.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.message.list.MessageListActivity;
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
import static org.robolectric.Shadows.shadowOf;

// Message centre (message tab, one message type's list).
@RunWith(RobolectricTestRunner.class)
public class MessageIndexFragmentTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server.
     */
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * The list is measured and laid out at exactly 720 by 2000 so that it creates and binds view
     * holders. Without this, findViewHolderForAdapterPosition returns null. 2000 is tall enough
     * for the few rows these replies give.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    @Test
    public void messageTypesAreListedAndOneOpensItsMessages() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        // Two types are answered. The first, type 1, has a count of 2; the list reply serves
        // whichever type is opened.
        server.answer("api/message/getMsgAll", "{\"code\":0,\"Data\":{\"list\":[{\"type\":\"1\",\"title\":\"系统消息\",\"descStr\":\"欢迎\","
                + "\"num\":\"2\",\"hasNewMsg\":true},{\"type\":\"3\",\"title\":\"社群\"}]}}")
                .answer("api/message/getMsg", "{\"code\":0,\"Data\":{\"list\":[{\"type\":\"1\",\"title\":\"充值到账\",\"content\":\"10V已到账\"}],\"hasNext\":false}}");
        MessageIndexFragment index = LocalServer.host(new MessageIndexFragment());
        server.settle();
        // The user is signed in, so the login prompt must be gone.
        assertEquals(View.GONE, index.getView().findViewById(R.id.login_ll).getVisibility());

        RecyclerView types = laidOut((RecyclerView) index.getView().findViewById(R.id.list_rv));
        View first = types.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("系统消息", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.msg_count_tv)).getText().toString());
        // Clicking the first row starts an activity, which Robolectric records instead of
        // launching.
        first.performClick();

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        server.settle();
        // type=1 comes from the clicked row, and pageIndex=1 is the first page.
        assertNotNull(server.find("api/message/getMsg?type=1&pageIndex=1"));
        RecyclerView messages = laidOut((RecyclerView) list.findViewById(R.id.list_rv));
        assertEquals("充值到账", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void loggedOutTheLoginPromptCoversTheMessages() throws Exception {
        MessageIndexFragment index = LocalServer.host(new MessageIndexFragment());
        server.settle();
        assertEquals(View.VISIBLE, index.getView().findViewById(R.id.login_ll).getVisibility());

        // The login happens after the fragment is already shown. Only a settle follows, so the
        // fragment itself must react to the login.
        server.login("{\"MemberId\":\"42\"}");
        server.settle();
        assertEquals(View.GONE, index.getView().findViewById(R.id.login_ll).getVisibility());
    }
}
