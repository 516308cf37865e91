/*
 * Checks daily sign-in and the weekly share reward. setUp logs in and answers the sign list with
 * every day of the current month unsigned; todayButton lays out the calendar grid and returns the
 * one cell that has a tag and a click listener, or null. A successful sign-in must toast the
 * server's message and leave no such cell, a refused one must toast the error and keep it, and
 * tapping a weekly share task on UserRewardActivity must claim the week reward by task id and
 * never the day reward.
 */
package com.lansator.bst.biz.sign;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// Daily tasks and sign-in (sign in today from the month calendar).
@RunWith(RobolectricTestRunner.class)
public class NewSignActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // A member must be logged in for the sign list and the sign-in request.
        server.login("{\"MemberId\":\"42\"}");
        // this month's days as the server lists them, none signed yet
        StringBuilder days = new StringBuilder();
        // The real current month sets the day count, for example 31 for a 31-day month, so the
        // list always covers today.
        int count = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            // Days are zero-padded to two digits, so day 5 becomes "05"; only the first entry has
            // no leading comma.
            days.append(day > 1 ? "," : "").append(String.format("{\"Day\":\"%02d\",\"IsSign\":0}", day));
        }
        server.answer("NiuTask/GetEverydaySignList", "{\"code\":0,\"Data\":[" + days + "]}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /** the calendar cell that offers today's sign-in, or null */
    private static View todayButton(NewSignActivity page) {
        RecyclerView grid = (RecyclerView) page.findViewById(R.id.date_recycler_view);
        // The grid is laid out by hand, because otherwise it has no child views to search.
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 700, 1400);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.new_sign_view);
            // A cell that is both tagged and clickable is taken as today's open sign-in; the first
            // match is returned.
            if (cell.getTag() != null && cell.hasOnClickListeners()) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void todayIsSignedFromTheCalendar() throws Exception {
        // The success message is what the toast must show word for word.
        server.answer("NiuTask/InsertUserSign", "{\"code\":0,\"Msg\":\"签到成功，+10积分\",\"Data\":[]}");
        NewSignActivity page = Robolectric.buildActivity(NewSignActivity.class).setup().get();
        server.settle();

        todayButton(page).performClick();
        server.settle();
        assertNotNull(server.find("NiuTask/InsertUserSign"));
        assertEquals("签到成功，+10积分", ShadowToast.getTextOfLatestToast());
        // today now shows as signed and offers no second sign-in
        assertNull(todayButton(page));
    }

    @Test
    public void aShareOnTheWeekTabClaimsTheWeekReward() throws Exception {
        server.answer("api/user/getWeekReward", "{\"code\":0,\"Data\":{\"week_share\":{\"name\":\"每周分享\","
                + "\"task_list\":[{\"id\":\"5\",\"title\":\"分享3次\",\"status\":\"1\"}]}}}");
        // Any path containing ShareReward gets this answer, so a request for either the week or
        // the day reward would succeed; the asserts below tell them apart.
        server.answer("ShareReward", "{\"code\":0}");
        UserRewardActivity page = Robolectric.buildActivity(UserRewardActivity.class).setup().get();
        ((ViewPager) page.findViewById(R.id.content_vp)).setCurrentItem(1);
        server.settle();
        // The week fragment is taken as the second fragment in the activity's manager.
        RecyclerView tasks = (RecyclerView) page.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.share_rv);
        tasks.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        tasks.layout(0, 0, 700, 300);

        tasks.getChildAt(0).findViewById(R.id.icon_iv).performClick();
        server.settle();
        // The week reward is claimed with the task id 5 from the reply.
        assertNotNull(server.find("api/user/getWeekShareReward?id=5"));
        assertNull(server.find("api/user/getDayShareReward"));
    }

    @Test
    public void aRefusedSignInLeavesTodayOpen() throws Exception {
        // A refusal carries its text in errMsg, and that text must be toasted.
        server.answer("NiuTask/InsertUserSign", "{\"code\":3,\"errMsg\":\"今日已签到\"}");
        NewSignActivity page = Robolectric.buildActivity(NewSignActivity.class).setup().get();
        server.settle();
        todayButton(page).performClick();
        server.settle();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        // After a refusal today's cell must still offer the sign-in.
        assertNotNull(todayButton(page));
    }
}
