/*
 * Checks the actuarial analysis tab on the home screen. The tab list offers only one tab, so
 * HomeActivity shows ActuarialAnalysisFragment, which displays a count and the analysed matches.
 * The isBuy flag in the match list answer decides the view. With true, the matches show and
 * feed_layout is gone. With false, the matches stay hidden and feed_layout offers the purchase.
 * tearDown logs out before removing the server, because the second test signs in.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// Actuarial analysis (精算) and paid data subscriptions
@RunWith(RobolectricTestRunner.class)
public class ActuarialAnalysisFragmentTest {

    private static final String MATCH = "{\"league\":\"英超\",\"hTeam\":\"曼联\",\"aTeam\":\"切尔西\",\"startTime\":\"06-01 20:00\"}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        // The count answer, 12, is what the header shows as 12 场重心推介.
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"list\":[{\"id\":\"23\",\"title\":\"精算\"}]}}")
                .answer("webservice/GetAnalysisWebServiceNewCount", "{\"Status\":1,\"Data\":12}");
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.logout();
        server.uninstall();
    }

    private ActuarialAnalysisFragment open() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        return fragment(home, ActuarialAnalysisFragment.class);
    }

    @Test
    public void subscriberSeesTheAnalysedMatchesAndTheirCount() throws Exception {
        server.answer("Match/FindAnalysisMatchListV70", "{\"Status\":1,\"Data\":{\"isBuy\":true,\"hasNext\":false,\"data\":[" + MATCH + "]}}");
        ActuarialAnalysisFragment actuary = open();
        View root = actuary.getView();
        assertEquals("12 场重心推介", ((TextView) root.findViewById(R.id.number_actuary_tv)).getText().toString());
        assertNotNull(shown(root, "曼联"));
        // Bought data needs no purchase offer, so feed_layout is gone.
        assertEquals(View.GONE, root.findViewById(R.id.feed_layout).getVisibility());
    }

    @Test
    public void unpaidDataStaysHiddenBehindThePurchase() throws Exception {
        // Buying needs a signed-in member, so the login comes before the screen opens.
        server.login("{\"MemberId\":\"42\"}");
        server.answer("Match/FindAnalysisMatchListV70", "{\"Status\":1,\"Data\":{\"isBuy\":false,\"hasNext\":false,\"data\":[" + MATCH + "],"
                + "\"buyInfo\":{\"name\":\"精算月卡\",\"price\":\"30V\",\"type\":\"1\"}}}")
                .answer("product/BuyMatchVipInfo", "{\"Status\":0,\"Msg\":\"余额不足\"}");
        ActuarialAnalysisFragment actuary = open();
        View root = actuary.getView();
        assertNull(shown(root, "曼联"));
        // The offer text joins the buyInfo name and price with two spaces.
        View buy = shown(root.findViewById(R.id.feed_layout), "精算月卡  30V");
        assertNotNull(buy);

        buy.performClick();
        settle(server);
        // Tapping the offer opens a confirm dialog whose text names the plan and its price.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.show_tips_confirm_btn);
        assertEquals("开通精算月卡需要30V币",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.show_tips_content_tv)).getText().toString());
        confirm.performClick();
        settle(server);
        assertNotNull(server.find("product/BuyMatchVipInfo"));
        // The purchase answer has Status 0, so after confirming, the matches stay hidden.
        assertNull(shown(root, "曼联"));
    }
}
