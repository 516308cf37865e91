/*
 * Checks the video column list both inside the home screen and hosted alone. The first test
 * answers the tab list and the video list, and lets the home screen pick its start tab from the
 * server's index. It then lays the list out so rows bind, and traces a tap to the detail screen it
 * starts. The second test checks the empty-page message.
 */
package com.lansator.bst.biz.homepage.video;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.home.HomePageParentFragment;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Video columns (home video tab: paged video list, a video opens its page).
@RunWith(RobolectricTestRunner.class)
public class ColumnListFragmentTest {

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
    public void videosAreListedInRowsAndOpenTheirPage() throws Exception {
        // Only the first video lacks displaymodel 11; the next two share it and, per the count
        // below, fill a single row.
        server.answer("a=getVideoList", "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":[{\"id\":\"v1\",\"title\":\"精彩扑救\"},"
                + "{\"id\":\"v2\",\"displaymodel\":\"11\"},{\"id\":\"v3\",\"displaymodel\":\"11\"}]}}");
        // the home top tabs as the server lists them: its start tab (idx 1) is the video tab (id 49)
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"idx\":\"1\",\"has_more\":true,\"list\":["
                + "{\"id\":\"20\",\"title\":\"推荐\"},{\"id\":\"49\",\"title\":\"视频\"}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        View tabs = fragment(home, HomePageParentFragment.class).getView();
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.view_pager)).getCurrentItem());
        // the list has more tabs: the tab editor's entry shows
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.chat_room_tv).getVisibility());
        ColumnListFragment videos = fragment(home, ColumnListFragment.class);
        // A request carrying num=8 must have been sent by the time the video tab is showing.
        assertNotNull(server.find("num=8"));

        RecyclerView list = (RecyclerView) videos.getView().findViewById(R.id.list_rv);
        // one big video, a row of two, the load-more footer
        assertEquals(3, list.getAdapter().getItemCount());
        // RecyclerView binds no view holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition would return null; 720 by 4000 leaves room for all
        // three items.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("精彩扑救", ((TextView) first.findViewById(R.id.bottom_title_tv)).getText().toString());
        first.performClick();
        // getNextStartedActivity also removes the intent, so each started screen can be read only
        // once.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HotNewsDetailActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void anEmptyFirstPageShowsTheNoDataView() throws Exception {
        server.answer("a=getVideoList", "{\"code\":0,\"Data\":{\"list\":[]}}");
        // The fragment is hosted without the home screen, and the answer has no hasNext, so an
        // empty first page must show the no-data text.
        ColumnListFragment videos = LocalServer.host(new ColumnListFragment());
        server.settle();
        assertEquals("暂无数据", ((TextView) videos.getView().findViewById(R.id.default_load_error_text)).getText().toString());
    }
}
