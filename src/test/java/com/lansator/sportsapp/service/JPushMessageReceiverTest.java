/*
 * Checks goal alerts end to end. setUp installs LocalServer, signs member 88 in and grants the
 * overlay permission. Each test opens the home screen with a canned settings answer, posts
 * IsPushModel(true) on EventBus, and sends the JPush custom-message broadcast. The vibrator shadow
 * and the views added to the window manager show whether the alert fired: with msgPush 1 the phone
 * vibrates and the score overlay shows, and with 0 neither happens.
 */
package com.lansator.sportsapp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.lansator.sportsapp.model.evbus.IsPushModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Goal / score alerts (a JPush score message reaches the home screen: vibration and the goal overlay).
@RunWith(RobolectricTestRunner.class)
public class JPushMessageReceiverTest {

    private final LocalServer server = new LocalServer();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "88", 0);
        // Set in setUp for both tests, so they differ only in msgPush.
        ShadowSettings.setCanDrawOverlays(true); // the user allowed the floating window
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aGoalPushedWhileTheScoresAreOpenVibratesAndShowsTheScore() throws Exception {
        openHome(1);
        push();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        String shown = overlayText();
        // The overlay text is the league 英超, two spaces, then home team 阿森纳, h 1, a colon, a 0 and
        // away team 切尔西.
        assertEquals("英超  阿森纳 1 : 0 切尔西", shown);
    }

    @Test
    public void noAlertWhenTheMemberTurnedPushesOff() throws Exception {
        openHome(0);
        push();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        // null means no window view held a match_score_tv.
        assertEquals(null, overlayText());
    }

    private void openHome(int msgPush) throws Exception {
        // Every setting except msgPush is fixed, so the two tests differ only in whether pushes
        // are on.
        server.answer("UserCenter/GetSetInfo", "{\"Status\":1,\"Data\":{\"goalSound\":0,\"goalShock\":1,\"onlyAttention\":0,"
                + "\"msgPush\":" + msgPush + ",\"noDisturb\":0}}");
        // Built after the answer is set so the settings request at start-up receives it; settle
        // lets that answer arrive before the push.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        server.settle();
        // the score tab, shown, asks for every goal
        EventBus.getDefault().post(new IsPushModel(true));
    }

    /** JPush hands the app a custom "ChangeScore" message */
    private void push() throws Exception {
        // The content is a JSON string nested inside the extra, so its quotes are escaped twice;
        // it carries one match, 901, at 1 to 0.
        String extra = "{\"message\":\"ChangeScore\",\"content\":\"[{\\\"mid\\\":\\\"901\\\",\\\"h\\\":\\\"1\\\",\\\"a\\\":\\\"0\\\","
                + "\\\"hn\\\":\\\"阿森纳\\\",\\\"an\\\":\\\"切尔西\\\",\\\"ln\\\":\\\"英超\\\"}]\"}";
        // Addressed to the app's own package with its package name as category, as a JPush custom
        // message is delivered.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        server.settle();
    }

    private String overlayText() {
        // The overlay is added straight to the window manager, so it is searched for among that
        // manager's views rather than in the activity's layout.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
        for (View view : views) {
            // The first window view that contains a match_score_tv is taken as the overlay.
            TextView score = (TextView) view.findViewById(R.id.match_score_tv);
            if (score != null) {
                return score.getText().toString();
            }
        }
        return null;
    }
}
