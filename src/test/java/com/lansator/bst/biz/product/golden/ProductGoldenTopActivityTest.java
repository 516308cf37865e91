/*
 * Robolectric tests for the golden-top product screens. One test checks that tapping the price
 * before the detail has loaded opens no tips dialog. After the detail reply is registered and the
 * page is refreshed, the same tap must show a CommonTipsDialog. The other test opens the gift tab
 * while no reply is registered, then checks that tapping its error text loads the list. Each test
 * runs against a LocalServer that is installed before it and uninstalled after it, and any sign-in
 * is undone before the uninstall.
 */
package com.lansator.bst.biz.product.golden;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.golden.prize.GoldenTopPrizeActivity;
import com.lansator.bst.biz.product.golden.prize.gift.GiftListFragment;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// 金顶服务: ordering the golden-top service from its page.
@RunWith(RobolectricTestRunner.class)
public class ProductGoldenTopActivityTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own server, and
     * answers from one test do not reach the next.
     */
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        // Sign-in state is static, so it is cleared here to keep a member signed in by one test
        // out of the next.
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void thePriceTappedBeforeItIsKnownWaitsForTheLoadedPrice() throws Exception {
        SignIn.member(server, "42", 0);
        ProductGoldenTopActivity golden = Robolectric.buildActivity(ProductGoldenTopActivity.class).setup().get();
        ProductGoldenDetailFragment page = (ProductGoldenDetailFragment) golden.getSupportFragmentManager().findFragmentById(R.id.container_layout);

        // No detail reply is registered yet, so the price is unknown, and this tap must leave no
        // fragment tagged "tips".
        golden.findViewById(R.id.price_tv).performClick();
        server.settle();
        assertNull(page.getChildFragmentManager().findFragmentByTag("tips"));

        // The detail now has a price of 30. onRefresh reloads it, so the second tap finds a
        // CommonTipsDialog under the "tips" tag.
        server.answer("api/group/getGoldGroupDetail", "{\"code\":0,\"Data\":{\"id\":\"9\",\"price\":\"30\",\"cur_price\":\"30V\"}}");
        page.onRefresh(); // pulled down to reload
        server.settle();
        golden.findViewById(R.id.price_tv).performClick();
        server.settle();
        assertTrue(page.getChildFragmentManager().findFragmentByTag("tips") instanceof CommonTipsDialog);
    }

    @Test
    public void theGiftTabReloadsWhenItsErrorIsTapped() throws Exception {
        GoldenTopPrizeActivity prize = Robolectric.buildActivity(GoldenTopPrizeActivity.class).setup().get();
        ((ViewPager) prize.findViewById(R.id.content_vp)).setCurrentItem(3); // 实物赠送, while the server is unreachable
        server.settle();
        // This loop picks the GiftListFragment from the activity's fragments; if there are
        // several, the last one wins. The search runs after settle so the page for item 3 has been
        // created.
        GiftListFragment gifts = null;
        for (Fragment f : prize.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftListFragment) gifts = (GiftListFragment) f;
        }

        // The reply lists one gift, so after the error text is tapped the list must hold exactly
        // one item.
        server.answer("getMyReward?type=4", "{\"code\":0,\"Data\":{\"gift\":[{\"title\":\"球衣\",\"valid\":\"7天\"}]}}");
        gifts.getView().findViewById(R.id.default_load_error_text).performClick();
        server.settle();
        assertEquals(1, ((RecyclerView) gifts.getView().findViewById(R.id.list_rv)).getAdapter().getItemCount());
    }
}
