/*
 * Robolectric tests for RealTimeGuessInfoActivity, opened on match 901. Its list combines the
 * GetMatchMini reply (the match and its bet lines) with the experts from FindBetWebService. One
 * test buys an expert's tip, which reloads the list after the server has started reporting the
 * match as ended. That test requires both the adapter and the RecyclerView's children to be empty.
 * The other test taps an expert and expects OtherUserCenterActivity with that expert's MemberId.
 * open builds the activity, settles it and lays out the list so rows can be reached by position.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// In-play guessing on one match (实时竞猜: the match, its bet lines and the experts who recommend it).
@RunWith(RobolectricTestRunner.class)
public class RealTimeGuessInfoActivityTest {

    private final LocalServer server = new LocalServer();

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aReloadThatFailsLeavesNoStaleRows() throws Exception {
        // The class has no @Before, so each test installs the server and signs in before
        // registering answers.
        server.install();
        SignIn.member(server, "88", 500);
        server.answer("BetGuess/GetMatchMini", "{\"Status\":1,\"Data\":{\"matchDetails\":{\"homeTeamName\":\"阿森纳\","
                + "\"guestTeamName\":\"切尔西\",\"matchName\":\"英超\",\"gameTime\":30,\"score\":\"1:0\"},\"betList\":["
                + "{\"betID\":31,\"betName\":\"让球\",\"betData\":[{\"dataDescribe\":\"主\",\"dataOdds\":\"0.95\",\"no\":1},"
                + "{\"dataDescribe\":\"客\",\"dataOdds\":\"0.90\",\"no\":2}]}]}}")
                .answer("betguess/FindBetWebService", "{\"Status\":1,\"Data\":[{\"MemberId\":\"501\",\"Name\":\"张指导\","
                        + "\"Price\":\"10\",\"IsRead\":false,\"NeedConfirm\":\"1\",\"ProductId\":\"77\",\"MessageId\":6001}]}");
        RecyclerView list = open();
        assertEquals(4, list.getChildCount()); // match, bet line, bottom row, expert
        // buying the expert's tip reloads the list, and the match is no longer offered
        server.answer("viewConfirm", "{\"code\":0,\"Data\":{\"ViewTjResultState\":0,\"IsConfirm\":true}}")
                .answer("BetGuess/GetMatchMini", "{\"Status\":0,\"Msg\":\"比赛已结束\"}");
        // Position 3 is the expert row. Tapping its consult button meets the viewConfirm reply,
        // and the reload that follows gets Status 0.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_realtime_consutl).performClick();
        server.settle();
        // The main looper is idled for 100 ms so that work posted after the reload has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(0, list.getAdapter().getItemCount());
        // An emptied adapter alone does not show that the old rows left the RecyclerView, so its
        // children are counted too.
        assertEquals("rows of the old list are still shown", 0, list.getChildCount());
    }

    @Test
    public void tappingAnExpertOpensThatExpertsPage() throws Exception {
        server.install();
        SignIn.member(server, "42", 500);
        // An empty betList leaves no match rows, so the "more" row comes first and the experts
        // follow it.
        server.answer("BetGuess/GetMatchMini.mvc", "{\"Status\":1,\"Data\":{\"betList\":[]}}")
                .answer("betguess/FindBetWebService", "{\"Status\":1,\"Data\":["
                        + "{\"MemberId\":\"501\",\"Name\":\"老王\",\"IsRead\":true,\"Price\":\"10\"},"
                        + "{\"MemberId\":\"502\",\"Name\":\"小李\",\"IsRead\":false,\"Price\":\"20\"}]}");
        RecyclerView list = open();
        // below the "more" row: the first expert, then the second (bound last)
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content_view).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OtherUserCenterActivity.class.getName(), next.getComponent().getClassName());
        // The id passed must be MemberId 501 of the tapped expert, not 502 of the expert bound
        // last.
        assertEquals("501", next.getStringExtra(OtherUserCenterActivity.MEMBER_ID_KEY));
    }

    /**
     * Builds the activity with EXTRA_MATCH_ID "901" and settles its loads. It then measures and
     * lays out the list at 720 by 4000 px, which is tall enough for every row to be a child and
     * reachable through findViewHolderForAdapterPosition.
     */
    private RecyclerView open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTimeGuessInfoActivity.class)
                .putExtra(RealTimeGuessInfoActivity.EXTRA_MATCH_ID, "901");
        RealTimeGuessInfoActivity page = Robolectric.buildActivity(RealTimeGuessInfoActivity.class, intent).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.realtime_guess_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }
}
