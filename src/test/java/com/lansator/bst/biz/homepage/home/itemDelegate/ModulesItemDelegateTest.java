/*
 * Checks the modules block of the home feed through a real HomeActivity fed by a local server: a
 * block of ten modules must let the last one scroll into view, and an empty modules block must not
 * stop the blocks after it from showing. setUp supplies a single tab, and each test registers its
 * own feed reply before building the activity.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.homepage.home.HomePageFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertNotNull;

// The modules block of the home feed
@RunWith(RobolectricTestRunner.class)
public class ModulesItemDelegateTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        server.answer("api/index/getTabs", "{\"code\":0,\"Data\":{\"idx\":\"0\",\"list\":[{\"id\":\"20\",\"title\":\"推荐\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void tenModulesAllShow() throws Exception {
        // Builds the list body for ten modules: i = 1 gives {"title":"模块1","type":3}, and each
        // later entry is prefixed with a comma, so the joined text is a valid array body.
        StringBuilder modules = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            modules.append(i > 1 ? "," : "").append("{\"title\":\"模块").append(i).append("\",\"type\":3}");
        }
        server.answer("api/index/getIndexV9", "[{\"typeId\":9,\"list\":[" + modules + "]}]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        View root = fragment(home, HomePageFragment.class).getView();

        // Climbs two parents from the first module's label, to its item view and then to the
        // horizontal RecyclerView that holds the modules.
        RecyclerView row = (RecyclerView) shown(root, "模块1").getParent().getParent();
        // Position 9 is the tenth module, whose view only exists once the row has scrolled and
        // settled.
        row.scrollToPosition(9);
        settle(server);
        assertNotNull(shown(row, "模块10"));
    }

    @Test
    public void anEmptyModulesBlockLeavesTheFeedShowing() throws Exception {
        // An empty modules list comes before a news block, which is expected to show anyway.
        server.answer("api/index/getIndexV9", "[{\"typeId\":9,\"list\":[]},{\"typeId\":7,\"name\":\"热门资讯\",\"list\":[]}]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(server);
        assertNotNull(shown(fragment(home, HomePageFragment.class).getView(), "热门资讯"));
    }
}
