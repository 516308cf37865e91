/*
 * Robolectric tests for the partner screens, fed by the getIndex reply set in setUp, with member
 * 42 logged in. Each way to earn is a row with a button: the type 1 entry with share data opens a
 * ShareFragment, and the type 2 entry starts PartnerTjShareListActivity. Recreating the activity
 * must leave exactly one PartnerIndexFragment. An empty tip-share list links back to
 * PartnerIndexActivity. A group's member heads must span the full width of their container.
 */
package com.lansator.bst.biz.user.partner;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.user.partner.tjShare.PartnerTjShareListActivity;
import com.lansator.bst.widget.groupBuy.GroupBuyHeadContainer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Partner programme (ways to earn: share a tip, list of tips to share).
@RunWith(RobolectricTestRunner.class)
public class PartnerIndexActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        // The two earn entries become rows 3 and 5 of the list, following the layout noted in the
        // first test.
        server.install().answer("api/partner/getIndex", "{\"code\":0,\"Data\":{\"user\":{\"name\":\"球迷甲\"},\"earn\":["
                + "{\"title\":\"分享赚现金\",\"btnName\":\"去分享\",\"type\":\"1\",\"share\":{\"title\":\"今日推介\",\"url\":\"https://m.example/s\"}},"
                + "{\"title\":\"推介分成\",\"btnName\":\"去看看\",\"type\":\"2\"}]}}");
        server.login("{\"MemberId\":\"42\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void eachWayToEarnOpensItsAction() throws Exception {
        // The activity is built only after the reply and login from setUp are in place, so its
        // first load already sees both.
        PartnerIndexActivity page = Robolectric.buildActivity(PartnerIndexActivity.class).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.list_rv);
        // The list is measured 3000 px tall so that all eight rows are laid out and can be reached
        // by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        // user, title, divider, earn, spacer, earn, spacer, bottom spacer
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 3 is the first earn row, after the user, title and divider rows.
        View share = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("分享赚现金", ((TextView) share.findViewById(R.id.title_tv)).getText().toString());

        share.findViewById(R.id.share_tv).performClick();
        server.settle();
        Fragment partner = page.getSupportFragmentManager().getFragments().get(0);
        // The share sheet is added to the child fragment manager of the activity's first fragment
        // under the empty string tag, so it is looked up there and not in the activity's own
        // manager.
        assertTrue(partner.getChildFragmentManager().findFragmentByTag("") instanceof ShareFragment);

        // Position 5, after the spacer, is the type 2 entry. Its button starts
        // PartnerTjShareListActivity directly, so no settle is needed before the check.
        list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.share_tv).performClick();
        assertEquals(PartnerTjShareListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningTheScreenKeepsOneList() throws Exception {
        ActivityController<PartnerIndexActivity> controller = Robolectric.buildActivity(PartnerIndexActivity.class).setup();
        server.settle();

        // recreate runs the destroy and create cycle that a rotation would. Restored fragments
        // come back with the new activity, so a count above 1 means another fragment was added on
        // top of the restored one.
        controller.recreate();
        server.settle();
        int lists = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PartnerIndexFragment) lists++;
        }
        assertEquals(1, lists);
    }

    @Test
    public void anEmptyShareListLeadsToThePartnerScreen() throws Exception {
        // An empty list puts the screen into its empty state, whose coupon_share_tv button leads
        // to PartnerIndexActivity.
        server.answer("api/share/getTjShare", "{\"code\":0,\"Data\":{\"list\":[]}}");
        PartnerTjShareListActivity list = Robolectric.buildActivity(PartnerTjShareListActivity.class).setup().get();
        server.settle();
        list.findViewById(R.id.coupon_share_tv).performClick();
        assertEquals(PartnerIndexActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGroupsHeadsSpreadFromLeftToRightEdge() throws Exception {
        // This reply is registered after setUp's reply for the same path, and the test relies on
        // this later one being served. It holds one merge entry with two heads.
        server.answer("api/partner/getIndex", "{\"code\":0,\"Data\":{\"group\":{\"title\":\"拼团\",\"merge\":["
                + "{\"need_more\":\"1\",\"price\":\"9\",\"items\":[{\"head\":\"https://img.example/a\"},{\"head\":\"https://img.example/b\"}]}]}}}");
        PartnerIndexActivity page = Robolectric.buildActivity(PartnerIndexActivity.class).setup().get();
        server.settle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.list_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        // title, divider, group, the group's merge row, bottom spacer
        GroupBuyHeadContainer heads = (GroupBuyHeadContainer) list.findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.head_container);
        // With two heads, the first must start at x 0 and the second must end at the container's
        // own width.
        assertEquals(0, heads.getChildAt(0).getLeft());
        assertEquals(heads.getWidth(), heads.getChildAt(1).getRight());
    }
}
