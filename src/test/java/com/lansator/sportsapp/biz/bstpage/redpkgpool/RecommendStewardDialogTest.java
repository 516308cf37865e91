/*
 * Checks that the recommend steward dialog's one-key setting still completes when its reply
 * arrives after the hosting screen has gone to the background. Member 42 signs in, and canned
 * getSteward and setSteward replies are registered. The dialog is added to a bare host activity
 * and its data loaded, then the button is tapped. Only after that is the host paused, stopped and
 * its state saved, and only then is the reply delivered.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The recommend steward dialog of the recommend page: rank, paused and received products, one-key setting.
@RunWith(RobolectricTestRunner.class)
public class RecommendStewardDialogTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        server.login("{\"MemberId\":\"42\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aOneKeySettingAnsweredAfterTheAppWentToTheBackgroundClosesTheDialog() throws Exception {
        server.answer("redpacketpool/getSteward", "{\"code\":0,\"Data\":{\"status\":\"0\",\"ranking\":\"3\",\"percent\":\"80\","
                + "\"newCount\":\"0\",\"pauseIds\":\"7\",\"pause\":[{\"productId\":\"7\",\"productName\":\"张三\"}]}}")
                .answer("redpacketpool/setSteward", "{\"code\":0}");
        // setup() takes the host through create, start and resume, so the fragment transaction
        // below can commit at once.
        ActivityController<LocalServer.Host> screen = Robolectric.buildActivity(LocalServer.Host.class).setup();
        RecommendStewardDialog dialog = new RecommendStewardDialog();
        // as the recommend page shows it
        screen.get().getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitNow();
        server.settle();

        dialog.getView().findViewById(R.id.one_key_setting).performClick();
        // the user leaves for the home screen before the answer arrives
        screen.pause().stop().saveInstanceState(new Bundle());
        // Settling only now makes the setSteward reply land after saveInstanceState, when
        // committing fragment transactions is no longer allowed.
        server.settle();

        // The request text doubles as the failure message. pauseIds=7 must be taken from the
        // pauseIds field of the getSteward reply.
        assertTrue(server.find("setSteward"), server.find("setSteward").contains("pauseIds=7"));
        assertFalse(dialog.isAdded());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }
}
