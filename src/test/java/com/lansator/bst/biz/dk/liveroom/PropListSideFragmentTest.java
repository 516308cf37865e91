/*
 * Drives the DK live room's prop panel against a LocalServer. setUp installs the server, signs a
 * member in and queues answers for the room detail and the prop list. It then starts
 * DKLiveActivity for room 88 and settles the pending requests. openProps taps the full-screen prop
 * button and returns the panel fragment found under its class-name tag. pick lays out the prop
 * list so a row can be clicked. Each test queues its own BuyLive answer before opening the panel,
 * then checks the recorded request and whether the panel is still attached.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Send props/gifts with V coins in a DK room.
@RunWith(RobolectricTestRunner.class)
public class PropListSideFragmentTest {

    private final LocalServer server = new LocalServer();
    private DKLiveActivity room;

    @Before
    public void setUp() throws Exception {
        server.install();
        server.login("{\"MemberId\":\"42\",\"SportsAccount\":\"88\"}");
        // The room detail supplies the values the purchase sends later: liveid 9 becomes mediaId
        // and hxChatRoom becomes chatroomId. The prop list puts p1 at position 0 and p2 at
        // position 1.
        server.answer("liveChatRoomDetailV703", "{\"code\":0,\"Data\":{\"chatRoomId\":88,\"hxChatRoom\":\"hx88\",\"status\":\"1\","
                + "\"mediaUrl\":\"rtmp://live.example/88\",\"liveid\":\"9\",\"tab\":[{\"id\":\"3\",\"title\":\"回顾\"}],\"tab2\":[]}}")
                .answer("live/GetPropList", "{\"code\":0,\"Data\":[{\"id\":\"p1\",\"name\":\"鲜花\",\"price\":\"1\"},"
                        + "{\"id\":\"p2\",\"name\":\"跑车\",\"price\":\"50\"}]}");
        room = Robolectric.buildActivity(DKLiveActivity.class,
                DKLiveActivity.createIntent(RuntimeEnvironment.getApplication(), 88L)).setup().get();
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private PropListSideFragment openProps() throws Exception {
        room.findViewById(R.id.full_screen_prop_btn).performClick();
        server.settle();
        PropListSideFragment props = (PropListSideFragment) room.getSupportFragmentManager()
                .findFragmentByTag(PropListSideFragment.class.getName());
        // The account text must show the SportsAccount from the login JSON, 88, so a mismatch here
        // means the panel was not bound to the signed-in member.
        assertEquals("88", ((TextView) props.getView().findViewById(R.id.account_tv)).getText().toString());
        return props;
    }

    private void pick(PropListSideFragment props, int position) {
        RecyclerView list = (RecyclerView) props.getView().findViewById(R.id.prop_list_rv);
        // A RecyclerView only creates view holders during layout. Without an exact measure and
        // layout, findViewHolderForAdapterPosition returns null and the click below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aChosenPropIsBoughtForTheRoomAndThePanelCloses() throws Exception {
        server.answer("live/BuyLive", "{\"code\":0,\"Data\":{\"message\":\"ok\"}}");
        PropListSideFragment props = openProps();
        // Position 1 is the second entry of the prop list, p2, which the assertion below expects
        // as propId.
        pick(props, 1);
        props.getView().findViewById(R.id.send_btn).performClick();
        server.settle();

        String bought = server.find("live/BuyLive");
        assertTrue(bought, bought.contains("mediaId=9") && bought.contains("propId=p2") && bought.contains("num=1")
                && bought.contains("chatroomId=hx88"));
        // A successful buy removes the panel, so the lookup by its tag finds nothing.
        assertNull(room.getSupportFragmentManager().findFragmentByTag(PropListSideFragment.class.getName()));
    }

    @Test
    public void nothingIsSentWithoutAChoiceAndARefusalIsShown() throws Exception {
        // This refusal is queued up front but is only reached in the second half of the test,
        // after a prop is picked.
        server.answer("live/BuyLive", "{\"code\":1,\"Msg\":\"V币不足\"}");
        PropListSideFragment props = openProps();
        // Sending with no prop chosen must make no BuyLive request and only show the prompt toast.
        props.getView().findViewById(R.id.send_btn).performClick();
        server.settle();
        assertNull(server.find("live/BuyLive"));
        assertEquals("请选择道具", ShadowToast.getTextOfLatestToast());

        pick(props, 0);
        props.getView().findViewById(R.id.send_btn).performClick();
        server.settle();
        // On a refused buy the server's Msg becomes the toast and the panel stays added.
        assertEquals("V币不足", ShadowToast.getTextOfLatestToast());
        assertTrue(props.isAdded());
    }
}
