/*
 * Checks paging on the member's uploads screen, once for the video tab and once for the photo tab.
 * A member is signed in and the server returns a first page with HasNext true. The tab's
 * AbPullListView is reached through its fragment. A click on the list footer must then request
 * pageIndex=2 and append the second page's titles below the first. tearDown signs out before
 * uninstalling the server so the sign-in does not carry into the next test.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.ab.view.pullview.AbPullListView;
import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.AlbumUploadFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.VideoUploadFragment;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.lansator.sportsapp.model.UploadBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// My uploads (the member's videos, audio and photos, a page at a time).
@RunWith(RobolectricTestRunner.class)
public class MyMediaListActivityTest {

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

    /**
     * Builds a GetMyUpload reply from the titles, numbering items from 1 and giving each author an
     * empty background image. For example, page(false, "联赛杯集锦") gives one item with id 1 and
     * HasNext false; ids restart at 1 on every page.
     */
    private static String page(boolean hasNext, String... titles) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"").append(titles[i])
                    .append("\",\"author\":{\"bgImg\":\"\"}}");
        }
        return "{\"Status\":1,\"Data\":{\"list\":[" + list + "],\"HasNext\":" + hasNext + "}}";
    }

    /**
     * The adapter also counts header and footer rows, so only positions between them are read.
     * With one header, two uploads and one footer, the count is 4 and positions 1 and 2 are read.
     */
    private static List<String> titles(AbPullListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((UploadBean) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void theNextPageOfVideosIsAddedBelowTheFirst() throws Exception {
        nextPageIsAddedBelowTheFirst(MyMediaListActivity.TAB_VIDEO, VideoUploadFragment.class);
    }

    @Test
    public void theNextPageOfPhotosIsAddedBelowTheFirst() throws Exception {
        nextPageIsAddedBelowTheFirst(MyMediaListActivity.TAB_PHOTO, AlbumUploadFragment.class);
    }

    /**
     * tab picks the screen's opening tab through the "showTag" extra, and tabFragment is the
     * fragment class that owns that tab's list.
     */
    private void nextPageIsAddedBelowTheFirst(int tab, Class<? extends Fragment> tabFragment) throws Exception {
        // Signs member 42 in through the server before the screen opens, since the uploads request
        // belongs to a member.
        SignIn.member(server, "42", 0);
        server.answer("LiveV53/GetMyUpload", page(true, "德比前瞻", "欧冠复盘"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMediaListActivity.class)
                .putExtra("showTag", tab);
        MyMediaListActivity screen = Robolectric.buildActivity(MyMediaListActivity.class, intent).setup().get();
        ScreenProbe.settle(server);
        AbPullListView list = (AbPullListView) ScreenProbe.fragment(screen, tabFragment).getView()
                .findViewById(R.id.pull_view);
        assertEquals(Arrays.asList("德比前瞻", "欧冠复盘"), titles(list));

        // Only this reply is served for the next request; its HasNext false marks it as the last
        // page.
        server.answer("LiveV53/GetMyUpload", page(false, "联赛杯集锦"));
        list.getFooterView().performClick(); // load the next page
        server.settle();
        // find returns null when no recorded request contains the text, so this proves the footer
        // asked for page 2.
        assertNotNull(server.find("&pageIndex=2"));
        // The second page is added below the first, not in its place.
        assertEquals(Arrays.asList("德比前瞻", "欧冠复盘", "联赛杯集锦"), titles(list));
    }
}
