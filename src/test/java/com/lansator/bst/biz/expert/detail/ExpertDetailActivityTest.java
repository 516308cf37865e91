/*
 * Exercises the expert profile screen and the expert ranking list against a LocalServer. open
 * queues the getDetailV8 answer for expert 77, starts ExpertDetailActivity and settles, and each
 * profile test builds on it. One profile test follows the expert and checks the SetAttention
 * request, one pulls the refresh layout down and counts detail loads, and one gets a refused
 * follow. The ranking test signs in first, then digs from ExpertRankActivity through the visible
 * kind fragment into its child list. tearDown signs out before removing the server so no member
 * carries over into the next test.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bst.biz.product.rank.list.ExpertRankAllFragment;
import com.lansator.bst.biz.product.rank.list.ExpertRankKindFragment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// Expert profile, follow, ranking.
@RunWith(RobolectricTestRunner.class)
public class ExpertDetailActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    private ExpertDetailActivity open() throws Exception {
        server.answer("expert/getDetailV8", "{\"code\":0,\"Data\":{\"expert\":{\"expertId\":\"77\",\"expertName\":\"王五\","
                + "\"summary\":\"专注英超\",\"isAttention\":false}}}");
        ExpertDetailActivity detail = Robolectric.buildActivity(ExpertDetailActivity.class,
                ExpertDetailActivity.start(RuntimeEnvironment.getApplication(), "77")).setup().get();
        server.settle();
        return detail;
    }

    @Test
    public void profileShowsTheExpertAndFollowingIsConfirmedByTheServer() throws Exception {
        ExpertDetailActivity detail = open();
        // The detail request must carry the id that was passed to start.
        assertTrue(server.find("getDetailV8").contains("expertId=77"));
        assertEquals("王五", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("专注英超", ((TextView) detail.findViewById(R.id.summary_tv)).getText().toString());

        server.answer("Expert/SetAttention", "{\"code\":0}");
        View follow = detail.findViewById(R.id.attention_tv);
        follow.performClick();
        server.settle();
        String request = server.find("Expert/SetAttention");
        // type=1 marks a follow of expert 77. The button turns selected after the code 0 answer,
        // and the refused-follow test shows that it stays unselected on code 1.
        assertTrue(request, request.contains("type=1") && request.contains("expertId=77"));
        assertTrue(follow.isSelected());
    }

    @Test
    public void pullingDownOnTheProfileTextLoadsTheProfileAgain() throws Exception {
        ExpertDetailActivity detail = open();
        View refresh = detail.findViewById(R.id.refresh_layout);
        View name = detail.findViewById(R.id.name_tv); // plain text: the touch falls through to the refresh layout
        int[] at = new int[2];
        int[] origin = new int[2];
        name.getLocationInWindow(at);
        refresh.getLocationInWindow(origin);
        // Touch coordinates are relative to the refresh layout, so its window offset is subtracted
        // from the name's. Adding half the width and height aims at the centre of the name.
        float x = at[0] - origin[0] + name.getWidth() / 2f;
        float y = at[1] - origin[1] + name.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Thirty moves of 20 pixels, 10 ms apart, drag 600 pixels downward, which the test relies
        // on to count as a pull that starts a refresh.
        for (int step = 1; step <= 30; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, x, y + step * 20, 0));
        }
        // The up event lands at the end of the drag, y + 600, and releases the pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 310, MotionEvent.ACTION_UP, x, y + 600, 0));
        server.settle();

        int loads = 0;
        for (String r : server.requests) {
            loads += r.contains("getDetailV8") ? 1 : 0;
        }
        // One load comes from open and one from the refresh, which gives 2.
        assertEquals(2, loads);
    }

    @Test
    public void aRefusedFollowLeavesTheExpertUnfollowed() throws Exception {
        ExpertDetailActivity detail = open();
        server.answer("Expert/SetAttention", "{\"code\":1,\"Msg\":\"操作失败\"}");
        View follow = detail.findViewById(R.id.attention_tv);
        follow.performClick();
        server.settle();
        assertNotNull(server.find("Expert/SetAttention"));
        assertFalse(follow.isSelected());
    }

    @Test
    public void rankingListsExpertsAndFollowsOneAfterSignIn() throws Exception {
        // The ranking follow needs a signed-in member, so sign-in comes before the list screen is
        // built.
        SignIn.member(server, "42", 0);
        server.answer("expert/getExpertList", "{\"code\":0,\"Data\":[{\"expert_id\":\"77\",\"expert_name\":\"王五\","
                + "\"winweek\":\"7连红\",\"isAttention\":false},{\"expert_id\":\"78\",\"expert_name\":\"赵六\"}]}");
        server.answer("Expert/SetAttention", "{\"code\":0}");
        ExpertRankActivity rank = Robolectric.buildActivity(ExpertRankActivity.class,
                ExpertRankActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        server.settle();
        // The 1 passed to createIntent is sent as kind=1.
        assertTrue(server.find("getExpertList").contains("kind=1"));

        // Several kind fragments can exist at once, and the one whose user-visible hint is set is
        // the selected tab. If none is visible, kind stays null and the next line throws.
        ExpertRankKindFragment kind = null;
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpertRankKindFragment && f.getUserVisibleHint()) {
                kind = (ExpertRankKindFragment) f;
            }
        }
        // The kind fragment hosts the all-experts list as its first child fragment.
        ExpertRankAllFragment all = (ExpertRankAllFragment) kind.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.list_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // An exact measure and layout make the RecyclerView bind its rows, and a height of 2000 is
        // enough for both experts.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王五", ((TextView) row.findViewById(R.id.expert_name_tv)).getText().toString());
        // after a follow the list is fetched again and shows the server's state
        server.answer("expert/getExpertList", "{\"code\":0,\"Data\":[{\"expert_id\":\"77\",\"expert_name\":\"王五\",\"isAttention\":true}]}");
        // The replacement list answer is queued before the click, so the refetch that follows the
        // follow picks it up.
        row.findViewById(R.id.attention_tv).performClick();
        server.settle();
        assertTrue(server.find("Expert/SetAttention").contains("expertId=77"));
        // The list is laid out again so the rebound row reflects the refetched data.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // Row 0 is now selected because the refetched list says isAttention true.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attention_tv).isSelected());
    }
}
