/*
 * Checks what a tap on an audio entry does, depending on the VIP flag the screen is opened with.
 * Both tests share one helper that builds the screen, gets the media list answered from setUp,
 * lays the list out, taps the first row and returns the page fragment. Each test then only
 * inspects what followed the tap.
 */
package com.lansator.bst.biz.homepage.vipWorld.media;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// VIP media (VIP members open an audio column; others are offered the VIP page).
@RunWith(RobolectricTestRunner.class)
public class VipWorldMediaActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        // Every test gets the same one-entry media list, answered before the helper builds the
        // screen.
        server.install().answer("a=getMediaChoice", "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":[{\"id\":\"m1\","
                + "\"title\":\"大咖说球\",\"mp3url\":\"https://media.example/m1.mp3\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * The VipInfo carries the prompt text, the member flag and the page to offer; only the flag
     * differs between the tests.
     */
    private Fragment tapFirstAudio(boolean vip) throws Exception {
        VipWorldMediaActivity media = Robolectric.buildActivity(VipWorldMediaActivity.class, VipWorldMediaActivity.newIntent(
                RuntimeEnvironment.getApplication(), new VipWorldMediaActivity.VipInfo("开通VIP后收听", vip,
                        "https://pay.example/vip"))).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) media.findViewById(R.id.list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // The layout just above is needed for the first row to have a view holder to click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        server.settle();
        return media.getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void aMemberOpensTheAudioColumn() throws Exception {
        tapFirstAudio(true);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ColumnDetailActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aNonMemberIsOfferedTheVipPage() throws Exception {
        Fragment page = tapFirstAudio(false);
        // The dialog is looked up by its tag in the page fragment's child manager, so it must have
        // been shown from that fragment.
        CommonTipsDialog tips = (CommonTipsDialog) page.getChildFragmentManager().findFragmentByTag("tips");
        tips.getView().findViewById(R.id.show_tips_confirm_btn).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), open.getComponent().getClassName());
        // The confirm button opens the web screen with the same page address that was put in
        // VipInfo.
        assertEquals("https://pay.example/vip", open.getStringExtra("url"));
    }
}
