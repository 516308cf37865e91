/*
 * Hosts OKConsultFM with one answered question from QueryMyQuestions and a plain-text, non-JSON
 * body for QueryAwardValues. It then taps the tip button in the header and checks that the host
 * activity is not finishing. The visible hint is set before the fragment is hosted.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

// 快速分享 › 已查阅: the user's answered questions, the chosen one shown on top with its tip button
@RunWith(RobolectricTestRunner.class)
public class OKConsultFMTest {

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
    public void anUnreadableTipListLeavesThePageOpen() throws Exception {
        // A single question with hasNext 0 and a replyInfo, enough to fill the header view that
        // the test taps.
        server.answer("QA/QueryMyQuestions", "{\"code\":0,\"data\":{\"hasNext\":0,\"questions\":[{\"questionId\":\"31\","
                + "\"content\":\"曼联能赢吗\",\"typeName\":\"预测\",\"mediaType\":2,\"user\":{\"id\":5,\"name\":\"球迷\"},"
                + "\"eventInfo\":{\"typeName\":\"英超\",\"name\":\"曼联VS切尔西\",\"beginTime\":\"20:00\"},"
                + "\"replyInfo\":{\"replyId\":\"77\",\"content\":\"能\",\"replyerInfo\":{\"name\":\"老炮\"}}}]}}")
                .answer("QA/QueryAwardValues", "服务器繁忙");
        OKConsultFM page = new OKConsultFM();
        page.setUserVisibleHint(true);
        LocalServer.host(page);
        // Settling here delivers the question list, so headerView holds the tip button before the
        // click.
        server.settle();

        // The tap requests the tip values, whose reply cannot be parsed as JSON.
        page.headerView.findViewById(R.id.question_reply_tip_btn).performClick();
        server.settle();

        assertNotNull(server.find("QA/QueryAwardValues"));
        // The host activity is not finishing, so the unreadable reply did not close the page.
        assertFalse(page.getActivity().isFinishing());
    }
}
