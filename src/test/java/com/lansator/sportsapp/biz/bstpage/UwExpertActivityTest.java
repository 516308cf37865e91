/*
 * Opens the expert centre on a local server whose question list holds one audio reply that is
 * already paid for, then checks that tapping it starts the player with that reply's address. setUp
 * registers replies for prices, match schedules, award values and questions. It then starts the
 * activity with EXTRA_COMMON_REPLY set to true and settles the server so the tabs load. firstTab
 * picks, from the fragments the manager holds, the one the user is currently shown.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evvevel.play.PlayVideoActivity;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.AskExpertTabFragment;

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

// The expert centre (专家中心): its tabs each show the latest answered question.
@RunWith(RobolectricTestRunner.class)
public class UwExpertActivityTest {

    private final LocalServer server = new LocalServer();
    private UwExpertActivity page;

    @Before
    public void setUp() throws Exception {
        server.install();
        // The answers are chained on the same server. The QueryQuestions reply carries one
        // question whose reply has needPay 0, iHasPayed 1 and an mp3 mediaUrl.
        server.answer("QA/QueryExpertQuestionPrices", "{\"code\":0,\"Data\":{\"publicPrice\":\"5\",\"expertInfos\":[]}}")
                .answer("match/getMatchSchedulesNew", "{\"list\":[]}")
                .answer("QA/QueryAwardValues", "{\"code\":0}")
                .answer("QA/QueryQuestions", "{\"Data\":{\"hasNext\":\"false\",\"questions\":["
                        + "{\"questionId\":7001,\"content\":\"阿森纳能赢吗\",\"mediaType\":2,"
                        + "\"user\":{\"memberId\":3,\"name\":\"小王\"},\"eventInfo\":{\"name\":\"阿森纳-切尔西\"},"
                        + "\"replyInfo\":{\"replyId\":9001,\"mediaUrl\":\"http://media.example/a.mp3\",\"needPay\":0,"
                        + "\"iHasPayed\":1,\"replyerInfo\":{\"name\":\"张指导\"}}}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UwExpertActivity.class)
                .putExtra(UwExpertActivity.EXTRA_COMMON_REPLY, true);
        page = Robolectric.buildActivity(UwExpertActivity.class, intent).setup().get();
        // Settling right after setup lets the tabs' requests receive their replies before any test
        // looks at the views.
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void tappingAnAudioReplyPlaysIt() throws Exception {
        firstTab().getView().findViewById(R.id.question_reply_audio_play_iv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the audio reply did not start playing", next);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://media.example/a.mp3", next.getStringExtra("vedio_url"));
    }

    /**
     * Several AskExpertTabFragment instances can be held at once, and the one whose user-visible
     * hint is set is the tab on screen. It throws AssertionError rather than returning null, so a
     * missing tab fails with a clear message instead of a NullPointerException.
     */
    private AskExpertTabFragment firstTab() {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof AskExpertTabFragment && f.getUserVisibleHint()) {
                return (AskExpertTabFragment) f;
            }
        }
        throw new AssertionError("no tab shown");
    }
}
