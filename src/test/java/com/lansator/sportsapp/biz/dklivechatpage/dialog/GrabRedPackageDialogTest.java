/*
 * Checks the red packet flow in a DK room: setUp opens the room against a canned detail answer,
 * takes its chat fragment and pushes a red packet message into it through ChatManager.
 * tapRedPacket lays out the chat list, taps the packet row and returns the grab dialog found by
 * its tag, or null when none was shown. Each test registers a getStatus answer first, and that
 * status decides whether the grab dialog, the missed dialog or the detail screen follows.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.LocalServer;
import com.lansator.bst.biz.dk.liveroom.chat.ChatListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.chat.ChatManager;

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
import static org.robolectric.Shadows.shadowOf;

// Grab red packets in a DK room (red packet in the room chat, grab dialog, result).
@RunWith(RobolectricTestRunner.class)
public class GrabRedPackageDialogTest {

    private final LocalServer server = new LocalServer();
    /**
     * Set in setUp and read by tapRedPacket; it holds the chat list and is the parent of the
     * dialog's fragment manager.
     */
    private ChatListFragment chat;

    @Before
    public void setUp() throws Exception {
        // A minimal detail answer: one chat tab, hxChatRoom hx88 for the push, and matchId 501,
        // which the grab request must carry.
        server.install().answer("liveChatRoomDetailV703", "{\"code\":0,\"Data\":{\"chatRoomId\":88,\"hxChatRoom\":\"hx88\","
                + "\"status\":\"1\",\"matchId\":\"501\",\"tab\":[{\"id\":\"1\",\"title\":\"聊天\"}],\"tab2\":[]}}");
        DKLiveActivity room = Robolectric.buildActivity(DKLiveActivity.class,
                DKLiveActivity.createIntent(RuntimeEnvironment.getApplication(), 88L)).setup().get();
        server.settle();
        // With a single tab, the first fragment is the chat list.
        chat = (ChatListFragment) room.getSupportFragmentManager().getFragments().get(0);

        // the room's chat server sends a red packet message
        EMMessage push = EMMessage.createTxtSendMessage("", "hx88");
        // redid r7 names the packet in the status and grab URLs, redDesc1 is shown on the chat
        // row, and redDesc3 becomes the dialog's title.
        push.setAttribute("msg", "{\"groupid\":\"hx88\",\"messageData\":{\"msgid\":\"m9\",\"groupid\":\"hx88\",\"ExtData\":{"
                + "\"sign\":50,\"kind\":1,\"redid\":\"r7\",\"nickname\":\"主播\",\"redDesc1\":\"大咖红包\",\"redDesc3\":\"恭喜发财\"}}}");
        ChatManager.getInstance().dispatchMessage(push);
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private GrabRedPackageDialog tapRedPacket() throws Exception {
        // Measured and laid out at 720x2000 so row 0 gets a view holder.
        RecyclerView list = (RecyclerView) chat.getView().findViewById(R.id.list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("大咖红包", ((TextView) row.findViewById(R.id.red_desc1_tv)).getText().toString());
        row.findViewById(R.id.red_packet_layout).performClick();
        server.settle();
        // The dialog is looked up by its class-name tag in the chat fragment's child manager; null
        // means the tap opened no dialog.
        return (GrabRedPackageDialog) chat.getChildFragmentManager().findFragmentByTag(GrabRedPackageDialog.class.getName());
    }

    @Test
    public void anOpenPacketIsGrabbedAndItsDetailOpens() throws Exception {
        // Status 3 lets the packet be opened; the grab answer supplies the money and the bagUrl
        // passed on to the detail screen.
        server.answer("redpacket/getStatus/", "{\"code\":0,\"data\":{\"status\":\"3\"}}")
                .answer("redpacket/grabRedPacket/r7", "{\"code\":0,\"data\":{\"money\":1.5,\"bagUrl\":\"https://m.example/bag\"}}");
        GrabRedPackageDialog dialog = tapRedPacket();
        // The status request path puts 0 before the packet id r7.
        assertNotNull(server.find("redpacket/getStatus/0/r7"));
        assertEquals("恭喜发财", ((TextView) dialog.getView().findViewById(R.id.main_title_tv)).getText().toString());

        dialog.getView().findViewById(R.id.open_red_package_iv).performClick();
        server.settle();
        String grab = server.find("grabRedPacket/r7");
        // matchId 501 comes from the room detail and kind 1 from the pushed message.
        assertTrue(grab, grab.contains("matchId=501") && grab.contains("kind=1"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets bagUrl straight from the grab answer.
        assertEquals("https://m.example/bag", detail.getStringExtra("bagUrl"));
    }

    @Test
    public void aFinishedPacketShowsTheMissedDialogAndAGrabbedOneItsDetail() throws Exception {
        // Status 0 with a msg leads to the missed dialog.
        server.answer("redpacket/getStatus/", "{\"code\":0,\"data\":{\"status\":\"0\"},\"msg\":\"红包已抢完\"}");
        GrabRedPackageDialog missed = tapRedPacket();
        // The missed layout is the one that contains free_recommend_tv.
        assertNotNull(missed.getView().findViewById(R.id.free_recommend_tv));
        // Dismissed and settled so the tag is free again before the next tap.
        missed.dismiss();
        server.settle();

        // This answer takes the place of the earlier one for the same path, so the second tap gets
        // status 1.
        server.answer("redpacket/getStatus/", "{\"code\":0,\"data\":{\"status\":\"1\",\"money\":2}}");
        // Status 1 with money shows no dialog and goes straight to the detail screen.
        assertNull(tapRedPacket());
        Fragment none = chat.getChildFragmentManager().findFragmentByTag(GrabRedPackageDialog.class.getName());
        assertNull(none);
        assertEquals(RedDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
