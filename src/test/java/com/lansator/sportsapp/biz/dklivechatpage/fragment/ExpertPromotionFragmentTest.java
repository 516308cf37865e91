/*
 * Checks that the DK live room's expert promotion tab shows its error view when the server turns
 * down the load for match 501. The fragment is hosted alone and the server settled before the
 * request and the view are inspected.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// The DK live room's expert promotion tab: the match's tips and answered questions.
@RunWith(RobolectricTestRunner.class)
public class ExpertPromotionFragmentTest {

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
    public void aLoadTheServerTurnsDownShowsTheErrorView() throws Exception {
        // A reply with code 1 and an errMsg is the refusal the tab must treat as a failed load.
        server.answer("product/GetProductAndQAByMatchId", "{\"code\":1,\"Status\":0,\"errMsg\":\"比赛不存在\"}");
        ExpertPromotionFragment tab = LocalServer.host(ExpertPromotionFragment.newInstance("501"));
        server.settle();
        assertNotNull(server.find("GetProductAndQAByMatchId?matchId=501"));
        View error = tab.getView().findViewById(R.id.default_load_error_text);
        // The null check comes first, so a layout without the error view fails here rather than
        // with a NullPointerException.
        assertNotNull(error);
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
