/*
 * Covers the 牛人 article list, the full article view and the posting screen, with the server's
 * replies set per test. List tests start WritingsListActivity with a member id extra and check
 * both the FindNiuNews request and the rows. One test follows a row click into
 * WritingsInfoActivity by building that activity from the intent the list started. The posting
 * tests sign member 77 in, fill league, title and content on LaunchWritingsActivity, and press the
 * top-bar action. Dates arrive in the /Date(ms)/ form, with and without a zone offset.
 */
package com.lansator.sportsapp.biz.bstpage.writings;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// 牛人 pages and articles (read a 牛人's articles; a 牛人 posts one).
@RunWith(RobolectricTestRunner.class)
public class WritingsListActivityTest {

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

    @Test
    public void anArticleFromTheListOpensInFull() throws Exception {
        // The two replies are chained: the list has a single article with id 401, and the detail
        // reply adds its body and the tip figures, 3 people and 30.
        server.answer("niu/FindNiuNews", "{\"Status\":1,\"Data\":[{\"FID\":401,\"FTITLE\":\"周末前瞻\",\"FLEAGUE\":\"英超\","
                + "\"FDATE\":\"/Date(1906545600000)/\"}]}")
                .answer("niu/GetNiuNews", "{\"Status\":1,\"Data\":{\"FID\":401,\"FTITLE\":\"周末前瞻\",\"FLEAGUE\":\"英超\","
                        + "\"FCONTENT\":\"阿森纳主场状态出色\",\"FDATE\":\"/Date(1906545600000)/\",\"FTIPPEOPLE\":3,\"FTIPV\":30}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingsListActivity.class)
                .putExtra(WritingsListActivity.EXTRA_MEMBER_ID, "77")
                .putExtra(WritingsListActivity.EXTRA_CATTLEMAN_NAME, "老炮");
        WritingsListActivity list = Robolectric.buildActivity(WritingsListActivity.class, intent).setup().get();
        server.settle();
        // The member id extra must reach the list request as targetMid.
        assertTrue(server.find("niu/FindNiuNews").contains("targetMid=77"));
        ListView rows = (ListView) list.findViewById(R.id.mPullView);
        rows.performItemClick(null, 1, 0);

        // Robolectric does not start the next activity on its own. The test takes the intent the
        // click sent and builds the article screen from it, so the extras arrive exactly as the
        // list wrote them.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WritingsInfoActivity.class.getName(), open.getComponent().getClassName());
        WritingsInfoActivity article = Robolectric.buildActivity(WritingsInfoActivity.class, open).setup().get();
        server.settle();
        // The row's article id must travel in the intent to the detail request.
        assertTrue(server.find("niu/GetNiuNews").contains("id=401"));
        // The title is built as the league in brackets with surrounding spaces, followed by the
        // article title. The notice fills in the tip count and the total, 3 and 30.
        assertEquals(" [ 英超 ] 周末前瞻", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("该文章已有3人打赏，共30V币", ((TextView) article.findViewById(R.id.tv_notice)).getText().toString());
    }

    @Test
    public void aSearchWithNoMatchesEmptiesTheList() throws Exception {
        server.answer("niu/FindNiuNews", "{\"Status\":1,\"Data\":[{\"FID\":401,\"FTITLE\":\"周末前瞻\",\"FLEAGUE\":\"英超\","
                + "\"FDATE\":\"/Date(1906545600000)/\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingsListActivity.class)
                .putExtra(WritingsListActivity.EXTRA_MEMBER_ID, "77");
        WritingsListActivity list = Robolectric.buildActivity(WritingsListActivity.class, intent).setup().get();
        server.settle();
        ListView rows = (ListView) list.findViewById(R.id.mPullView);
        assertFalse(rows.getAdapter().isEmpty());

        // From here on, FindNiuNews answers with an empty Data array.
        server.answer("niu/FindNiuNews", "{\"Status\":1,\"Data\":[]}");
        EditText search = (EditText) list.findViewById(R.id.ev_search);
        search.setText("德甲");
        // setText does not move focus, so the search box is given focus as if the user had typed
        // into it before the search icon is clicked.
        shadowOf(list).setCurrentFocus(search);
        list.findViewById(R.id.iv_refresh_search).performClick();
        server.settle();
        // The empty search result must replace the earlier row rather than leave it in place.
        assertTrue(rows.getAdapter().isEmpty());
    }

    @Test
    public void anArticleDatedByAServerWestOfGreenwichIsListed() throws Exception {
        // This is the same article, but its date carries a -0500 offset after the milliseconds.
        // The list must still parse the date and show the row.
        server.answer("niu/FindNiuNews", "{\"Status\":1,\"Data\":[{\"FID\":401,\"FTITLE\":\"周末前瞻\",\"FLEAGUE\":\"英超\","
                + "\"FDATE\":\"/Date(1906545600000-0500)/\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingsListActivity.class)
                .putExtra(WritingsListActivity.EXTRA_MEMBER_ID, "77");
        WritingsListActivity list = Robolectric.buildActivity(WritingsListActivity.class, intent).setup().get();
        server.settle();
        ListView rows = (ListView) list.findViewById(R.id.mPullView);
        assertFalse(rows.getAdapter().isEmpty());
    }

    @Test
    public void aCattleManPostsAnArticleForReview() throws Exception {
        SignIn.member(server, "77", 0);
        server.answer("niu/AddNiuNews", "{\"Status\":1}");
        LaunchWritingsActivity post = Robolectric.buildActivity(LaunchWritingsActivity.class).setup().get();
        server.settle();
        ((EditText) post.findViewById(R.id.et_league)).setText("英超");
        ((EditText) post.findViewById(R.id.et_title)).setText("周末前瞻");
        type(post); // the author types in the article
        ((EditText) post.findViewById(R.id.et_content)).setText("太短");
        post.findViewById(R.id.RightText_Abstract).performClick();
        server.settle();
        assertNull(server.find("niu/AddNiuNews")); // fewer than 50 characters

        // Appends a 10-character sentence until the body reaches 60 characters. Six appends give
        // exactly 60, above the 50-character floor.
        StringBuilder body = new StringBuilder();
        while (body.length() < 60) {
            body.append("阿森纳主场状态出色。");
        }
        ((EditText) post.findViewById(R.id.et_content)).setText(body);
        post.findViewById(R.id.RightText_Abstract).performClick();
        server.settle();
        // The recorded request is URL-encoded, so it is decoded as UTF-8 before the Chinese values
        // are matched. The assertion message prints the whole decoded request if it fails.
        String sent = URLDecoder.decode(server.find("niu/AddNiuNews"), "UTF-8");
        assertTrue(sent, sent.contains("memberid=77") && sent.contains("league=英超") && sent.contains("title=周末前瞻"));
        // On success the screen shows the waiting-for-review toast and finishes.
        assertEquals("发表文章成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
    }

    @Test
    public void aRefusedArticleStaysOpen() throws Exception {
        SignIn.member(server, "77", 0);
        // A Status 0 reply marks the post as refused by the server.
        server.answer("niu/AddNiuNews", "{\"Status\":0}");
        LaunchWritingsActivity post = Robolectric.buildActivity(LaunchWritingsActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.et_league)).setText("英超");
        ((EditText) post.findViewById(R.id.et_title)).setText("周末前瞻");
        type(post);
        ((EditText) post.findViewById(R.id.et_content)).setText(
                "阿森纳主场状态出色。阿森纳主场状态出色。阿森纳主场状态出色。阿森纳主场状态出色。阿森纳主场状态出色。阿森纳主场状态出色。");
        // The body set above is six 10-character sentences, 60 in all, so it passes the length
        // check and the request is actually sent.
        post.findViewById(R.id.RightText_Abstract).performClick();
        server.settle();
        // On refusal the failure toast is shown and the screen must not finish.
        assertEquals("发表失败，请重新再试", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
    }

    /**
     * Puts focus on the content field as typing would, since setting text alone does not focus the
     * field.
     */
    private static void type(LaunchWritingsActivity post) {
        shadowOf(post).setCurrentFocus(post.findViewById(R.id.et_content));
    }
}
