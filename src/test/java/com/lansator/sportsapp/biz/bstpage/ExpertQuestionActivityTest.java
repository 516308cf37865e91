/*
 * Drives the expert question screen against a local server that holds one answered question, and
 * checks how that question's voice answer is shown and played. Each test installs the server,
 * signs in member 42 and registers canned replies for the award values and the question list. It
 * then builds the activity and settles the server so the list is filled. The root view is measured
 * and laid out by hand so the list binds its row before any view inside it is looked up. Tear-down
 * signs out before uninstalling the server, so no sign-in carries into the next test.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvevel.play.PlayVideoActivity;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// An expert's questions and answers (约问: the answered questions, their paid voice and video answers).
@RunWith(RobolectricTestRunner.class)
public class ExpertQuestionActivityTest {

    private final LocalServer server = new LocalServer();

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void anUnboughtVoiceAnswerShowsItsPrice() throws Exception {
        server.install();
        SignIn.member(server, "42", 0);
        // needPay 1 together with iHasPayed 0 marks the reply as not yet bought, and its
        // singlePrice of 5 is the figure the price label must show.
        server.answer("QA/QueryAwardValues", "{\"code\":0,\"data\":{\"values\":[{\"label\":\"1V\",\"value\":\"1\",\"id\":\"1\"}]}}")
                .answer("QA/QueryMyQuestions", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"questions\":[{\"id\":7,\"questionId\":7,"
                        + "\"content\":\"阿森纳能赢吗\",\"mediaType\":2,\"user\":{\"memberId\":9,\"name\":\"球迷A\"},"
                        + "\"eventInfo\":{\"name\":\"阿森纳 vs 切尔西\"},\"replyInfo\":{\"replyId\":3,\"mediaLength\":\"45\","
                        + "\"needPay\":1,\"iHasPayed\":0,\"singlePrice\":5,\"replyerInfo\":{\"name\":\"老王\"}}}]}}");
        ExpertQuestionActivity page = Robolectric.buildActivity(ExpertQuestionActivity.class).setup().get();
        server.settle();

        View root = page.findViewById(android.R.id.content);
        // A fixed 720 by 4000 pixel frame is large enough for the single row. Without a layout
        // pass the list has no row views, and findViewById returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        TextView price = (TextView) page.findViewById(R.id.audioPriceTv);
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals("播放仅需5V", price.getText().toString());
    }

    @Test
    public void tappingABoughtVoiceAnswerPlaysIt() throws Exception {
        server.install();
        SignIn.member(server, "42", 0);
        // Here needPay 0 and iHasPayed 1 mark the reply as already paid for, and its mediaUrl is
        // the address the player must receive.
        server.answer("QA/QueryAwardValues", "{\"code\":0,\"data\":{\"values\":[]}}")
                .answer("QA/QueryMyQuestions", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"questions\":[{\"id\":7,\"questionId\":7,"
                        + "\"content\":\"阿森纳能赢吗\",\"mediaType\":2,\"user\":{\"memberId\":9,\"name\":\"球迷A\"},"
                        + "\"eventInfo\":{\"name\":\"阿森纳 vs 切尔西\"},\"replyInfo\":{\"replyId\":3,\"mediaLength\":\"45\","
                        + "\"mediaUrl\":\"http://media.example/a.mp3\",\"needPay\":0,\"iHasPayed\":1,\"replyerInfo\":{\"name\":\"老王\"}}}]}}");
        ExpertQuestionActivity page = Robolectric.buildActivity(ExpertQuestionActivity.class).setup().get();
        server.settle();

        View root = page.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        // The play icon lives inside the bound row, so the layout above must have run first.
        page.findViewById(R.id.question_reply_audio_play_iv).performClick();
        // Returns the intent of the most recently started activity, or null if nothing was
        // started, which the next assertion reports with its message.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the voice answer did not play", next);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://media.example/a.mp3", next.getStringExtra("vedio_url"));
    }
}
