/*
 * Hosts the match tips tab for match 501. The reply holds no products and one answered question
 * from 老王. The first test removes the fragment and adds the same instance back, and checks that
 * the list still holds one item after the reload. The second test taps follow on the answer while
 * SetAttention replies with an empty body, and checks that the request went out and the row is
 * still shown.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// The match page's tips tab: the experts' tips and answered questions on the match.
@RunWith(RobolectricTestRunner.class)
public class PromotionTabFragmentTest {

    /**
     * One question with a free reply (needPay 0) from 老王, member m7, who is not yet followed
     * (isAttention 0).
     */
    private static final String ONE_ANSWER = "{\"code\":0,\"Status\":1,\"Data\":{\"productList\":[],\"qaList\":"
            + "[{\"mediaType\":2,\"content\":\"谁能赢？\",\"replyInfo\":{\"needPay\":0,\"playCount\":3,\"mediaUrl\":\"m1\","
            + "\"replyId\":\"9\",\"replyerInfo\":{\"name\":\"老王\",\"id\":7,\"memberId\":\"m7\",\"isAttention\":0}}}]}}";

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
    public void aReloadOfQuestionsOnlyShowsEachQuestionOnce() throws Exception {
        server.answer("product/GetProductAndQAByMatchId", ONE_ANSWER);
        PromotionTabFragment tab = LocalServer.host(PromotionTabFragment.newInstance("501"));
        ScreenProbe.settle(server);
        // One adapter item for the single question.
        assertEquals(1, tab.mExpertRecyclerView.getAdapter().getItemCount());

        // the match page's pager drops the tab two tabs away and gives the same tab back on return
        FragmentManager pages = tab.getFragmentManager();
        // The container id is read from the tab view's parent so the same instance can go back
        // into the same place.
        int container = ((View) tab.getView().getParent()).getId();
        // commitNow runs the removal and the re-add at once. Because the instance keeps its
        // fields, the reload must replace the kept list rather than add to it, which is why the
        // count must still be 1.
        pages.beginTransaction().remove(tab).commitNow();
        pages.beginTransaction().add(container, tab).commitNow();
        ScreenProbe.settle(server);
        assertEquals(1, tab.mExpertRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFollowAnsweredWithAnEmptyBodyKeepsTheTab() throws Exception {
        // SetAttention answers with an empty body.
        server.answer("product/GetProductAndQAByMatchId", ONE_ANSWER).answer("qa/SetAttention", "");
        PromotionTabFragment tab = LocalServer.host(PromotionTabFragment.newInstance("501"));
        ScreenProbe.settle(server);
        // Presses the follow button in the first row.
        tab.mExpertRecyclerView.getChildAt(0).findViewById(R.id.isAttention).performClick();
        ScreenProbe.settle(server);
        // The follow request must carry a memberId query.
        assertNotNull(server.find("qa/SetAttention?memberId="));
        // The tab must still show the answerer's row after the empty reply.
        assertNotNull(ScreenProbe.shown(tab.mExpertRecyclerView, "老王"));
    }
}
