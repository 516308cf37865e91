/*
 * Drives the tip-publishing screen under Robolectric against a local stub server. setUp signs
 * member 88 in, stubs the price and discount catalogue, launches the activity with a bet entity
 * and settles. Each test then taps views and inspects the request sent to Webservice/PublishBK.
 * The catalogue has four prices and four discounts, and the fourth of each is marked valid:false
 * so a test can check that an unoffered option can't be picked.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.MatchPromotionEntity;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Publish a tip as a player (我要讲波: after a bet, choose price and discount, write the analysis, publish).
@RunWith(RobolectricTestRunner.class)
public class PublishPromotionActivityTest {

    /**
     * A new instance, and so a new stub server, exists per test method; install and uninstall
     * bracket every test, so stubs and recorded requests don't carry over.
     */
    private final LocalServer server = new LocalServer();
    private PublishPromotionActivity screen;

    @Before
    public void setUp() throws Exception {
        server.install();
        // Member 88 is signed in before the activity is built, which is why the publish request
        // carries memberId=88.
        SignIn.member(server, "88", 500);
        // Catalogue ids follow screen position: rl_priceN maps to id 10+N and rl_discountN to
        // 20+N. For example, rl_price2 sends price=12 and rl_discount3 sends discountId=23.
        server.answer("niu/GetPriceAndDiscount", "{\"Status\":1,\"Data\":{"
                + "\"priceList\":[{\"id\":11,\"val\":\"免费\",\"valid\":true},{\"id\":12,\"val\":\"8\",\"valid\":true},"
                + "{\"id\":13,\"val\":\"18\",\"valid\":true},{\"id\":14,\"val\":\"28\",\"valid\":false}],"
                + "\"discountList\":[{\"id\":21,\"val\":\"无\",\"valid\":true},{\"id\":22,\"val\":\"9折\",\"valid\":true},"
                + "{\"id\":23,\"val\":\"8折\",\"valid\":true},{\"id\":24,\"val\":\"7折\",\"valid\":false}]}}");
        // The match string, 6 and 100 come back unchanged in the publish request as matchData,
        // type=6 and score=100, and "亚盘" is shown in the tr_name header.
        MatchPromotionEntity bet = new MatchPromotionEntity("901,阿森纳,11,切尔西,12", 6, 100,
                new ArrayList<MatchPromotionEntity.BallKingOtherItem>(), "亚盘");
        // setup() runs the activity through create, start and resume; the settle that follows puts
        // the catalogue in place before any test reads tv_price3.
        screen = Robolectric.buildActivity(PublishPromotionActivity.class,
                PublishPromotionActivity.createIntent(RuntimeEnvironment.getApplication(), bet)).setup().get();
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        // Undoes the sign-in from setUp before the server goes away.
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void theChosenPriceDiscountAndAnalysisArePublished() throws Exception {
        // The header joins a fixed prefix with the bet's last constructor argument.
        assertEquals("您已经成功参与:亚盘", ((TextView) screen.findViewById(R.id.tr_name)).getText().toString());
        // tv_price3 shows the val of the third catalogue price, "18".
        assertEquals("18", ((TextView) screen.findViewById(R.id.tv_price3)).getText().toString());
        click(R.id.rl_price2);
        // rl_price4 is id 14 with valid false, so price stays at 12, as the field check below
        // expects.
        click(R.id.rl_price4); // not offered: the choice stays
        click(R.id.rl_discount3);
        ((EditText) screen.findViewById(R.id.tv_analysis)).setText("  主队状态好  ");
        server.answer("Webservice/PublishBK", "{\"Status\":1}");
        click(R.id.tv_publish);

        // The body is URL-decoded so the Chinese analysis and team names can be matched as plain
        // text.
        String publish = URLDecoder.decode(server.find("Webservice/PublishBK"), "UTF-8");
        // Each field is matched with contains, so the order of the parameters doesn't matter.
        for (String field : new String[]{"memberId=88", "type=6", "price=12", "score=100", "analysis=主队状态好&",
                "discountId=23", "matchData=901,阿森纳,11,切尔西,12"}) {
            assertTrue(publish, publish.contains(field));
        }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(911, shadowOf((Activity) screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedPublishShowsTheReasonAndStays() throws Exception {
        // Status 0 is a refusal, and its Msg becomes the toast text.
        server.answer("Webservice/PublishBK", "{\"Status\":0,\"Msg\":\"今日发布已达上限\"}");
        click(R.id.tv_publish);
        // without a tap the first price and discount are sent
        String publish = server.find("Webservice/PublishBK");
        // With no taps, the first entries are sent: price=11 and discountId=21.
        assertTrue(publish, publish.contains("price=11") && publish.contains("discountId=21"));
        assertEquals("今日发布已达上限", ShadowToast.getTextOfLatestToast());
        // After a refusal the screen stays open so the user can try again.
        assertFalse(screen.isFinishing());
    }

    /**
     * Every tap is followed by a settle, so a request the tap starts has been answered before the
     * caller asserts.
     */
    private void click(int id) throws Exception {
        screen.findViewById(id).performClick();
        server.settle();
    }
}
