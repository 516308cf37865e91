/*
 * Drives the odds-company settings screen under Robolectric against a LocalServer that replays
 * canned answers keyed by request path. Each test opens the screen for a date and lets the server
 * settle so the company list arrives. It then lays out a grid to reach its cells, presses back,
 * and checks what was posted on the EventBus. The test instance is subscribed to MatchOddsEvBus
 * between setUp and tearDown and collects every posted event in chosen. tearDown puts the static
 * AppConfig.requestCode back to 1 so the value one test writes does not reach another.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.SplashActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.evbus.MatchOddsEvBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// Language and odds-company preferences (odds company, route 3200).
@RunWith(RobolectricTestRunner.class)
public class OddsCompanySettingActivityTest {

    private final LocalServer server = new LocalServer();
    /**
     * Events in the order EventBus delivered them; a test expects at most one per back press.
     */
    private final List<MatchOddsEvBus> chosen = new ArrayList<>();

    /**
     * EventBus calls this only while the instance is registered, that is between setUp and
     * tearDown.
     */
    @Subscribe
    public void onOdds(MatchOddsEvBus event) {
        chosen.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Installed before any activity is built, because open() builds the screen and its first
        // request must reach the canned server.
        server.install();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.uninstall();
        AppConfig.requestCode = 1;
    }

    private OddsCompanySettingActivity open() throws Exception {
        // The date "2024-05-01" given to newIntent is the date the first test's answer key carries
        // as a query parameter, so the two must change together.
        OddsCompanySettingActivity settings = Robolectric.buildActivity(OddsCompanySettingActivity.class,
                OddsCompanySettingActivity.newIntent(RuntimeEnvironment.getApplication(), "2024-05-01")).setup().get();
        server.settle();
        return settings;
    }

    /**
     * RecyclerView creates view holders only after a measure and a layout pass, so the list is
     * forced to an exact 720x1000 before findViewHolderForAdapterPosition; without it the lookup
     * returns null and itemView throws.
     */
    private View cell(OddsCompanySettingActivity settings, int listId, int position) {
        RecyclerView list = (RecyclerView) settings.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aHotCompanyIsSelectedInBothGridsAndHandedBackOnLeaving() throws Exception {
        // The hot list holds only company 7, while the full list holds 3 and then 7. That order
        // puts company 7 at grid position 1, which is the cell the selection check below inspects.
        server.answer("match/FindOddsCompanyList.mvc?date=2024-05-01", "{\"Status\":1,\"Data\":{"
                + "\"hot\":[{\"id\":7,\"name\":\"澳门\"}],"
                + "\"all\":[{\"id\":3,\"name\":\"皇冠\"},{\"id\":7,\"name\":\"澳门\"}]}}");
        OddsCompanySettingActivity settings = open();
        TextView hot = (TextView) cell(settings, R.id.hot_oddscompany, 0).findViewById(R.id.btn_hot_item);
        assertEquals("澳门", hot.getText().toString());

        // Tapping the hot cell must select the same company in the full grid: position 1 (id 7)
        // becomes selected and position 0 (id 3) stays unselected.
        hot.performClick();
        assertTrue(cell(settings, R.id.gv_oddscompany, 1).findViewById(R.id.btn_item).isSelected());
        assertTrue(!cell(settings, R.id.gv_oddscompany, 0).findViewById(R.id.btn_item).isSelected());

        // Back hands the choice to the caller as exactly one event, with the id as the string "7"
        // and the name, and the screen finishes.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, chosen.size());
        assertEquals("7", chosen.get(0).getCid());
        assertEquals("澳门", chosen.get(0).getName());
        assertTrue(settings.isFinishing());
        // the next start takes it as the default company
        AppConfig.requestCode = 1;
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(7, AppConfig.requestCode);
    }

    @Test
    public void leavingWithoutAChoiceOrListChangesNothing() throws Exception {
        // No answer is registered here, so the list request gets nothing usable and the grid stays
        // at zero items.
        OddsCompanySettingActivity settings = open();
        assertEquals(0, ((RecyclerView) settings.findViewById(R.id.gv_oddscompany)).getAdapter().getItemCount());

        // With nothing chosen, back posts no event but still finishes the screen.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(chosen.isEmpty());
        assertTrue(settings.isFinishing());
    }
}
