/*
 * Opens a news article the way the news list does, with a parcelled NewsItem under "newsItem". It
 * checks the screen's WebView bridge, its comment count and the comment input popup against a
 * local server. Every test gets a getComments answer with Count 3 from setUp. Tests that post sign
 * a member in, answer news/CommentComment, and parse the recorded request as a Uri to read its
 * query parameters. One test starts the reply list screen instead, to check the scheme of its
 * comment request. The last checks that a guest gets a dialog in place of the input popup.
 */
package com.lansator.sportsapp.biz.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.ReplyListActivity;
import com.lansator.sportsapp.biz.match.JsBridge;
import com.lansator.sportsapp.model.NewsItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Read news list and articles, like and comment
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
        // Every test sees Count 3 with an empty list, so the count label is expected to read "3".
        server.answer("news/getComments", "{\"Code\":1,\"Count\":3,\"Data\":[]}");
    }

    @After
    public void tearDown() throws Exception {
        // logout is static, so the member signed in by one test is cleared before the next starts.
        LocalServer.logout();
        server.uninstall();
    }

    /** opens the article the way the news list does */
    private NewsDetailActivity open() throws Exception {
        NewsItem item = new NewsItem();
        item.setId(7);
        item.setTitle("国足名单公布");
        item.setUrl("http://news.example/a?id=7");
        Bundle bundle = new Bundle();
        // The item is parcelled into a bundle, which is then placed in the intent under the same
        // "newsItem" key.
        bundle.putParcelable("newsItem", item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("newsItem", bundle);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Settles so the comment count answer has been applied before the caller inspects the
        // screen.
        server.settle();
        return detail;
    }

    @Test
    public void aPictureTappedInTheArticleOpensTheViewer() throws Exception {
        NewsDetailActivity detail = open();
        WebView page = (WebView) detail.findViewById(R.id.mywebview);
        // the article's script calls jsObj.openimg for a tapped picture
        ((JsBridge) shadowOf(page).getJavascriptInterface("jsObj")).openimg("http://news.example/p7.jpg");
        // openimg must start ImageActivity and pass the picture's URL under image_url.
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://news.example/p7.jpg", viewer.getStringExtra("image_url"));
    }

    @Test
    public void articleShowsItsCommentCountAndPostsAComment() throws Exception {
        server.login("{\"MemberId\":\"42\",\"NickName\":\"老球迷\"}");
        server.answer("news/CommentComment", "ok");
        NewsDetailActivity detail = open();
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_tell_num)).getText().toString());
        // The item id 7 set in open() goes into the count request as the Id parameter.
        assertTrue(server.find("news/getComments").contains("&Id=7"));

        detail.findViewById(R.id.tv_tell).performClick();
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView post = input.getContentView().findViewById(R.id.tv_post);
        // The post button stays disabled while the input is empty. It is clicked only after text
        // is typed.
        assertFalse(post.isEnabled());
        ((EditText) input.getContentView().findViewById(R.id.et_input)).setText("好球");
        post.performClick();
        server.settle();

        // Uri parsing decodes the query, so each parameter compares directly with the plain stored
        // or typed value.
        Uri sent = Uri.parse(server.find("news/CommentComment"));
        assertEquals("老球迷", sent.getQueryParameter("NickName"));
        assertEquals("42", sent.getQueryParameter("uid"));
        assertEquals("7", sent.getQueryParameter("Id"));
        assertEquals("好球", sent.getQueryParameter("Content"));
        // A successful post closes the input popup.
        assertFalse(input.isShowing());
    }

    @Test
    public void aCommentWithAnAmpersandIsSentWhole() throws Exception {
        server.login("{\"MemberId\":\"42\",\"NickName\":\"老球迷\"}");
        server.answer("news/CommentComment", "ok");
        NewsDetailActivity detail = open();
        detail.findViewById(R.id.tv_tell).performClick();
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_input)).setText("攻守 & 平衡");
        input.getContentView().findViewById(R.id.tv_post).performClick();
        server.settle();
        // If the ampersand were not encoded, the query would split at it and Content would hold
        // only the text before it. This assertion checks that the whole value arrives.
        assertEquals("攻守 & 平衡", Uri.parse(server.find("news/CommentComment")).getQueryParameter("Content"));
    }

    @Test
    public void aCommentFromTheCommentListIsSentOverHttps() throws Exception {
        server.login("{\"MemberId\":\"42\",\"NickName\":\"老球迷\"}");
        server.answer("news/CommentComment", "ok");
        // The reply list takes the article id as an int extra named "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyListActivity.class).putExtra("id", 7);
        ReplyListActivity replies = Robolectric.buildActivity(ReplyListActivity.class, intent).setup().get();
        server.settle();
        replies.findViewById(R.id.tv_tell).performClick();
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_input)).setText("好球");
        input.getContentView().findViewById(R.id.tv_post).performClick();
        server.settle();
        assertTrue(server.find("news/CommentComment").startsWith("https://"));
    }

    @Test
    public void commentingAsksAGuestToLogInFirst() throws Exception {
        NewsDetailActivity detail = open();
        detail.findViewById(R.id.tv_tell).performClick();
        // Without a signed-in member the input popup never appears, and a dialog is shown instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
