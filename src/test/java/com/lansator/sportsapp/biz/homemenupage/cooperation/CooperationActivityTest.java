/*
 * Tests linking a signed-in member (42) to a shop chosen from the list that a=getParents returns.
 * Linking needs a chosen shop, then a tap on the relate button, then a tap on positive_tv in the
 * CooperationDialog fragment; only after that is a=userBindParents sent. The second test covers a
 * list answer with a nonzero code, which shows its errMsg and the load-error view and never sends
 * a link request.
 */
package com.lansator.sportsapp.biz.homemenupage.cooperation;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.CooperationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Merchant link (choose a lottery shop and link the account to it).
@RunWith(RobolectricTestRunner.class)
public class CooperationActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Signs in member 42 before any activity starts, so the page loads as a signed-in user.
        server.login("{\"MemberId\":\"42\",\"NickName\":\"球迷甲\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aChosenShopIsLinkedAfterConfirming() throws Exception {
        // answer returns the server, so the list and the link answers can be chained.
        server.answer("a=getParents", "{\"code\":0,\"Data\":[{\"kefu_id\":\"s7\",\"kefu_name\":\"幸运彩店\",\"address\":\"中山路1号\"}]}")
                .answer("a=userBindParents", "{\"code\":0}");
        CooperationActivity page = Robolectric.buildActivity(CooperationActivity.class).setup().get();
        server.settle();

        page.findViewById(R.id.cooperation_relate_btn).performClick();
        // Tapping relate with no shop chosen only shows the choose-a-shop toast.
        assertEquals("请选择商家", ShadowToast.getTextOfLatestToast());
        server.settle();

        RecyclerView shops = (RecyclerView) page.findViewById(R.id.cooperation_rv);
        // In a test, a RecyclerView has no size and no view holders until it is measured and laid
        // out. Without this, findViewHolderForAdapterPosition returns null.
        shops.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 720, 1200);
        shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_iv).performClick();
        page.findViewById(R.id.cooperation_relate_btn).performClick();
        server.settle();
        // The confirmation is a fragment tagged with CooperationDialog's class name.
        Fragment confirm = page.getSupportFragmentManager().findFragmentByTag(CooperationDialog.class.getName());
        confirm.getView().findViewById(R.id.positive_tv).performClick();
        server.settle();

        String link = server.find("a=userBindParents");
        // The shop's kefu_id, s7, is sent as caidianId.
        assertTrue(link, link.contains("caidianId=s7"));
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        // Once the link succeeds, the relate button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.cooperation_relate_btn).getVisibility());
    }

    @Test
    public void aRefusedListShowsTheErrorAndItsMessage() throws Exception {
        // Code 5 is nonzero, so the list is refused, and errMsg is what the toast shows.
        server.answer("a=getParents", "{\"code\":5,\"errMsg\":\"暂未开放\"}");
        CooperationActivity page = Robolectric.buildActivity(CooperationActivity.class).setup().get();
        server.settle();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.default_load_error_text).getVisibility());
        // A refused list never leads to a link request.
        assertNull(server.find("userBindParents"));
    }
}
