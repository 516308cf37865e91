/*
 * Tests the search page in Robolectric. The LocalServer answers API paths with the JSON given to
 * answer(). The test searches a nickname that matches one expert, then a nickname that matches
 * none, and checks that the second, empty reply clears the row left by the first search.
 */
package com.lansator.sportsapp.biz;

import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// Search (搜索): experts by nickname (达人) and articles by title (标题)
@RunWith(RobolectricTestRunner.class)
public class SearchMessageActivityTest {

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
     * Types the keyword, presses search, then settles the server so the request is answered and
     * the list is rebuilt before the caller asserts.
     */
    private void search(SearchMessageActivity page, String keyword) throws Exception {
        ((EditText) page.findViewById(R.id.ev_content)).setText(keyword);
        page.findViewById(R.id.btn_search).performClick();
        settle(server);
    }

    @Test
    public void aNicknameThatMatchesNoExpertShowsNoneOfTheEarlierSearch() throws Exception {
        server.answer("LiveV53/GetSearchForNickName", "{\"Status\":1,\"Data\":{\"hasNext\":false,"
                + "\"list\":[{\"expertId\":\"501\",\"nickName\":\"张指导\"}]}}");
        SearchMessageActivity page = Robolectric.buildActivity(SearchMessageActivity.class).setup().get();
        // Settles once after launch so startup requests are answered before the first search.
        settle(server);
        search(page, "张");
        assertNotNull(shown(page.getWindow().getDecorView(), "张指导"));

        // Replaces the reply for the same path. The search for "李" therefore gets an empty list,
        // and "张指导" must disappear rather than stay from the earlier search.
        server.answer("LiveV53/GetSearchForNickName", "{\"Status\":1,\"Data\":{\"hasNext\":false,\"list\":[]}}");
        search(page, "李");
        assertNull(shown(page.getWindow().getDecorView(), "张指导"));
    }
}
