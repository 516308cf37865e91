/*
 * Opens the points-exchange dialog from the ball-king screen as a signed-in member, with the
 * account answered as 20 V币 at ratio 500. The tests check the shown balance, the live maximum hint
 * and what confirming does. An amount within the balance is sent to the exchange endpoint and
 * closes the dialog. An amount above it sends nothing and opens the answer's payUrl in the web
 * screen. setUp finds the dialog by walking the fragment tree depth-first, child managers
 * included.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Exchange points / recharge coins (V币 exchanged for guessing points from the ball-king page).
@RunWith(RobolectricTestRunner.class)
public class ExchangeScoreDialogTest {

    private final LocalServer server = new LocalServer();
    private ExchangeScoreDialog dialog;

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "88", 500);
        // Must be answered before the activity is built and the row clicked; payUrl is what the
        // recharge test expects to see opened.
        server.answer("niu/GetAccountV", "{\"code\":0,\"Data\":{\"accountV\":\"20\",\"exchangeRatio\":\"500\","
                + "\"payUrl\":\"https://pay.example/recharge\"}}");
        BallKingActivity activity = Robolectric.buildActivity(BallKingActivity.class).setup().get();
        server.settle();
        activity.findViewById(R.id.change_score_ll).performClick();
        server.settle();
        // find returns null when no ExchangeScoreDialog is attached, and each test would then fail
        // on dialog.getView().
        dialog = find(activity.getSupportFragmentManager().getFragments());
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void vCoinsAreExchangedForPoints() throws Exception {
        View view = dialog.getView();
        assertEquals("20V币", text(view, R.id.exchange_score_remain_tv));
        assertEquals("兑换比例 500", text(view, R.id.ratio_tv));
        ((EditText) view.findViewById(R.id.exchange_score_input_edt)).setText("3");
        assertEquals("最多可兑换1.5K积分", text(view, R.id.exchange_score_tips_tv));

        server.answer("niu/ExchangeScore", "{\"Status\":1,\"code\":0}");
        view.findViewById(R.id.exchange_score_positive_btn).performClick();
        server.settle();
        // The request carries the typed coin count as vb, not the computed points.
        assertTrue(server.find("niu/ExchangeScore").contains("vb=3"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // isAdded turning false shows the dialog dismissed itself after the success answer.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void moreThanTheBalanceSendsTheUserToRecharge() throws Exception {
        ((EditText) dialog.getView().findViewById(R.id.exchange_score_input_edt)).setText("30");
        dialog.getView().findViewById(R.id.exchange_score_positive_btn).performClick();
        server.settle();
        // The balance check runs before any request, so the exchange endpoint is never called.
        assertNull(server.find("niu/ExchangeScore"));
        assertEquals("V币不足", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        // toUri(0) flattens the intent with its extras, so the payUrl host can be found without
        // knowing which extra holds it.
        assertTrue(next.toUri(0).contains("pay.example"));
    }

    /**
     * Reads a TextView's current text under the given root; the cast fails if the id names another
     * view type.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ExchangeScoreDialog find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ExchangeScoreDialog) {
                return (ExchangeScoreDialog) f;
            }
            ExchangeScoreDialog inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
