/*
 * Checks that the leave-a-phone-number dialog finishes its submission when the reply comes back
 * after the host has gone to the background or been rebuilt. submit shows the dialog on a bare
 * host, types a number and taps commit. Each test then changes the host's lifecycle before
 * settling the server. For the rebuild case, holdReplies wraps AbHttpClient's interceptor so the
 * reply cannot arrive until the screen has been recreated.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.ab.http.AbHttpClient;
import com.ab.http.AbRequestParams;
import com.ab.http.HttpInterceptor;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Leave a phone number for the expert (the live room's call-the-expert dialog).
@RunWith(RobolectricTestRunner.class)
public class TelExpertFragmentTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    /**
     * Runs the main looper after show so the dialog's view exists before its fields are filled.
     * The dialog is returned so a test can check whether it was removed.
     */
    private TelExpertFragment submit(ActivityController<LocalServer.Host> screen) {
        TelExpertFragment dialog = TelExpertFragment.newInstance();
        dialog.show(screen.get().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.getView().findViewById(R.id.phone_tv)).setText("13812345678");
        dialog.getView().findViewById(R.id.commit_tv).performClick();
        return dialog;
    }

    @Test
    public void aReplyAfterTheAppWentToTheBackgroundClosesTheDialog() throws Exception {
        server.answer("temp/saveMobile/", "{}");
        ActivityController<LocalServer.Host> screen = Robolectric.buildActivity(LocalServer.Host.class).setup();
        TelExpertFragment dialog = submit(screen);
        // Pausing and stopping before settling makes the reply arrive while the host is in the
        // background.
        screen.pause().stop();
        server.settle();
        // The number is sent as a path segment of the request.
        assertNotNull(server.find("/13812345678"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aReplyAfterTheScreenWasRebuiltIsStillReported() throws Exception {
        server.answer("temp/saveMobile/", "{}");
        final CountDownLatch reply = new CountDownLatch(1);
        // Installed before the host is built, so the request sent by submit is held as well.
        holdReplies(reply);
        ActivityController<LocalServer.Host> screen = Robolectric.buildActivity(LocalServer.Host.class).setup();
        submit(screen);
        // the phone turns while the number is on its way: the screen and its dialog are made anew
        screen.recreate();
        // Releasing the latch only after recreate forces the reply to reach a screen and dialog
        // other than the ones that sent the request.
        reply.countDown();
        server.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** keeps AbHttpClient's replies back until {@code reply} is counted down */
    private void holdReplies(final CountDownLatch reply) {
        // The interceptor in place when this runs is kept, and every call is passed on to it, so
        // only the timing changes.
        final HttpInterceptor local = AbHttpClient.sInterceptor;
        AbHttpClient.sInterceptor = new HttpInterceptor() {
            @Override
            public boolean onRequest(String url, AbRequestParams params) {
                return local.onRequest(url, params);
            }

            @Override
            public boolean onResponse(boolean success, String response) {
                return local.onResponse(success, response);
            }

            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    // Blocks the calling thread until the test counts the latch down.
                    reply.await();
                } catch (InterruptedException e) {
                    // An interrupt becomes an IOException, the only checked exception intercept
                    // may throw, so the request fails instead of going on.
                    throw new IOException(e);
                }
                return local.intercept(chain);
            }
        };
    }
}
