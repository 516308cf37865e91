/*
 * Checks the best-financial page, which loads UserCenter/GetBestFinancial and fills two
 * RecyclerViews from its assistant and activity arrays. Tapping an assistant entry starts a screen
 * for a result; here id 3 opens WeekHotSpotActivity. Tapping an activity entry starts
 * CommonWebActivity with the entry's url. With no answer registered the load fails, and error_tv
 * shows 网络异常; tapping it reloads.
 */
package com.lansator.sportsapp.biz.homemenupage.financial;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.financial.ui.WeekHotSpotActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Best financial plan (assistant and activity entries open their screens).
@RunWith(RobolectricTestRunner.class)
public class BestFinancialActivityTest {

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
     * Measures and lays out the list at 720×800 so view holders exist. The position must fall
     * inside that visible area, or the holder is null.
     */
    private static View cell(BestFinancialActivity page, int listId, int position) {
        RecyclerView list = (RecyclerView) page.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void entriesOpenTheirScreenOrLink() throws Exception {
        // Assistant entries are ids 1 and 3, and there is one activity entry, id 9, with a url.
        server.answer("UserCenter/GetBestFinancial", "{\"code\":0,\"Data\":{\"assistant\":[{\"id\":\"1\",\"name\":\"理财报道\",\"num\":\"0\"},"
                + "{\"id\":\"3\",\"name\":\"本周热点\",\"num\":\"2\"}],\"activity\":[{\"id\":\"9\",\"name\":\"充值活动\",\"num\":\"0\","
                + "\"url\":\"https://m.example/act\"}]}}");
        BestFinancialActivity page = Robolectric.buildActivity(BestFinancialActivity.class).setup().get();
        server.settle();

        // Position 1 in the assistant list is id 3, 本周热点.
        View hot = cell(page, R.id.assistant_recycler_view, 1);
        assertEquals("本周热点", ((TextView) hot.findViewById(R.id.item_name_tv)).getText().toString());
        hot.performClick();
        // The page starts these screens for a result, so they are read with
        // getNextStartedActivityForResult.
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(WeekHotSpotActivity.class.getName(), next.getComponent().getClassName());

        cell(page, R.id.activity_recycler_view, 0).performClick();
        next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        // The entry's url is passed unchanged under "url".
        assertEquals("https://m.example/act", next.getStringExtra("url"));
    }

    @Test
    public void aFailedLoadShowsANetworkErrorThatRetries() throws Exception {
        // No answer is registered yet, so the first load fails.
        BestFinancialActivity page = Robolectric.buildActivity(BestFinancialActivity.class).setup().get();
        server.settle();
        TextView error = (TextView) page.findViewById(R.id.error_tv);
        assertEquals("网络异常", error.getText().toString());

        // The answer is registered before the retry tap. It has one assistant entry and no
        // activity array.
        server.answer("UserCenter/GetBestFinancial", "{\"code\":0,\"Data\":{\"assistant\":[{\"id\":\"2\",\"name\":\"产品推荐\",\"num\":\"0\"}]}}");
        error.performClick();
        server.settle();
        // The retry filled the list with exactly that one entry.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.assistant_recycler_view)).getAdapter().getItemCount());
    }
}
