/*
 * Exercises the World Cup hub. The tab list from the server decides which pages the pager holds,
 * and the index page shows columns and articles. A column opens a module activity, and the
 * schedule page stays on its error view when no tags have loaded. The failure tests reach their
 * error states by answering nothing for the first request. layOut and shows let the tests read
 * text from RecyclerViews, which bind rows only after layout.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.worldCup.analysis.AnalysisTabFragment;
import com.lansator.bst.biz.worldCup.data.schedule.WorldCupDataScheduleFragment;
import com.lansator.bst.biz.worldCup.team.TeamFragment;
import com.lansator.bstapplib.R;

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

// World Cup hub (tabs from the server, index columns, team module).
@RunWith(RobolectricTestRunner.class)
public class WorldCupTabFragmentTest {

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
     * Gives a view a fixed size of 720 by 1600 so a RecyclerView inside it binds its visible rows.
     * The index list and its nested column list each need their own pass.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1600);
    }

    @Test
    public void aColumnOfTheIndexOpensItsModule() throws Exception {
        // Answers the tab list, the index and the group match list; answer returns the server, so
        // the calls chain.
        server.answer("api/product/getAsiaTab", "{\"code\":0,\"Data\":{\"list\":[{\"type\":\"1\"},{\"type\":\"9\"}]}}")
                .answer("getWorldCupIndex", "{\"code\":0,\"Data\":{\"column\":[{\"type\":\"2\",\"title\":\"球队\"},"
                        + "{\"type\":\"1\",\"title\":\"活动\"}]}}")
                .answer("match/GetGroupMatch.mvc", "{\"code\":0,\"Data\":[{\"group\":\"A\",\"team\":[{\"id\":\"7\",\"name\":\"俄罗斯\"}]}]}");
        WorldCupTabFragment hub = LocalServer.host(new WorldCupTabFragment());
        server.settle();
        // an unknown tab type is skipped
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) hub.getView().findViewById(R.id.content_vp);
        // Of the two tabs answered, only the type 1 tab gets a page.
        assertEquals(1, pages.getAdapter().getCount());

        // The first child fragment of the hub is the index page for the type 1 tab.
        WorldCupFragment index = (WorldCupFragment) hub.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) index.getView().findViewById(R.id.list_rv);
        layOut(list);
        // The columns are a RecyclerView nested in the index's first row. They can be found and
        // laid out only after the outer list has bound that row.
        RecyclerView columns = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.column_rv);
        layOut(columns);
        View team = columns.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("球队", ((TextView) team.findViewById(R.id.title_tv)).getText().toString());
        // The first column is the one with type 2, as its title shows, and tapping it starts the
        // module activity.
        team.performClick();

        // The intent from the click is replayed into a newly built module activity, as the
        // platform would start it.
        Intent module = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WorldCupModuleActivity teams = Robolectric.buildActivity(WorldCupModuleActivity.class, module).setup().get();
        server.settle();
        // A type 2 column leads the module to place a TeamFragment in its container, and that
        // fragment lists the groups from the match answer.
        assertTrue(teams.getSupportFragmentManager().findFragmentById(R.id.container_layout) instanceof TeamFragment);
        RecyclerView groups = (RecyclerView) teams.findViewById(R.id.list_rv);
        layOut(groups);
        // Group A from the answer is expected to appear as the group label with its suffix.
        assertTrue(shows(groups, "A组"));
    }

    @Test
    public void aFailedTabListShowsTheRetryView() throws Exception {
        // No tab list is answered here, so the first load fails and the hub shows its error view.
        WorldCupTabFragment hub = LocalServer.host(new WorldCupTabFragment());
        server.settle();
        View retry = hub.getView().findViewById(R.id.default_load_error_text);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The answer is added only after the failure. The retry click then loads a type 3 tab,
        // which becomes an analysis page.
        server.answer("api/product/getAsiaTab", "{\"code\":0,\"Data\":{\"list\":[{\"type\":\"3\"}]}}");
        retry.performClick();
        server.settle();
        assertTrue(hub.getChildFragmentManager().getFragments().get(0) instanceof AnalysisTabFragment);
    }

    @Test
    public void anArticleWithoutATypeNameShowsItsTitleInTheIndex() throws Exception {
        // The only article has a title and a display model but no type name field.
        server.answer("api/product/getAsiaTab", "{\"code\":0,\"Data\":{\"list\":[{\"type\":\"1\"}]}}")
                .answer("getWorldCupIndex", "{\"code\":0,\"Data\":{\"dk\":{\"title\":\"独家\",\"list\":["
                        + "{\"news_id\":\"n1\",\"title\":\"赛前分析\",\"displaymodel\":\"11\"}]}}}");
        WorldCupTabFragment hub = LocalServer.host(new WorldCupTabFragment());
        server.settle();
        WorldCupFragment index = (WorldCupFragment) hub.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) index.getView().findViewById(R.id.list_rv);
        layOut(list);
        assertTrue(shows(list, "赛前分析"));
    }

    @Test
    public void nextBeforeTheScheduleTagsLoadKeepsTheScreen() throws Exception {
        // Nothing is answered for the schedule, so its tags never load.
        WorldCupDataScheduleFragment schedule = LocalServer.host(new WorldCupDataScheduleFragment());
        server.settle();
        // Pressing next with no tags must leave the error view showing, not move on or throw.
        schedule.getView().findViewById(R.id.next_tv).performClick();
        assertEquals(View.VISIBLE, schedule.getView().findViewById(R.id.default_load_error_text).getVisibility());
    }

    /**
     * Searches a view tree depth-first for a TextView whose text equals the given text exactly. It
     * returns false when no view matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
