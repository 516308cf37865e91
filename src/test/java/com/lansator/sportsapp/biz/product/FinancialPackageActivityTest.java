/*
 * Signs in member "42", answers the group and tip-list requests, and opens the package screen
 * through FinancialPackageActivity.start. It then checks the listed tip and its price button.
 * After a confirmed purchase, the list must be fetched again and show the unlocked tip. start is
 * called from a host activity, and the intent it starts is read back and built as the real screen.
 */
package com.lansator.sportsapp.biz.product;

import android.support.v7.widget.RecyclerView;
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

// Financial / gold packages (理财套餐: the group, its tips, buying a tip the server confirms).
@RunWith(RobolectricTestRunner.class)
public class FinancialPackageActivityTest {

    /**
     * One tip with Status 0, the unbought state. The test swaps Status to 1 for the list served
     * after buying. Price 18 shows in the button text, and MessageId 555 is what the confirm
     * request sends as webServiceId.
     */
    private static final String ENTRY = "{\"ProductId\":\"101\",\"MessageId\":555,\"Price\":\"18\",\"Status\":0,\"MatchTime\":\"周六 20:00\",\"Result\":\"0\",\"Content\":\"主胜\"}";
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Signed in before the screen is opened so buying is allowed; tearDown signs out so the
        // member does not reach other tests.
        SignIn.member(server, "42", 0);
        server.answer("TjGroup/GetGroup?", "{\"Status\":1,\"code\":0,\"Data\":{\"id\":7,\"name\":\"黄金理财\",\"desc\":\"稳健\","
                + "\"btnTitle\":\"订阅\",\"btnUrl\":\"https://pay.example/group/7\"}}");
        server.answer("TjGroup/GetGroupTjList", "{\"Status\":1,\"code\":0,\"Data\":[" + ENTRY + "]}");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    /**
     * Forces an exact 720x3000 measure and layout so view holders exist. It is called again after
     * the purchase because the list is rebound with the new data.
     */
    private static RecyclerView list(FinancialPackageActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        return list;
    }

    @Test
    public void theGroupListsItsTipsAndAConfirmedBuyUnlocksOne() throws Exception {
        // start needs an activity to launch from, and LocalServer.Host serves as one. The intent
        // it starts is then used to build FinancialPackageActivity.
        FinancialPackageActivity.start(Robolectric.buildActivity(LocalServer.Host.class).setup().get(), "理财", "3");
        FinancialPackageActivity activity = Robolectric.buildActivity(FinancialPackageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        server.settle();
        // The type "3" passed to start must reach both requests as type=3.
        assertTrue(server.find("TjGroup/GetGroup?").contains("type=3"));
        assertTrue(server.find("TjGroup/GetGroupTjList").contains("type=3"));

        RecyclerView list = list(activity);
        // 1 group row + 1 tip row = 2.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView buy = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_produt_three_six_price);
        assertEquals("购买(需18V)", buy.getText().toString());

        // Both answers are registered before the tap, so the confirm call and the re-fetch that
        // follows receive them; the re-fetched tip carries Status 1.
        server.answer("viewConfirm", "{\"code\":0,\"Data\":{\"ViewTjResultState\":0,\"IsConfirm\":true}}");
        server.answer("TjGroup/GetGroupTjList", "{\"Status\":1,\"code\":0,\"Data\":[" + ENTRY.replace("\"Status\":0", "\"Status\":1") + "]}");
        buy.performClick();
        server.settle();

        String confirm = server.find("viewConfirm");
        // productId is the group id 7 from GetGroup, not the tip's ProductId "101"; webServiceId
        // is the tip's MessageId 555.
        assertTrue(confirm, confirm.contains("productId=7") && confirm.contains("webServiceId=555"));
        View bought = list(activity).findViewHolderForAdapterPosition(1).itemView;
        // Once bought, the tip shows its Content with a suffix appended, and buy_six_img becomes
        // visible.
        assertEquals("主胜 仅供参考", ((TextView) bought.findViewById(R.id.tv_finacial_anaylsis)).getText().toString());
        assertEquals(View.VISIBLE, bought.findViewById(R.id.buy_six_img).getVisibility());
    }
}
