/*
 * Drives the standalone match guess page in handicap mode through one bet against a local fake
 * server. The test installs the server itself, since there is no @Before method, and tearDown
 * signs out and uninstalls it. All three answers are registered before the activity is built,
 * because loading starts during setup. The list is laid out by hand so its rows exist, and a match
 * row is clicked to select it. The page's own commit button then sends the bet, whose stake and
 * matchData prefix are checked.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

// Football guessing with points (球王争霸: the match guess page, a handicap bet on one match).
@RunWith(RobolectricTestRunner.class)
public class MatchGuessActivityTest {

    private final LocalServer server = new LocalServer();

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aHandicapBetOnTheFirstMatchOfTheDayBetsThatMatch() throws Exception {
        server.install();
        SignIn.member(server, "88", 500);
        // A single "an" line with ConcedeVal 0.5, and a stake answer with the one value 100, so no
        // stake needs picking.
        server.answer("GetQWMatchList", "[{\"MatchDate\":\"2030-06-01\",\"Number\":1,\"MatchList\":[{\"MatchId\":901,"
                + "\"LeagueName\":\"英超\",\"TeamHName\":\"阿森纳\",\"TeamHId\":11,\"TeamAName\":\"切尔西\",\"TeamAId\":12,"
                + "\"SaleCloseTime\":\"/Date(1906545600000)/\",\"Companys\":[{\"CompanyName\":\"澳门\",\"OddsList\":["
                + "{\"Type\":\"an\",\"HOdds\":\"0.95\",\"AOdds\":\"0.90\",\"ConcedeVal\":\"0.5\"}]}]}]}]")
                .answer("GetBetScoreV6", "{\"code\":0,\"Data\":{\"lvImg\":\"\",\"price\":\"10\",\"score\":[{\"val\":100}]}}")
                .answer("Webservice/BetV6", "{\"code\":0,\"Msg\":\"竞猜成功\"}");
        MatchGuessActivity page = Robolectric.buildActivity(MatchGuessActivity.class,
                MatchGuessActivity.createIntent(RuntimeEnvironment.getApplication(), MatchGuessActivity.TYPE_HANDICAP)).setup().get();
        server.settle();

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // below the header and the date row
        // No stake is chosen before committing, yet score=100 is expected: the only offered value
        // must be sent.
        page.findViewById(R.id.match_guess_bet_commit_btn).performClick();
        server.settle();

        String bet = server.find("Webservice/BetV6");
        // If the bet is missing, the failure message lists every request the server saw.
        assertTrue(String.valueOf(server.requests), bet != null && bet.contains("score=100"));
        // The match id, home team name and home team id open matchData, the same prefix the
        // ball-king list bet sends.
        assertTrue(bet, bet.contains("matchData=901%2C%E9%98%BF%E6%A3%AE%E7%BA%B3%2C11%2C"));
    }
}
