/*
 * Signs a member in by setting a canned Account/Login answer, filling the real login screen and
 * clicking its button, so the app's own login code stores the user. Callers must install the
 * server first. They should call out() in tearDown, because the user lives in static fields.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: signs a member in through the app's own login screen (account + password), the
 * server's answer coming from the given LocalServer; {@link #out()} clears the login the way the
 * app's own logout does (the user is kept in static state across tests).
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Same as the four-argument form with no extra fields.
     */
    public static void member(LocalServer server, String memberId, int betScore) throws Exception {
        member(server, memberId, betScore, "");
    }

    /** {@code moreFields}: further User fields of the login answer, e.g. {@code ,"IsExpert":true} */
    public static void member(LocalServer server, String memberId, int betScore, String moreFields) throws Exception {
        // Builds the login answer from memberId. For 88, the name is 球迷88 and the certificate
        // cert88, BetScore is as given, Overage is 100 and both pay grades are 0. moreFields is
        // pasted just before the closing braces, so it must start with a comma.
        server.answer("Account/Login", "{\"Status\":1,\"Data\":{\"MemberId\":\"" + memberId
                + "\",\"MemberName\":\"球迷" + memberId + "\",\"Certificate\":\"cert" + memberId
                + "\",\"BetScore\":" + betScore + ",\"Overage\":\"100\",\"SportsPayGrade\":\"0\",\"DfwPayGrade\":\"0\"" + moreFields + "}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("fan" + memberId);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        server.settle();
        // Fails here with every recorded request, so a broken login shows up in the helper rather
        // than in the test that depends on it.
        if (!LoginChecker.isLoggedIn()) {
            throw new IllegalStateException("login did not complete: " + server.requests);
        }
        // the screens the login itself opened (the permission request) are not the test's concern
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static void out() {
        // Both static copies of the current user are cleared.
        AppState.currentUser = null;
        MyApplication.setCurrentUser(null);
    }
}
