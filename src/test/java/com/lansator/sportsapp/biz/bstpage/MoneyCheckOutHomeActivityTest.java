/*
 * Tests the withdrawal screen, where the available balance arrives as the EXTRA_MONEY string. open
 * builds the activity with that balance and taps tv_new_checkout, which either adds the
 * ApplyCashFragment form or refuses. apply fills in an amount and a fixed WeChat id and submits.
 * The profile passed to server.login decides the outcome: the form opens only when the profile has
 * a Mobile and the balance is above zero.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashFragment;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Withdraw earnings.
@RunWith(RobolectricTestRunner.class)
public class MoneyCheckOutHomeActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * It settles after the build and again after the tap, so the form, tip dialog or toast is
     * already in place when it returns.
     */
    private MoneyCheckOutHomeActivity open(String money) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyCheckOutHomeActivity.class)
                .putExtra(MoneyCheckOutHomeActivity.EXTRA_MONEY, money);
        MoneyCheckOutHomeActivity page = Robolectric.buildActivity(MoneyCheckOutHomeActivity.class, intent).setup().get();
        server.settle();
        page.findViewById(R.id.tv_new_checkout).performClick();
        server.settle();
        return page;
    }

    /**
     * Works on the form's view rather than the activity and does not settle, so a caller expecting
     * a request must settle itself.
     */
    private static void apply(View form, String amount) {
        ((EditText) form.findViewById(R.id.et_money)).setText(amount);
        ((EditText) form.findViewById(R.id.et_wechat)).setText("fan42");
        form.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void anApplicationWithinTheBalanceIsSentAndTheBalanceUpdates() throws Exception {
        // memberId=42 and mobile=13800000000 in the withdrawal request come from this profile.
        server.login("{\"MemberId\":\"42\",\"Mobile\":\"13800000000\"}");
        // Data "30" is the new balance the screen shows after success.
        server.answer("Niu/AskWithDraw", "{\"Status\":1,\"Data\":\"30\"}");
        MoneyCheckOutHomeActivity page = open("50");
        View form = page.getSupportFragmentManager().findFragmentByTag("ApplyCashFragment").getView();

        // 80 is more than the balance of 50, so a toast appears and no request is sent.
        apply(form, "80");
        assertEquals("请输入不超过余额的提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("AskWithDraw"));

        // 20 is within the balance. Success replaces the balance text with the response's 30 and
        // removes the form fragment.
        apply(form, "20");
        server.settle();
        String sent = server.find("Niu/AskWithDraw");
        assertTrue(sent, sent.contains("memberId=42") && sent.contains("money=20") && sent.contains("mobile=13800000000"));
        assertEquals("30", ((TextView) page.findViewById(R.id.tv_money_number)).getText().toString());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ApplyCashFragment"));
    }

    @Test
    public void withoutAMobileOrBalanceNoFormOpens() throws Exception {
        // Without a Mobile the form stays closed and a tip dialog appears instead, tagged with
        // ApplyCashTipDialog's simple name.
        server.login("{\"MemberId\":\"42\"}");
        MoneyCheckOutHomeActivity page = open("50");
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ApplyCashFragment"));
        // the user is asked to bind a mobile first
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(ApplyCashTipDialog.class.getSimpleName()));

        server.login("{\"MemberId\":\"42\",\"Mobile\":\"13800000000\"}");
        // With a Mobile but a balance of "0", no form opens; the lookup uses the class's simple
        // name, the same tag string used above.
        page = open("0");
        assertNull(page.getSupportFragmentManager().findFragmentByTag(ApplyCashFragment.class.getSimpleName()));
        assertEquals("暂无可提现金额", ShadowToast.getTextOfLatestToast());
    }
}
