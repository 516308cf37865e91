/*
 * Checks the master index screen hosted on its own. One answer fills the news ticker, the ranking
 * entry and the master list, and a second answers the match list in a child fragment. Each visible
 * part is then tapped, and the screen it starts is read back in order.
 */
package com.lansator.bst.biz.master;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.master.match.MasterMatchDetailActivity;
import com.lansator.bst.biz.master.match.MasterMatchListFragment;
import com.lansator.bst.biz.master.rank.MasterRankActivity;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Master predictions (达人预测: rankings, masters, matches they predict).
@RunWith(RobolectricTestRunner.class)
public class MasterIndexFragmentTest {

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
     * Measures and lays out the list on every call, so it also works after a scroll; without
     * layout, the view holder at that position would be null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads and removes the next started intent, so each call sees only the screen started since
     * the last one.
     */
    private static String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theIndexShowsRankingsMastersAndMatchesThatOpenTheirScreens() throws Exception {
        server.answer("niu/getMasterIndex", "{\"code\":0,\"Data\":{\"roll_news\":[\"王五 7连红\",\"赵六 命中\"],"
                + "\"red_rank\":[{\"id\":1,\"name\":\"王五\",\"rank\":1}],"
                + "\"master\":[{\"id\":\"m8\",\"name\":\"赵六\",\"desc\":\"英超达人\"}]}}");
        server.answer("niu/getMasterMatch", "{\"code\":0,\"Data\":[{\"match_id\":\"9001\",\"h_team\":\"曼联\",\"a_team\":\"切尔西\"}]}");
        MasterIndexFragment index = LocalServer.host(new MasterIndexFragment());
        server.settle();
        View root = index.getView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.roll_ll).getVisibility());
        // The answer carries no win data, and that block must stay hidden.
        assertEquals(View.GONE, root.findViewById(R.id.win_ll).getVisibility());
        RecyclerView roll = (RecyclerView) root.findViewById(R.id.roll_rv);
        // The ticker reports Integer.MAX_VALUE items so it can page on endlessly.
        assertEquals(Integer.MAX_VALUE, roll.getAdapter().getItemCount());
        // the news ticker pages through the two items endlessly
        roll.scrollToPosition(3);
        // Position 3 of two items wraps to 3 % 2 = 1, the second news line.
        assertEquals("赵六 命中", ((TextView) row(roll, 3)).getText().toString());

        root.findViewById(R.id.red_ll).performClick();
        assertEquals(MasterRankActivity.class.getName(), next());
        // Settles the server before the next taps, so any request pending from the ranking tap is
        // answered first.
        server.settle();

        row((RecyclerView) root.findViewById(R.id.master_rv), 0).performClick();
        Intent user = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MasterUserActivity.class.getName(), user.getComponent().getClassName());

        // The first child fragment must be the match list, filled from the second answer.
        Fragment matches = index.getChildFragmentManager().getFragments().get(0);
        assertEquals(MasterMatchListFragment.class, matches.getClass());
        View match = row((RecyclerView) matches.getView().findViewById(R.id.list_rv), 0);
        assertEquals("曼联", ((TextView) match.findViewById(R.id.home_team_tv)).getText().toString());
        // The click target is item_ll inside the row, not the row itself.
        match.findViewById(R.id.item_ll).performClick();
        assertEquals(MasterMatchDetailActivity.class.getName(), next());
    }
}
