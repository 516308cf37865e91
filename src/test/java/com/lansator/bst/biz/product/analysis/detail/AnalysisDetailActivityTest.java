/*
 * Tests buying a tip from its analysis page. The page loads the tip by web id and shows only the
 * pay area while isBuy is 0. Tapping buy sends viewConfirm with the tip's product and message ids.
 * After the server confirms, the reloaded detail, now with isBuy 1, shows the paid content and
 * sets RESULT_OK.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Open a tip and buy it (the tip's analysis page: paid part only once the server says it is bought).
@RunWith(RobolectricTestRunner.class)
public class AnalysisDetailActivityTest {

    /**
     * The %s is isBuy, filled by String.format with "0" for unbought or "1" for bought. The tip
     * has product id 101 and message id 555.
     */
    private static final String DETAIL = "{\"code\":0,\"Data\":{\"type\":\"1\",\"title\":\"曼联vs切尔西\","
            + "\"expert\":{\"expertId\":\"77\",\"expertName\":\"王五\"},"
            + "\"tj\":{\"MessageId\":\"555\",\"ProductId\":\"101\",\"Title\":\"主推\",\"TjInfo\":\"曼联vs切尔西\",\"Content\":\"主胜\"},"
            + "\"buyInfo\":{\"isBuy\":\"%s\",\"price\":\"18\"}}}";
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Runs signed in as member 42, and tearDown signs out again.
        SignIn.member(server, "42", 0);
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void thePaidAnalysisShowsOnlyAfterTheServerConfirmsThePurchase() throws Exception {
        server.answer("Product/getTjDetail", String.format(DETAIL, "0"));
        AnalysisDetailActivity activity = Robolectric.buildActivity(AnalysisDetailActivity.class,
                AnalysisDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "555")).setup().get();
        server.settle();
        // webId=555 is the id passed in the intent.
        assertTrue(server.find("getTjDetail").contains("webId=555"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pay_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_ll).getVisibility());

        server.answer("viewConfirm", "{\"code\":0,\"Data\":{\"ViewTjResultState\":0,\"IsConfirm\":true}}");
        // The detail reply is swapped to isBuy 1 before the click, so the reload after the confirm
        // sees the tip as bought.
        server.answer("Product/getTjDetail", String.format(DETAIL, "1"));
        activity.findViewById(R.id.buy_tv).performClick();
        server.settle();

        String confirm = server.find("viewConfirm");
        // productId comes from tj.ProductId, 101, and webServiceId from the tip id, 555.
        assertTrue(confirm, confirm.contains("productId=101") && confirm.contains("webServiceId=555"));
        assertEquals(View.GONE, activity.findViewById(R.id.pay_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_ll).getVisibility());
        assertEquals("主胜", ((TextView) activity.findViewById(R.id.content_tv)).getText().toString());
        // RESULT_OK is set once the purchase is confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
