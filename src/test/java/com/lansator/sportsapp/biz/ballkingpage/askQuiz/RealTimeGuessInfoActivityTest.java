package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// In-play guessing on one match (实时竞猜: the match's bets and the experts who recommend it).
@RunWith(RobolectricTestRunner.class)
public class RealTimeGuessInfoActivityTest {

    private final LocalServer server = new LocalServer();

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void tappingAnExpertOpensThatExpertsPage() throws Exception {
        server.install();
        SignIn.member(server, "42", 500);
        server.answer("BetGuess/GetMatchMini.mvc", "{\"Status\":1,\"Data\":{\"betList\":[]}}")
                .answer("betguess/FindBetWebService", "{\"Status\":1,\"Data\":["
                        + "{\"MemberId\":\"501\",\"Name\":\"老王\",\"IsRead\":true,\"Price\":\"10\"},"
                        + "{\"MemberId\":\"502\",\"Name\":\"小李\",\"IsRead\":false,\"Price\":\"20\"}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RealTimeGuessInfoActivity.class)
                .putExtra(RealTimeGuessInfoActivity.EXTRA_MATCH_ID, "901");
        RealTimeGuessInfoActivity page = Robolectric.buildActivity(RealTimeGuessInfoActivity.class, start).setup().get();
        server.settle();

        RecyclerView list = (RecyclerView) page.findViewById(R.id.realtime_guess_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // below the "more" row: the first expert, then the second (bound last)
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content_view).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OtherUserCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra(OtherUserCenterActivity.MEMBER_ID_KEY));
    }
}
