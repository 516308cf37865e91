/*
 * Tests the ask-an-expert page for expert 501 against a stub server. setUp signs in member 88,
 * stubs the expert profile at price 20 and one answered question whose reply must be paid for,
 * then opens the activity with the expert id and settles. Tests tap the question row, its paid
 * reply or the commit button, and follow the dialogs the page adds to its fragment manager.
 * questionRow lays the list out and returns the first question row, shownAlert finds the latest
 * AlertDialog, and confirmQuestion walks the commit confirmation through its positive button.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.biz.myquestion.ListenAndAskActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Ask an expert (约问) and browse Q&A (an expert's page, his answered questions, asking a paid question).
@RunWith(RobolectricTestRunner.class)
public class AskExpertActivityTest {

    private final LocalServer server = new LocalServer();
    private AskExpertActivity page;

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "88", 0);
        // The expert's price of 20 feeds both the button label "开始约问(20V)" and the confirmation
        // text "提交问题需要20V". The reply has needPay 1 and singlePrice 5, which the buy prompt shows
        // as "收听回复需要5V币".
        server.answer("qa/GetExpertInfo", "{\"id\":\"501\",\"name\":\"张指导\",\"price\":20,\"info\":\"英超专家\",\"likedCount\":\"1200\"}")
                .answer("QA/QueryQuestions", "{\"Data\":{\"hasNext\":\"false\",\"questions\":["
                        + "{\"id\":1,\"questionId\":7001,\"content\":\"阿森纳能赢吗\",\"price\":5,"
                        + "\"replyInfo\":{\"replyId\":9001,\"mediaLength\":\"60\",\"needPay\":1,\"singlePrice\":5,"
                        + "\"replyerInfo\":{\"name\":\"张指导\",\"id\":\"501\"}}}]}}");
        // The expert id travels as EXTRA_EXPERT_ID, and AddQuestion later sends it back as
        // expertID=501.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskExpertActivity.class)
                .putExtra(AskExpertActivity.EXTRA_EXPERT_ID, "501");
        page = Robolectric.buildActivity(AskExpertActivity.class, intent).setup().get();
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void theExpertsPageListsHisQuestionsAndOpensOne() throws Exception {
        assertEquals("张指导", ((TextView) page.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("开始约问(20V)", ((TextView) page.findViewById(R.id.commit_question_tv)).getText().toString());
        // refresh header and header rows come first
        questionRow().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives questionId 7001, not the row's id of 1.
        assertEquals("7001", next.getStringExtra(QuestionDetailActivity.EXTRA_PARAMS_ID));
    }

    @Test
    public void aPaidAnswerIsBoughtBeforeItCanBePlayed() throws Exception {
        server.answer("qa/BuyReply", "{\"code\":0,\"Data\":{\"mediaUrl\":\"http://media.example/a.mp3\"}}");
        // The first tap on a paid reply only shows the buy prompt; BuyReply is sent only once the
        // positive button is pressed.
        questionRow().findViewById(R.id.media_rl).performClick();
        server.settle();
        AlertDialog buy = shownAlert();
        assertEquals("收听回复需要5V币", ((TextView) buy.getView().findViewById(R.id.content)).getText().toString());
        buy.getView().findViewById(R.id.positive).performClick();
        server.settle();
        // The purchase is identified by replyId 9001 from the question's replyInfo.
        assertTrue(server.find("qa/BuyReply").contains("replyId=9001"));

        // Clearing the log makes the checks below see only what the second tap sends.
        server.requests.clear();
        questionRow().findViewById(R.id.media_rl).performClick(); // bought: it plays, nothing more to pay
        server.settle();
        // Once bought, the reply plays: no second BuyReply is sent and no prompt appears.
        assertNull(server.find("qa/BuyReply"));
        assertNull(shownAlert());
    }

    @Test
    public void aConfirmedQuestionIsSentAndTheAskedListOpens() throws Exception {
        server.answer("QA/AddQuestion", "{\"code\":0}");
        ((EditText) page.findViewById(R.id.ask_content_tv)).setText("周末英超怎么看");
        // The confirmation must be accepted; typing and tapping commit alone sends nothing.
        confirmQuestion();

        // The body is decoded so the Chinese question text can be matched.
        String sent = URLDecoder.decode(server.find("QA/AddQuestion"), "UTF-8");
        assertTrue(sent, sent.contains("expertID=501") && sent.contains("content=周末英超怎么看"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Success opens ListenAndAskActivity titled "我问", and the asking page finishes.
        assertEquals(ListenAndAskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("我问", next.getStringExtra(ListenAndAskActivity.KEY_TITLE));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutEnoughVCoinsTheUserIsOfferedARecharge() throws Exception {
        // A refusal with code 1 and this message makes the page add a recharge dialog tagged
        // "not_amount" instead of finishing.
        server.answer("QA/AddQuestion", "{\"code\":1,\"Msg\":\"用户V币不足\"}");
        ((EditText) page.findViewById(R.id.ask_content_tv)).setText("周末英超怎么看");
        confirmQuestion();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("not_amount"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void anEmptyQuestionIsNotSent() throws Exception {
        // No text was entered, so the page shows a toast and never adds the confirmation dialog.
        page.findViewById(R.id.commit_question_tv).performClick();
        assertEquals("提问内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("commit_question"));
    }

    @Test
    public void askingWhileTheExpertFailedToLoadSendsNothing() throws Exception {
        // An HTML body instead of JSON means the expert profile never loads; a second activity is
        // built from an identical intent to test that state.
        server.answer("qa/GetExpertInfo", "<html>502 Bad Gateway</html>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskExpertActivity.class)
                .putExtra(AskExpertActivity.EXTRA_EXPERT_ID, "501");
        AskExpertActivity failed = Robolectric.buildActivity(AskExpertActivity.class, intent).setup().get();
        server.settle();
        ((EditText) failed.findViewById(R.id.ask_content_tv)).setText("周末英超怎么看");
        failed.findViewById(R.id.commit_question_tv).performClick();
        server.settle();
        // With no expert loaded, commit shows no confirmation and sends no AddQuestion.
        assertNull(failed.getSupportFragmentManager().findFragmentByTag("commit_question"));
        assertNull(server.find("QA/AddQuestion"));
    }

    /**
     * Scans every fragment and keeps the last AlertDialog, returning null when there is none. A
     * null after the second media tap therefore also shows that the accepted prompt was removed.
     */
    private AlertDialog shownAlert() {
        AlertDialog shown = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            shown = f instanceof AlertDialog ? (AlertDialog) f : shown;
        }
        return shown;
    }

    /**
     * Measured at 720x4000, which is tall enough to bind the question row. It is re-measured on
     * every call, so the holder is current after the list rebinds.
     */
    private View questionRow() {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Position 2 is the first question row.
        return list.findViewHolderForAdapterPosition(2).itemView;
    }

    /**
     * The cast and getView assume the commit_question dialog exists; if the question text is empty
     * or the expert failed to load, this throws, so call it only after typing text on a loaded
     * page.
     */
    private void confirmQuestion() throws Exception {
        page.findViewById(R.id.commit_question_tv).performClick();
        server.settle();
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("commit_question");
        assertEquals("提交问题需要20V", ((TextView) confirm.getView().findViewById(R.id.content)).getText().toString());
        confirm.getView().findViewById(R.id.positive).performClick();
        server.settle();
    }
}
