/*
 * Drives AttentionActivity against a LocalServer that replies with canned JSON. The tests check
 * that the followed-experts list asks for its first page, and that it keeps its row after an
 * unfollow whose reply body is empty. Each test registers its replies before building the
 * activity, because the list request goes out during setup. ScreenProbe.settle then lets the
 * pending work finish before anything is asserted.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.net.Uri;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// The experts the user follows, each with an unfollow button.
@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {

    /**
     * One page holding a single expert, with hasNext 0. The name 老王 is what the tests look for on
     * screen.
     */
    private static final String ONE_EXPERT = "{\"code\":0,\"Status\":1,\"data\":{\"hasNext\":0,\"list\":"
            + "[{\"id\":7,\"name\":\"老王\",\"description\":\"英超专家\",\"replyCount\":\"3\",\"likedCount\":\"12\"}]}}";

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        // A fresh install before each test and an uninstall after it keep the replies and recorded
        // requests from leaking between tests.
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void anUnfollowAnsweredWithAnEmptyBodyKeepsTheScreen() throws Exception {
        // The unfollow reply is an empty string rather than JSON, which is the case under test.
        // The chained answer calls register both replies before the activity starts.
        server.answer("qa/GetMyAttention", ONE_EXPERT).answer("qa/SetAttention", "");
        AttentionActivity screen = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        ScreenProbe.settle(server);
        View list = screen.findViewById(R.id.recycler_view);
        assertNotNull(ScreenProbe.shown(list, "老王"));
        ScreenProbe.shown(list, "关注").performClick();
        ScreenProbe.settle(server);
        // Only proves that an unfollow request went out with a memberId parameter; its value is
        // not checked.
        assertNotNull(server.find("qa/SetAttention?memberId="));
        // The expert's row is still found after the empty reply, so the screen neither closed nor
        // cleared the list.
        assertNotNull(ScreenProbe.shown(list, "老王"));
    }

    @Test
    public void theListAsksTheServerForItsFirstPage() throws Exception {
        server.answer("qa/GetMyAttention", ONE_EXPERT);
        Robolectric.buildActivity(AttentionActivity.class).setup();
        ScreenProbe.settle(server);
        // find yields the requested URL as a string. Parsing it lets the path and each query value
        // be checked on their own, here pageIndex 1 and pageSize 20.
        Uri asked = Uri.parse(server.find("qa/GetMyAttention"));
        assertEquals("/qa/GetMyAttention", asked.getPath());
        assertEquals("1", asked.getQueryParameter("pageIndex"));
        assertEquals("20", asked.getQueryParameter("pageSize"));
    }
}
