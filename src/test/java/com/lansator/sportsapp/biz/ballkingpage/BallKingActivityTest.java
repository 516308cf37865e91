/*
 * Robolectric tests for the points-guessing screens. In setUp the LocalServer answers the match
 * list (MATCHES) and the stake options (100 and 200 points). A signed-in member taps an odds cell
 * in MatchGuessFragment2, picks a stake in the sheet tagged "aaa" and commits, and the tests then
 * check the recorded BetV6 request and the toast. Further tests cover a guest's tap, the match
 * detail page with its over/under line, a menu colour that cannot be parsed, and the new-guess
 * filter popup loaded after a retry. openGuessList, find and layOut are shared helpers.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchGuessFragment2;
import com.lansator.bst.biz.ballking.index.BkIndexFragment;
import com.lansator.bst.biz.ballking.index.MenuDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.GuessDetailActivity;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.GuessDetailFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Football guessing with points (球王争霸: pick a side of a match, stake points, place the bet).
@RunWith(RobolectricTestRunner.class)
public class BallKingActivityTest {

    /**
     * The data holds one day with a single match, id 901, with home team id 11 and away team id
     * 12. Its one company has a single odds line: HOdds 0.95, AOdds 0.90 and ConcedeVal 0.5. These
     * values reappear in the bet requests asserted below.
     */
    private static final String MATCHES = "[{\"MatchDate\":\"2030-06-01\",\"Number\":1,\"LiveList\":[],\"MatchList\":[{"
            + "\"MatchId\":901,\"LeagueName\":\"英超\",\"TeamHName\":\"阿森纳\",\"TeamHId\":11,\"TeamAName\":\"切尔西\","
            + "\"TeamAId\":12,\"SaleCloseTime\":\"2030-06-01T12:00:00Z\",\"Companys\":[{\"CompanyName\":\"澳门\","
            + "\"OddsList\":[{\"HOdds\":\"0.95\",\"AOdds\":\"0.90\",\"Concede\":\"半球\",\"ConcedeVal\":\"0.5\"}]}]}]}]";

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // GetBetScoreV6 offers the stakes 100 and 200, which the sheet shows as its first and
        // second choices.
        server.answer("GetQWMatchList", MATCHES)
                .answer("GetBetScoreV6", "{\"code\":0,\"Data\":{\"lvImg\":\"\",\"price\":\"10\",\"score\":[{\"val\":100},{\"val\":200}]}}");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aSignedInFanBetsPointsOnTheHomeSide() throws Exception {
        SignIn.member(server, "88", 500);
        // The bet reply is registered before the screen opens, so it is ready when the bet is
        // committed.
        server.answer("Webservice/BetV6", "{\"code\":0,\"Msg\":\"竞猜成功\"}");
        MatchGuessFragment2 guesses = openGuessList();

        RecyclerView list = (RecyclerView) guesses.getView().findViewById(R.id.list_rv);
        // layOut has to run first, because findViewHolderForAdapterPosition returns null for rows
        // that were never laid out.
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阿森纳", ((TextView) row.findViewById(R.id.home_tv)).getText().toString());
        // A signed-in tap on the home odds cell requests the stakes and opens the "aaa" sheet, and
        // settle lets that request finish.
        row.findViewById(R.id.home_odds_tv).performClick();
        server.settle();

        DialogFragment sheet = (DialogFragment) guesses.getChildFragmentManager().findFragmentByTag("aaa");
        View content = sheet.getView();
        // The first stake shown is 100, the first val in the GetBetScoreV6 reply.
        assertEquals("100", ((TextView) content.findViewById(R.id.bet_score1_tv)).getText().toString());
        content.findViewById(R.id.bet_score2_tv).performClick();
        server.settle(); // ButterKnife takes one click per frame
        // The second stake was tapped, so the request must carry score=200 rather than 100.
        content.findViewById(R.id.bet_commit_btn).performClick();
        server.settle();

        // find returns the recorded BetV6 request as text, or null if no such request was made.
        String bet = server.find("Webservice/BetV6");
        assertNotNull(bet);
        assertTrue(bet, bet.contains("score=200"));
        // match id, home team and id, away team and id, close time in seconds, concede, side, odds, company
        assertTrue(bet, bet.contains("matchData=901%2C%E9%98%BF%E6%A3%AE%E7%BA%B3%2C11%2C"));
        // 1906545600 is the SaleCloseTime from MATCHES in epoch seconds. It is followed by
        // ConcedeVal 0.5, side 1 for home, HOdds 0.95 and the company, with %2C as the
        // form-encoded comma between fields.
        assertTrue(bet, bet.contains("%2C1906545600%2C0.5%2C1%2C0.95%2C%E6%BE%B3%E9%97%A8"));
        assertEquals("竞猜成功", ShadowToast.getTextOfLatestToast());
        // After a successful bet, Msg is shown as the toast and the "aaa" sheet is removed.
        assertNull(guesses.getChildFragmentManager().findFragmentByTag("aaa"));
    }

    @Test
    public void aRefusedBetKeepsTheSheetOpenWithTheServersMessage() throws Exception {
        SignIn.member(server, "88", 500);
        // code 1 marks the refusal, and Msg is the text the toast must show.
        server.answer("Webservice/BetV6", "{\"code\":1,\"Msg\":\"菠萝币不足\"}");
        MatchGuessFragment2 guesses = openGuessList();
        RecyclerView list = (RecyclerView) guesses.getView().findViewById(R.id.list_rv);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.away_odds_tv).performClick();
        server.settle();
        DialogFragment sheet = (DialogFragment) guesses.getChildFragmentManager().findFragmentByTag("aaa");
        sheet.getView().findViewById(R.id.bet_commit_btn).performClick();
        server.settle();

        // The away cell sends side -1 with odds 0.90 from AOdds, as opposed to 1 and 0.95 for the
        // home cell.
        assertTrue(server.find("Webservice/BetV6").contains("%2C-1%2C0.90%2C"));
        assertEquals("菠萝币不足", ShadowToast.getTextOfLatestToast());
        // After the refusal the "aaa" sheet is still attached.
        assertNotNull(guesses.getChildFragmentManager().findFragmentByTag("aaa"));
    }

    @Test
    public void aGuestIsAskedToSignInInsteadOfBetting() throws Exception {
        MatchGuessFragment2 guesses = openGuessList();
        RecyclerView list = (RecyclerView) guesses.getView().findViewById(R.id.list_rv);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_odds_tv).performClick();
        server.settle();
        // Without a sign-in, no sheet opens and GetBetScoreV6 is never requested.
        assertNull(guesses.getChildFragmentManager().findFragmentByTag("aaa"));
        assertNull(server.find("GetBetScoreV6"));
    }

    @Test
    public void aFailedQuestionListOffersARetryInsteadOfLoadingForever() throws Exception {
        // No MatchGuess reply is registered, so the question list fails to load, and the page must
        // show the retry text instead of loading forever.
        SignIn.member(server, "88", 500);
        GuessDetailActivity page = openGuessDetail();
        assertNotNull(ScreenProbe.shown(page.getWindow().getDecorView(), "加载失败, 请点击重试"));
    }

    @Test
    public void aMatchWithoutAHandicapLineTakesNoHandicapBet() throws Exception {
        SignIn.member(server, "88", 500);
        // With empty guess and product lists, the match data set in openGuessDetail drives the
        // odds row.
        server.answer("MatchGuess/GetMatchGuess", "{\"Data\":[]}")
                .answer("GetTjProductListForMatch", "{\"Status\":1,\"Data\":[]}");
        GuessDetailActivity page = openGuessDetail();
        GuessDetailFragment detail = ScreenProbe.fragment(page, GuessDetailFragment.class);
        RecyclerView list = (RecyclerView) detail.getView().findViewById(R.id.recycler_view);
        layOut(list);
        // Position 1 holds the odds row. For the ou line it shows "大" in front of HOdds 0.95.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("大0.95", ((TextView) row.findViewById(R.id.home_odds_tv)).getText().toString());
        // The match has only an ou line, so tapping the size cell must open no
        // BetSelectScoreDialog, which is tagged by its class name.
        row.findViewById(R.id.home_size_tv).performClick();
        server.settle();
        assertNull(detail.getChildFragmentManager().findFragmentByTag(BetSelectScoreDialog.class.getName()));
    }

    @Test
    public void aMenuEntryWithAnUnreadableColourKeepsTheDefaultColour() throws Exception {
        // A plain LocalServer.Host activity supplies the context and the parent view for inflating
        // one menu row.
        LocalServer.Host screen = Robolectric.buildActivity(LocalServer.Host.class).setup().get();
        MenuDelegate menu = new MenuDelegate();
        RecyclerView.ViewHolder holder = menu.onCreateViewHolder2(LayoutInflater.from(screen), new FrameLayout(screen), 0);
        // "red2" cannot be parsed as a colour, so binding it must leave name_tv at its default
        // text colour.
        BallKingHome.DataBean.MenuBean item = new Gson().fromJson("{\"name\":\"排行\",\"color\":\"red2\"}",
                BallKingHome.DataBean.MenuBean.class);
        menu.onBindViewHolder2(Collections.singletonList(item), item, null, holder, 0);
        assertEquals(0xff333333, ((TextView) holder.itemView.findViewById(R.id.name_tv)).getCurrentTextColor());
    }

    @Test
    public void theNewGuessFilterTappedBeforeTheFiltersLoadedListsThemOnceLoaded() throws Exception {
        BallKingActivity activity = Robolectric.buildActivity(BallKingActivity.class).setup().get();
        server.settle();
        // the 最新竞猜 tab opens while its filters cannot be fetched
        ((ViewPager) ScreenProbe.fragment(activity, BkIndexFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        server.settle();
        NewGuessFragment newGuess = ScreenProbe.fragment(activity, NewGuessFragment.class);
        // This first filter tap comes while the filters are not loaded. Any popup it opens is
        // dismissed so that the latest popup found later is the loaded one.
        newGuess.getView().findViewById(R.id.new_guess_filter_tv).performClick();
        server.settle();
        PopupWindow early = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (early != null) {
            early.dismiss();
        }

        // Two filters are answered, and the sortList is not counted by the assertion.
        server.answer("niu/GetNiuPlayerListCondition", "{\"code\":0,\"Data\":{\"filterList\":[{\"id\":\"1\",\"name\":\"全部\"},"
                + "{\"id\":\"5\",\"name\":\"竞彩\"}],\"sortList\":[{\"id\":\"0\",\"name\":\"默认\"}]}}");
        // With a reply now registered, tapping the error text reloads the filters.
        ScreenProbe.shown(newGuess.getView(), "网络连接失败，请点击重试").performClick();
        server.settle();
        newGuess.getView().findViewById(R.id.new_guess_filter_tv).performClick();
        server.settle();

        RecyclerView filters = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.hot_topic_pop_recycler_view);
        // Only the two filterList entries appear in the popup's list.
        assertEquals(2, filters.getAdapter().getItemCount());
    }

    /** the match's page: its only line is over/under ("ou") */
    private GuessDetailActivity openGuessDetail() throws Exception {
        // This reply is registered after setUp's MATCHES for the same path. It has one odds line
        // of Type ou with Concede 2.5, and its dates are in the /Date(ms)/ form.
        server.answer("GetQWMatchList", "[{\"MatchDate\":\"2030-06-01\",\"Number\":1,\"MatchList\":[{\"MatchId\":901,"
                + "\"LeagueName\":\"英超\",\"TeamHName\":\"阿森纳\",\"TeamHId\":11,\"TeamAName\":\"切尔西\",\"TeamAId\":12,"
                + "\"StartDate\":\"/Date(1906545600000)/\",\"SaleCloseTime\":\"/Date(1906545600000)/\",\"Companys\":[{\"CompanyName\":\"澳门\",\"OddsList\":["
                + "{\"Type\":\"ou\",\"HOdds\":\"0.95\",\"AOdds\":\"0.90\",\"Concede\":\"2.5\"}]}]}]}]");
        GuessDetailActivity page = Robolectric.buildActivity(GuessDetailActivity.class,
                GuessDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "阿森纳", "切尔西", "901")).setup().get();
        ScreenProbe.settle(server);
        return page;
    }

    /**
     * Builds BallKingActivity, settles its first loads and finds the guess list at any depth of
     * nested fragments; the test fails if none exists.
     */
    private MatchGuessFragment2 openGuessList() throws Exception {
        BallKingActivity activity = Robolectric.buildActivity(BallKingActivity.class).setup().get();
        server.settle();
        MatchGuessFragment2 found = find(activity.getSupportFragmentManager().getFragments());
        assertNotNull(found);
        return found;
    }

    /**
     * Depth-first search: each fragment is checked before its children, the first match in list
     * order is returned, and null is returned when no level holds one.
     */
    private static MatchGuessFragment2 find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof MatchGuessFragment2) {
                return (MatchGuessFragment2) f;
            }
            MatchGuessFragment2 inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the view at 720 by 2000 px so that a RecyclerView binds the rows that
     * fit.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }
}
