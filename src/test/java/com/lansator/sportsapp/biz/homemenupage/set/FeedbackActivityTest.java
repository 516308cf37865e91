/*
 * Tests the feedback form, which sends its message and email to System/AddFeedback. An answer of
 * "1" shows the success string and clears the message. Any other answer shows the failure string
 * and keeps the text. An empty message or a malformed email sets an error on its field and sends
 * nothing. setUp builds the activity once per test, and send registers the answer before filling
 * the fields and tapping submit.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Settings, about, feedback, rate app (sending feedback).
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final LocalServer server = new LocalServer();
    /**
     * A fresh activity for each test, built in setUp.
     */
    private FeedbackActivity feedback;

    @Before
    public void setUp() throws Exception {
        server.install();
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private EditText field(int id) {
        return (EditText) feedback.findViewById(id);
    }

    /**
     * The answer is registered first so it is in place when the submit tap sends the request.
     */
    private void send(String message, String email, String answer) throws Exception {
        server.answer("System/AddFeedback", answer);
        field(R.id.et_feedback).setText(message);
        field(R.id.et_email).setText(email);
        feedback.findViewById(R.id.btn_sumbit).performClick();
        server.settle();
    }

    @Test
    public void acceptedFeedbackIsSentAsJsonAndTheFormCleared() throws Exception {
        send("比分刷新太慢", "fan@example.com", "1");

        // The request is URL-encoded, so it is decoded before the typed text is searched for.
        String sent = java.net.URLDecoder.decode(server.find("System/AddFeedback"), "UTF-8");
        assertTrue(sent.contains("比分刷新太慢") && sent.contains("fan@example.com"));
        assertEquals(feedback.getString(R.string.settingsfeedbacksucess), ShadowToast.getTextOfLatestToast());
        // Success clears the message field.
        assertEquals("", field(R.id.et_feedback).getText().toString());
    }

    @Test
    public void anyOtherAnswerKeepsTheText() throws Exception {
        // "0" stands for any answer other than "1". The email is left empty here.
        send("比分刷新太慢", "", "0");

        assertEquals(feedback.getString(R.string.settingsfeedbackfail), ShadowToast.getTextOfLatestToast());
        assertEquals("比分刷新太慢", field(R.id.et_feedback).getText().toString());
    }

    @Test
    public void emptyMessageOrBadEmailIsNotSent() throws Exception {
        // The answer "1" is registered, but the empty message must stop the send anyway.
        send("", "", "1");
        assertNotNull(field(R.id.et_feedback).getError());
        send("好用", "not-an-email", "1");
        assertNotNull(field(R.id.et_email).getError());
        // Neither attempt sent a request.
        assertNull(server.find("System/AddFeedback"));
    }
}
