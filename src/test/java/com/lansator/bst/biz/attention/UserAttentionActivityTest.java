/*
 * Covers two follow screens for member 42 against a local fake server. The first is the
 * followed-experts list, whose row opens a profile and whose cancel button unfollows and
 * refetches. The second is the follow-settings screen, whose third tab shows product confirm
 * switches that write back on change, or stops its refresh header when the list is refused. Each
 * test registers answers, drives views directly, calls settle, then checks recorded requests or
 * view state.
 */
package com.lansator.bst.biz.attention;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.ab.view.pullview.AbPullExpandableListView;
import com.ab.view.sliding.AbSlidingTabView;
import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.BstAttentionSettingsActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.BstReferralSettingFragment;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// My follows and follow settings.
@RunWith(RobolectricTestRunner.class)
public class UserAttentionActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "42", 0);
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void followedExpertsAreListedOpenTheirProfileAndCanBeUnfollowed() throws Exception {
        // One followed expert, id 77, which the cancel request must name later.
        server.answer("Expert/GetMyAttentionList", "{\"code\":0,\"Data\":{\"list\":[{\"expertId\":\"77\",\"expertName\":\"王五\"}]}}");
        UserAttentionActivity activity = Robolectric.buildActivity(UserAttentionActivity.class).setup().get();
        server.settle();
        // The list request is sent as the signed-in member.
        assertTrue(server.find("GetMyAttentionList").contains("memberId=42"));

        NewExpertAttentionFragment experts = null;
        // The experts fragment sits inside the child manager of the first top-level fragment; if
        // several match, the last one found wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof NewExpertAttentionFragment) {
                experts = (NewExpertAttentionFragment) f;
            }
        }
        RecyclerView list = (RecyclerView) experts.getView().findViewById(R.id.e_expert_attention);
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView is measured and laid out by hand so it creates holders; without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.expert_attention_view).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), profile.getComponent().getClassName());

        // Both answers are queued before the click: the unfollow succeeds and the refetch returns
        // an empty list.
        server.answer("Expert/SetAttention", "{\"Status\":1}");
        server.answer("Expert/GetMyAttentionList", "{\"code\":0,\"Data\":{\"list\":[]}}");
        row.findViewById(R.id.expert_cancel_tv).performClick();
        server.settle();
        String cancel = server.find("Expert/SetAttention");
        // type=0 is what the unfollow must send, together with expert 77.
        assertTrue(cancel, cancel.contains("type=0") && cancel.contains("expertId=77"));
        // the list is fetched again and, now empty, shows the empty state
        int fetches = 0;
        for (String r : server.requests) {
            fetches += r.contains("GetMyAttentionList") ? 1 : 0;
        }
        // Two fetches are expected: the one on opening and the one after unfollowing.
        assertEquals(2, fetches);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theBrowseChargeTabWritesTheConfirmSetting() throws Exception {
        // Product 101 starts with CustomIsComfirm "1|1,2|1", which the first child row is expected
        // to show as radio1 checked.
        server.answer("Product/GetProductSetInfoV620", "{\"Status\":1,\"Data\":[{\"Title\":\"我的套餐\",\"ListProuct\":["
                + "{\"ProductId\":101,\"ProductName\":\"张三\",\"Rank\":3,\"CustomIsComfirm\":\"1|1,2|1\",\"CustomLeague\":\"1|0,2|0\"}]}]}");
        server.answer("Product/UpdateConfig", "{\"Status\":1}");
        BstAttentionSettingsActivity settings = Robolectric.buildActivity(BstAttentionSettingsActivity.class).setup().get();
        AbSlidingTabView tabs = (AbSlidingTabView) settings.findViewById(R.id.mTopTabView);
        // Selects the third tab; settle then lets its list request finish.
        tabs.getViewPager().setCurrentItem(2);
        server.settle();

        BstReferralSettingFragment browse = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            // The settings activity's manager may hold more than one BstReferralSettingFragment;
            // getUserVisibleHint picks the one on the selected tab.
            if (f instanceof BstReferralSettingFragment && f.getUserVisibleHint()) {
                browse = (BstReferralSettingFragment) f;
            }
        }
        ExpandableListAdapter adapter = ((ExpandableListView) browse.getView().findViewById(R.id.lv_referralmegset))
                .getExpandableListAdapter();
        // getChildView with a null convert view builds row 0 of group 0 fresh, parented by a
        // throwaway FrameLayout.
        View child = adapter.getChildView(0, 0, true, null, new FrameLayout(settings));
        assertTrue(((RadioButton) child.findViewById(R.id.radio1)).isChecked());
        child.findViewById(R.id.radio2).performClick();
        server.settle();

        String update = server.find("Product/UpdateConfig");
        // %7C is the encoded '|', so the update must carry isConfirm=1|0: clicking radio2 changed
        // the first entry from 1|1 to 1|0.
        assertTrue(update, update.contains("productId=101") && update.contains("isConfirm=1%7C0"));
    }

    @Test
    public void aRefusedSettingsListStopsTheRefreshHeader() throws Exception {
        // The list request is refused with Status 0.
        server.answer("Product/GetProductSetInfoV620", "{\"Status\":0,\"Msg\":\"暂无产品\"}");
        BstAttentionSettingsActivity settings = Robolectric.buildActivity(BstAttentionSettingsActivity.class).setup().get();
        ((AbSlidingTabView) settings.findViewById(R.id.mTopTabView)).getViewPager().setCurrentItem(2);
        server.settle();

        BstReferralSettingFragment browse = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof BstReferralSettingFragment && f.getUserVisibleHint()) {
                browse = (BstReferralSettingFragment) f;
            }
        }
        assertNotNull(server.find("Product/GetProductSetInfoV620"));
        View header = ((AbPullExpandableListView) browse.getView().findViewById(R.id.lv_referralmegset)).getHeaderView();
        // A null from ScreenProbe.shown means the header no longer shows the refreshing text after
        // the refusal.
        assertNull(ScreenProbe.shown(header, "正在刷新..."));
    }
}
