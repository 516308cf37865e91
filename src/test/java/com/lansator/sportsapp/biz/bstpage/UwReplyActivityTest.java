/*
 * Tests the expert reply screen under Robolectric. setUp stubs two short phrases, builds question
 * 7001 with mediaType 2 using Gson, and opens the activity with it. record_voice_tv drives the
 * flow: its first tap starts RecordMediaActivity, and record() hands back 45 seconds and a stream
 * URL. After that the view reads "确定回复", and the next tap checks the note and phrase, then shows
 * an ExpertReplyDialog whose positive button sends QA/AddAnswer. Tests check the sent fields, the
 * toast, and whether the screen finishes.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.widget.ExpertReplyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Expert answers with voice/video (record an answer, pick a phrase, add a note, send it).
@RunWith(RobolectricTestRunner.class)
public class UwReplyActivityTest {

    private final LocalServer server = new LocalServer();
    private UwReplyActivity reply;

    @Before
    public void setUp() throws Exception {
        server.install();
        // Phrase order matters: m1 is preselected, so comment_tv starts with its label, and list
        // position 1 is m2.
        server.answer("QA/QueryExpertReplyShortMessages", "{\"Data\":[{\"msgID\":\"m1\",\"label\":\"看好主队\"},"
                + "{\"msgID\":\"m2\",\"label\":\"谨慎观望\"}]}");
        // user.name becomes the "球迷A：" prefix of comment_tv. With mediaType 2, the recorder is
        // asked for audio.
        AskLookerList.QuestionsEntity question = new Gson().fromJson("{\"questionId\":7001,\"mediaType\":2,"
                + "\"content\":\"阿森纳能赢吗\",\"user\":{\"name\":\"球迷A\"},\"eventInfo\":{\"name\":\"阿森纳 vs 切尔西\"}}",
                AskLookerList.QuestionsEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UwReplyActivity.class)
                .putExtra(UwReplyActivity.EXTRA_QUESTION, question);
        reply = Robolectric.buildActivity(UwReplyActivity.class, intent).setup().get();
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aRecordedVoiceAnswerIsSentWithTheChosenPhraseAndNote() throws Exception {
        assertEquals("球迷A：看好主队", text(R.id.comment_tv));
        assertEquals("语音回复", text(R.id.record_voice_tv));
        record();
        assertEquals("确定回复", text(R.id.record_voice_tv));
        // The 45 seconds are shown as 00:45 with a trailing quote and sent as mediaLength=00:45.
        assertEquals("00:45\"", text(R.id.voice_time_tv));

        // A layout pass creates the phrase holders so one can be tapped.
        RecyclerView phrases = (RecyclerView) reply.findViewById(R.id.recycler_view);
        phrases.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        phrases.layout(0, 0, 720, 600);
        // Picking m2 updates the preview, and msgID=m2 is sent.
        phrases.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("球迷A：谨慎观望", text(R.id.comment_tv));
        ((EditText) reply.findViewById(R.id.comment_note_et)).setText("客队防守更稳");
        server.answer("QA/AddAnswer", "{\"code\":0}");
        send();

        String sent = URLDecoder.decode(server.find("QA/AddAnswer"), "UTF-8");
        // mediaUrl is the EXTRA_LIVE_PLAY_SITE value that record() returns.
        for (String field : new String[]{"questionID=7001", "mediaUrl=rtmp://live.example/stream/7001", "msgID=m2",
                "content=客队防守更稳", "mediaLength=00:45"}) {
            assertTrue(sent, sent.contains(field));
        }
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // A successful reply opens HomeActivity and finishes this screen.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reply.isFinishing());
    }

    @Test
    public void aRefusedAnswerKeepsTheRecording() throws Exception {
        record();
        ((EditText) reply.findViewById(R.id.comment_note_et)).setText("客队防守更稳");
        // With code 1 the reply is refused: a failure toast, the screen stays open, and the button
        // still reads "确定回复", so a retry needs no new recording.
        server.answer("QA/AddAnswer", "{\"code\":1}");
        send();
        assertEquals("回复失败", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        assertEquals("确定回复", text(R.id.record_voice_tv));
    }

    @Test
    public void anAnswerNeedsANote() throws Exception {
        record();
        // With no note, this second tap stops at a toast and shows no confirmation dialog.
        reply.findViewById(R.id.record_voice_tv).performClick();
        assertEquals("请填写补充说明", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPhraseListStillLetsTheExpertAnswer() throws Exception {
        server.answer("QA/QueryExpertReplyShortMessages", "{\"Data\":[]}");
        // The activity is rebuilt from the same intent after the phrase stub is replaced with an
        // empty list.
        reply = Robolectric.buildActivity(UwReplyActivity.class, reply.getIntent()).setup().get();
        server.settle();
        // findViewById returning null means no error view is in the hierarchy.
        assertNull(reply.findViewById(R.id.error_tv));
        record();
        ((EditText) reply.findViewById(R.id.comment_note_et)).setText("客队防守更稳");
        reply.findViewById(R.id.record_voice_tv).performClick();
        // With no phrase to pick, sending stops at "请选择短语".
        assertEquals("请选择短语", ShadowToast.getTextOfLatestToast());
    }

    /** the recorder screen opens for voice and hands back 45 seconds of recording */
    private void record() throws Exception {
        // Before any recording exists, this tap starts the recorder for a result rather than
        // sending anything.
        reply.findViewById(R.id.record_voice_tv).performClick();
        server.settle();
        // getNextStartedActivityForResult pops the pending start, and receiveResult then delivers
        // RESULT_OK with the extras as if the recorder had returned.
        ShadowActivity.IntentForResult recorder = shadowOf(reply).getNextStartedActivityForResult();
        assertEquals(RecordMediaActivity.class.getName(), recorder.intent.getComponent().getClassName());
        assertEquals(RecordMediaActivity.MEDIA_TYPE_AUDIO, recorder.intent.getIntExtra(RecordMediaActivity.EXTRA_MEDIA_TYPE, 0));
        shadowOf(reply).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent()
                .putExtra(RecordMediaActivity.EXTRA_LIVE_TIME, 45L)
                .putExtra(RecordMediaActivity.EXTRA_LIVE_PLAY_SITE, "rtmp://live.example/stream/7001"));
    }

    /**
     * The loop keeps the last ExpertReplyDialog. If none was shown, confirm stays null and the
     * click throws, so this needs a recording and a note first.
     */
    private void send() throws Exception {
        reply.findViewById(R.id.record_voice_tv).performClick();
        server.settle();
        ExpertReplyDialog confirm = null;
        for (android.support.v4.app.Fragment f : reply.getSupportFragmentManager().getFragments()) {
            confirm = f instanceof ExpertReplyDialog ? (ExpertReplyDialog) f : confirm;
        }
        confirm.getView().findViewById(R.id.positive_tv).performClick();
        server.settle();
    }

    /**
     * Reads a TextView by id from the reply screen.
     */
    private String text(int id) {
        return ((TextView) reply.findViewById(id)).getText().toString();
    }
}
