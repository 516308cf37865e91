/*
 * Signs in through LoginActivity3 against a canned Account/Login reply. It checks that the screen
 * finishes with RESULT_OK and a login_finish extra for its caller. setUp grants the phone-state
 * permission before building the activity. tearDown drains the main looper, destroys the activity,
 * uninstalls the server and clears the current user, so the next test starts signed out.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The older account + password sign-in screen.
@RunWith(RobolectricTestRunner.class)
public class LoginActivity3Test {

    private final LocalServer server = new LocalServer();
    private ActivityController<LoginActivity3> controller;

    @Before
    public void setUp() throws Exception {
        server.install();
        // Granted before setup so the activity's creation already sees the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(LoginActivity3.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        // Destroyed only after the looper is idle, so the posted task runs first.
        controller.destroy();
        server.uninstall();
        // The signed-in user lives on MyApplication as static state and would otherwise carry into
        // later tests.
        MyApplication.setCurrentUser(null);
    }

    @Test
    public void passwordSignInTellsTheCallerItFinished() throws Exception {
        // Status 1 with a MemberId is the reply this test treats as a successful sign-in.
        server.answer("Account/Login", "{\"Status\":1,\"Data\":{\"MemberId\":\"1001\",\"MemberName\":\"demo\"}}");
        LoginActivity3 login = controller.get();
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        // Settling delivers the login reply; the asserts below hold only once it has been handled.
        server.settle();

        assertTrue(login.isFinishing());
        ShadowActivity screen = shadowOf(login);
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        // The extra defaults to false when read, so true proves the screen put it into its result
        // intent.
        assertTrue(screen.getResultIntent().getBooleanExtra("login_finish", false));
    }
}
