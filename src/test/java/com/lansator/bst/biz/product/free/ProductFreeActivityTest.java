/*
 * Checks the two ways ProductFreeActivity opens, each built through createIntent with a tab
 * constant and fed canned JSON through LocalServer. In free-plan mode the tab strip is hidden, the
 * single tip sits one row below the top of the list, and tapping it starts AnalysisDetailActivity
 * with the tip's id and a free flag. In bargain mode, with the stored IsShowData switch on, both
 * tabs show, the second is selected and the bargain index is requested. The server is installed
 * before and removed after every test, so canned answers and recorded requests never carry over.
 */
package com.lansator.bst.biz.product.free;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.free.a.BargainTabFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.util.PreferenceStore;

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

// Free tips and bargain (免费推介, 一起砍价).
@RunWith(RobolectricTestRunner.class)
public class ProductFreeActivityTest {

    /**
     * JUnit builds a fresh instance for every test method, so each test gets its own server with
     * no answers or requests left from another test.
     */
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
    public void freeTipsAreListedAndOpenTheirAnalysisAsFree() throws Exception {
        // Only the free list is answered: one tip with id 900, which the click assertions below
        // expect to see passed on.
        server.answer("free/getListV2", "{\"code\":0,\"Data\":{\"free\":{\"desc\":\"每日免费\",\"list\":["
                + "{\"id\":\"900\",\"title\":\"曼联vs切尔西\",\"expertName\":\"王五\",\"price\":\"0\",\"status\":\"0\"}]}}}");
        ProductFreeActivity activity = Robolectric.buildActivity(ProductFreeActivity.class,
                ProductFreeActivity.createIntent(RuntimeEnvironment.getApplication(), ProductFreeActivity.TAB_FREE_PLAN)).setup().get();
        // Settling after setup lets the list reply reach the views before anything is checked.
        server.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.tab_strip).getVisibility());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_rv);
        // The list holds one item more than the tips in the reply, so the only tip is at adapter
        // position 1, not 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View tip = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("曼联vs切尔西", ((TextView) tip.findViewById(R.id.title_tv)).getText().toString());
        tip.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnalysisDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900", next.getStringExtra(AnalysisDetailActivity.EXTRA_ID));
        // The free flag must arrive as 1; the default 0 given here would mean the extra was never
        // set.
        assertEquals(1, next.getIntExtra(AnalysisDetailActivity.EXTRA_FREE, 0));
    }

    @Test
    public void theBargainTabShowsOnlyWhenTheServerSwitchesItOn() throws Exception {
        // The switch is saved before the activity is built, so it is already stored when the
        // screen decides whether to show the bargain tab.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication())
                .save(JsonHelper.fromJson("{\"bargin\":true}", IsShowData.class));
        server.answer("fission/getIndex", "{\"code\":0,\"Data\":{\"bargain\":[{\"id\":\"901\",\"title\":\"砍价推介\",\"status\":\"0\"}]}}");
        ProductFreeActivity activity = Robolectric.buildActivity(ProductFreeActivity.class,
                ProductFreeActivity.createIntent(RuntimeEnvironment.getApplication(), ProductFreeActivity.TAB_BARGAIN)).setup().get();
        server.settle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_strip).getVisibility());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.content_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // TAB_BARGAIN in the intent must select page index 1 of the two pages.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof BargainTabFragment);
        // A non-null find shows the bargain index was actually requested, not only that the tab
        // exists.
        assertTrue(server.find("fission/getIndex") != null);
    }
}
