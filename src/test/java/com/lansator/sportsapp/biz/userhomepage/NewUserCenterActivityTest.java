/*
 * Signs a member in through LocalServer.login, opens the user centre and settles. It then clears
 * the recorded requests, so only what the ball tab sends is checked. Tapping the tab must ask
 * GetWebserviceList for type 2.
 */
package com.lansator.sportsapp.biz.userhomepage;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

// My tips (我的推介): the signed-in player's card above the lists of tips, guesses and follows.
@RunWith(RobolectricTestRunner.class)
public class NewUserCenterActivityTest {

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
    public void theBallTabAsksForTheBallRecords() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        NewUserCenterActivity page = Robolectric.buildActivity(NewUserCenterActivity.class).setup().get();
        server.settle();
        // Dropping the start-up requests means find cannot match a list request made while the
        // page opened.
        server.requests.clear();

        page.findViewById(R.id.ball_tv).performClick();
        server.settle();

        String list = server.find("Webservice/GetWebserviceList");
        assertTrue(list, list.contains("&type=2"));
    }
}
