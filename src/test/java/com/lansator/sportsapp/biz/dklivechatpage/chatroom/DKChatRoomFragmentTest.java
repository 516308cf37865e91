/*
 * Checks that tapping a red packet in the DK chat room tab asks the server for the packet's status
 * and leaves no dialog showing once the reply arrives. Member 42 signs in and the fragment for
 * chat group hx88 is hosted alone. A red packet push (sign 50, kind 1, redid r7) is then
 * dispatched through ChatManager and settled, so the list shows it as its first row.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.chat.ChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

// The DK live room's chat tab: messages and red packets of the room.
@RunWith(RobolectricTestRunner.class)
public class DKChatRoomFragmentTest {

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
    public void theLoadingSpinnerGoesAwayOnceARedPacketTapIsAnswered() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        DKChatRoomFragment room = LocalServer.host(DKChatRoomFragment.newInstance("hx88", "501", "9"));
        server.settle();
        EMMessage push = EMMessage.createTxtSendMessage("", "hx88");
        push.setAttribute("msg", "{\"groupid\":\"hx88\",\"messageData\":{\"msgid\":\"m9\",\"groupid\":\"hx88\",\"ExtData\":{"
                + "\"sign\":50,\"kind\":1,\"redid\":\"r7\",\"nickname\":\"主播\",\"redDesc1\":\"大咖红包\"}}}");
        ChatManager.getInstance().dispatchMessage(push);
        server.settle();

        RecyclerView list = (RecyclerView) room.getView().findViewById(R.id.dk_chat_room_recycler_view);
        // Laying the list out by hand gives position 0 a view holder; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // The click goes to the red packet layout inside the row, not to the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dk_chat_room_red_packet_layout).performClick();
        server.settle();

        // The status path is built from the signed-in member id 42 and the packet's redid r7.
        assertNotNull(server.find("redpacket/getStatus/42/r7"));
        // Every dialog shown during the test must be closed by now. If no dialog was shown at all,
        // the loop checks nothing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
