/*
 * Loads one week-hot-spots day (周六) with no experts and four matches, the third of which has a
 * very long pairing. It lays the RecyclerView out at 720 by 4000 pixels and checks that this third
 * cell of the day's match GridLayout ends inside the grid's height. NATIVE graphics give the text
 * real widths, so the long pairing actually wraps over several lines.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.GridLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

// This week's hot spots: a row per day with its experts and matches in two-column grids
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a long pairing wraps
public class WeekHotSpotActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aDaysLongestMatchColumnIsShownWhole() throws Exception {
        // This pairing is far wider than half of a 720-pixel list, so it must wrap onto several
        // lines.
        String longPairing = "布莱顿和霍夫阿尔比恩足球俱乐部 VS 沃尔弗汉普顿流浪者足球俱乐部，本场为英格兰足球超级联赛第三十八轮的最后一场比赛";
        server.answer("Product/GetWeekHotSpots", "{\"code\":0,\"Data\":{\"title\":\"本周热点\",\"content\":\"五场焦点战\","
                + "\"everyDayHotSpots\":[{\"dayOfWeek\":\"周六\",\"matchAnalysis\":\"主队占优\",\"productIds\":\"1\",\"expertList\":[],"
                + "\"matchList\":[{\"matchTime\":\"19:30\",\"league\":\"英超\",\"matchAgainst\":\"曼联 VS 切尔西\"},"
                + "{\"matchTime\":\"22:00\",\"league\":\"英超\",\"matchAgainst\":\"阿森纳 VS 热刺\"},"
                + "{\"matchTime\":\"22:00\",\"league\":\"英超\",\"matchAgainst\":\"" + longPairing + "\"},"
                + "{\"matchTime\":\"23:00\",\"league\":\"英超\",\"matchAgainst\":\"利物浦 VS 埃弗顿\"}]}]}}");
        WeekHotSpotActivity page = Robolectric.buildActivity(WeekHotSpotActivity.class).setup().get();
        server.settle();

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        // Robolectric does not run a layout pass by itself. An exact measure and layout give every
        // row real bounds before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // The test reads adapter position 1 as the 周六 row and takes the match grid from its item
        // view.
        GridLayout matches = (GridLayout) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.match_grid_layout);
        // Child index 2 is the third match, the one with the long pairing.
        View longest = matches.getChildAt(2);
        // The cell's bottom is in the grid's own coordinates, so it must not exceed the grid's
        // height. The failure message shows both numbers.
        assertTrue(longest.getBottom() + " > " + matches.getHeight(), longest.getBottom() <= matches.getHeight());
    }
}
