/*
 * Drives an expert's live page against a local server. It covers starting a free live, starting
 * one whose reply lacks an author, trying a paid live without enough coins, and loading more
 * reviews around a follow. Every test signs in member 88, and open registers the expert detail
 * reply with one live (id 31, price 5, free or not as asked) before building the page for expert
 * 501. liveRow lays out the list and returns that live's row, whose tap sends Live/buylive. A free
 * live then requests live/AddViewCount and starts VideoActivity, while a paid live answered with
 * Status -4 leads through a buy dialog to PayWebViewActivity.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvevel.play.VideoActivity;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Watch expert live video and replays (an expert's live page, opening a live, the player).
@RunWith(RobolectricTestRunner.class)
public class ExpertLiveinfoActivityTest {

    /**
     * Serves both as the page's expert and as each item's author. Its expertId 501 must come back
     * as expertid when buying.
     */
    private static final String AUTHOR = "{\"expertId\":501,\"expertName\":\"张指导\"}";

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "88", 0);
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aFreeLiveIsConfirmedByTheServerAndOpensThePlayer() throws Exception {
        ExpertLiveinfoActivity page = open("true");
        // These replies are registered after open, because they are only needed once a row is
        // tapped.
        server.answer("Live/buylive", "{\"Status\":1}")
                .answer("live/AddViewCount", "{\"Status\":1,\"Data\":{\"id\":31,\"title\":\"欧冠直播\","
                        + "\"url\":\"rtmp://live.example/stream/31\",\"fileName\":\"s31\",\"mediaType\":1,\"viewCount\":100,"
                        + "\"author\":" + AUTHOR + "}}");
        liveRow(page).findViewById(R.id.re_root).performClick();
        server.settle();

        String buy = server.find("Live/buylive");
        assertTrue(buy, buy.contains("buyType=0") && buy.contains("mediaId=31") && buy.contains("expertid=501"));
        assertTrue(server.find("live/AddViewCount").contains("id=31"));
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtmp://live.example/stream/31", player.getStringExtra("vedio_url"));

        // The player is built from the intent the page started, so it receives the same extras the
        // page put there.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, player).setup().get();
        server.settle();
        assertEquals("张指导", ((TextView) video.findViewById(R.id.tv_owner_name)).getText().toString());
    }

    @Test
    public void aLiveAnsweredWithoutItsAuthorStillOpensThePlayer() throws Exception {
        ExpertLiveinfoActivity page = open("true");
        server.answer("Live/buylive", "{\"Status\":1}")
                .answer("live/AddViewCount", "{\"Status\":1,\"Data\":{\"id\":31,\"title\":\"欧冠直播\","
                        + "\"url\":\"rtmp://live.example/stream/31\",\"fileName\":\"s31\",\"mediaType\":1,\"viewCount\":100}}");
        liveRow(page).findViewById(R.id.re_root).performClick();
        server.settle();

        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtmp://live.example/stream/31", player.getStringExtra("vedio_url"));
    }

    @Test
    public void aPaidLiveWithoutEnoughCoinsSendsTheUserToRecharge() throws Exception {
        ExpertLiveinfoActivity page = open("false");
        server.answer("Live/buylive", "{\"Status\":-4,\"Msg\":\"余额不足\"}");
        liveRow(page).findViewById(R.id.re_root).performClick();
        server.settle();
        // the buy dialog, not a dialog that a late answer of an earlier load shows on its own screen
        Dialog buy = null;
        // The last shown dialog that holds tv_liveV is kept, and dialogs without that view are
        // passed over.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            buy = shown.findViewById(R.id.tv_liveV) != null ? shown : buy;
        }
        // The live's price of 5 from open's reply is the amount the dialog must name.
        assertTrue(((TextView) buy.findViewById(R.id.tv_liveV)).getText().toString().contains("5V"));
        buy.findViewById(R.id.determine).performClick();
        server.settle();

        assertTrue(server.find("Live/buylive").contains("mediaId=31"));
        assertEquals(PayWebViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // When the purchase fails, no view count is requested, so find matches nothing and returns
        // null.
        assertEquals(null, server.find("live/AddViewCount"));
    }

    @Test
    public void followingAfterMoreReviewsLoadsThePageAfterTheFirstNext() throws Exception {
        ExpertLiveinfoActivity page = open("true");
        // every page brings one review, so there is always a next one
        server.answer("LiveV53/GetExpertDetail", "{\"Status\":1,\"Data\":{\"expert\":" + AUTHOR + ",\"liveList\":{\"list\":[]},"
                + "\"reviewList\":{\"list\":[{\"id\":41,\"type\":2,\"mediaType\":1,\"title\":\"欧冠回顾\",\"isFree\":true,"
                + "\"author\":" + AUTHOR + "}]}}}");
        // The first pull-up loads page 2, following open's page 1.
        pullUp(page);
        assertEquals("2", pageOfLastLoad());

        server.answer("Live/SetAttention", "{\"Status\":1}");
        // Following the expert reloads the list, which asks for page 1 again.
        page.findViewById(R.id.rl_attention).performClick();
        server.settle();
        assertTrue(server.find("Live/SetAttention").contains("type=1"));
        assertEquals("1", pageOfLastLoad());

        // the list starts again from page 1, so the next page is 2
        pullUp(page);
        assertEquals("2", pageOfLastLoad());
    }

    /** scrolls to the end of the list and drags it up past its footer, as a finger asks for more */
    private void pullUp(ExpertLiveinfoActivity page) throws Exception {
        // A very large scroll reaches the list's end whatever its length.
        page.findViewById(R.id.m_re_view).scrollBy(0, 100000);
        View spring = page.findViewById(R.id.MyPtr);
        // Worked example: for a height of 1000 the finger goes down at 990, moves through 970, 950
        // and on to 10 in 49 steps, and lifts at 0.
        int bottom = spring.getHeight() - 10;
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        for (int y = bottom - 20; y >= 0; y -= 20) {
            spring.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 0, 0));
        server.settle();
        // Idling the main looper for one more second runs tasks posted with delays of up to a
        // second after the reply has been settled.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /**
     * Each later match overwrites last, so the pageIndex comes from the most recent expert detail
     * request.
     */
    private String pageOfLastLoad() {
        String last = null;
        for (String r : server.requests) {
            if (r.contains("LiveV53/GetExpertDetail")) {
                last = r;
            }
        }
        return Uri.parse(last).getQueryParameter("pageIndex");
    }

    /**
     * free is spliced in as a bare JSON boolean, so it must be "true" or "false".
     */
    private ExpertLiveinfoActivity open(String free) throws Exception {
        server.answer("LiveV53/GetExpertDetail", "{\"Status\":1,\"Data\":{\"expert\":" + AUTHOR + ","
                + "\"liveList\":{\"list\":[{\"id\":31,\"type\":1,\"mediaType\":1,\"title\":\"欧冠直播\",\"price\":\"5\","
                + "\"isFree\":" + free + ",\"viewCount\":99,\"author\":" + AUTHOR + "}]},\"reviewList\":{\"list\":[]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertLiveinfoActivity.class)
                .putExtra(ExpertLiveinfoActivity.EXTRA_EXPERT_ID, "501");
        ExpertLiveinfoActivity page = Robolectric.buildActivity(ExpertLiveinfoActivity.class, intent).setup().get();
        server.settle();
        return page;
    }

    private static View liveRow(ExpertLiveinfoActivity page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.m_re_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        // the expert's header comes first
        return list.findViewHolderForAdapterPosition(1).itemView;
    }
}
