/*
 * Checks the quick-win package list in QuickWinActivity for a signed-in member. The openAndBuy
 * helper opens the list, lays out its RecyclerView so the first row exists, taps the row to start
 * PackageDetailActivity, then taps the price, confirms in the CommonTipsDialog and checks that the
 * buy request names the package. The tests then check what each buy reply leads to: a success
 * toast and a second list load, or a recharge toast and the recharge web page.
 */
package com.lansator.bst.biz.product.quick;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Packages (快赢 quick-win packages: browse, open, buy with V coins).
@RunWith(RobolectricTestRunner.class)
public class QuickWinActivityTest {

    /**
     * One package with group_id 31 and price 20; the buy request is expected to carry groupId=31
     * from here.
     */
    private static final String GROUPS = "{\"code\":0,\"Data\":{\"group\":[{\"group_id\":\"31\",\"title\":\"快赢7天\",\"price\":\"20\",\"kind\":\"1\"}]}}";
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Every test starts signed in with the package list answered, since buying needs a member.
        SignIn.member(server, "42", 0);
        server.answer("activity/getQuickWin", GROUPS);
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    private QuickWinFragment openAndBuy(String buyAnswer) throws Exception {
        QuickWinActivity activity = Robolectric.buildActivity(QuickWinActivity.class,
                QuickWinActivity.createIntent(RuntimeEnvironment.getApplication(), "快赢")).setup().get();
        server.settle();
        QuickWinFragment quickWin = (QuickWinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        RecyclerView list = (RecyclerView) quickWin.getView().findViewById(R.id.list_rv);
        // The RecyclerView is measured and laid out by hand, because otherwise it creates no row
        // views and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.item_ll).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Settling after the detail start clears the work the row tap queued before the buy steps
        // begin.
        server.settle();

        // The buy reply is registered before the price tap, so it is in place when the request
        // goes out after confirming.
        server.answer("TjGroup/BuyTjGroup", buyAnswer);
        row.findViewById(R.id.price_tv).performClick();
        server.settle();
        CommonTipsDialog confirm = null;
        // The last CommonTipsDialog among the child fragments is taken as the confirm dialog; if
        // none were found, the next line would throw a NullPointerException.
        for (Fragment f : quickWin.getChildFragmentManager().getFragments()) {
            if (f instanceof CommonTipsDialog) {
                confirm = (CommonTipsDialog) f;
            }
        }
        confirm.getView().findViewById(R.id.show_tips_confirm_btn).performClick();
        server.settle();
        // All recorded requests serve as the failure message, which shows what was sent when
        // groupId=31 is missing.
        assertTrue(server.requests.toString(), server.find("TjGroup/BuyTjGroup").contains("groupId=31"));
        return quickWin;
    }

    @Test
    public void aConfirmedBuyIsChargedByTheServerAndTheListReloads() throws Exception {
        openAndBuy("{\"Status\":1,\"Msg\":\"成功\"}");
        assertEquals("恭喜，购买成功", ShadowToast.getTextOfLatestToast());
        int loads = 0;
        for (String r : server.requests) {
            loads += r.contains("activity/getQuickWin") ? 1 : 0;
        }
        // Two loads of the list: the first on opening and a second after a successful buy.
        assertEquals(2, loads);
    }

    @Test
    public void tooLittleBalanceOpensTheRechargePage() throws Exception {
        // Status -4 is the reply that must lead to the low-balance toast and the recharge page.
        openAndBuy("{\"Status\":-4,\"Msg\":\"余额不足\"}");
        assertEquals("余额不足请充值", ShadowToast.getTextOfLatestToast());
        Intent recharge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), recharge.getComponent().getClassName());
    }
}
