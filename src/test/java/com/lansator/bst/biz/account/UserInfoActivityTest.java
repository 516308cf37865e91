/*
 * Tests the profile screen against canned answers from LocalServer. setUp saves user 1001 and
 * makes it current, then each test builds the screen with open, which settles its profile request.
 * Tests then work dialogs, a picker result and buttons, and check what was sent, shown and stored.
 * dialog and click idle the main looper so that shown dialogs and click results are in place
 * before the test reads them.
 */
package com.lansator.bst.biz.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansator.api.LocalServer;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Edit profile, and bind / change mobile number from the profile.
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * The profile answer: code 0, with Data fields the screen shows; sex "1" is the code the first
     * test expects as the shown sex and expects to be sent back unchanged.
     */
    private static final String PROFILE = "{\"code\":0,\"Data\":{\"nickName\":\"老王\",\"mobile\":\"13800138000\",\"sex\":\"1\","
            + "\"birthday\":\"1990-03-07\",\"occupation\":\"教师\",\"summary\":\"球迷\"}}";

    private final LocalServer server = new LocalServer();
    private UserInfoActivity info;

    @Before
    public void setUp() throws Exception {
        // Installed before any screen is built, so the profile request is always answered or
        // failed by intercept.
        server.install();
        // the state the app's sign-in leaves (AccountService + LoginActivity.saveLoginResult)
        User user = new Gson().fromJson("{\"MemberId\":\"1001\",\"MemberName\":\"demo\"}", User.class);
        UserManager.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
        MyApplication.setCurrentUser(user);
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        server.uninstall();
        MyApplication.setCurrentUser(null);
    }

    private void open() throws Exception {
        // Builds to resumed, then settle lets the profile request be answered and its values
        // shown.
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        server.settle();
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private DialogFragment dialog() {
        // Commits the dialog a click showed; the last fragment in the manager's list is taken as
        // that dialog.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = info.getSupportFragmentManager().getFragments();
        return (DialogFragment) shown.get(shown.size() - 1);
    }

    private void click(int id) {
        info.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileLoadsAndTheEditsAreSaved() throws Exception {
        // Both answers are registered first, so loading and saving both go through intercept.
        server.answer("api/account/getUserInfo", PROFILE).answer("api/account/updateUserInfo", "{\"code\":0}");
        open();
        assertTrue(server.find("api/account/getUserInfo").contains("memberId=1001"));
        assertEquals("老王", text(R.id.nickname_tv));
        assertEquals("男", text(R.id.sex_tv));
        assertEquals("教师", text(R.id.job_tv));

        click(R.id.nickname_ll);
        DialogFragment nickname = dialog();
        ((EditText) nickname.getView().findViewById(R.id.content)).setText("王教练");
        nickname.getView().findViewById(R.id.positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王教练", text(R.id.nickname_tv));

        click(R.id.job_rl);
        // The job row starts the picker for a result; the test plays the picker by sending back
        // RESULT_OK with the chosen item.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(SelectPositionActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(SelectPositionActivity.EXTRA_SELECT_ITEM, "学生"));
        assertEquals("学生", text(R.id.job_tv));

        info.findViewById(R.id.user_info_save).performClick();
        server.settle();
        // The form body is percent-encoded, so it is decoded before the non-ASCII values are
        // looked for.
        String sent = URLDecoder.decode(server.find("api/account/updateUserInfo"), "UTF-8");
        // sex=1 is the loaded value, sent back because only the nickname and the job were edited.
        assertTrue(sent.contains("nickName=王教练") && sent.contains("occupation=学生") && sent.contains("sex=1"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithUnsavedEditsAsksFirst() throws Exception {
        server.answer("api/account/getUserInfo", PROFILE);
        open();
        // Changing the sex leaves an unsaved edit, so back must show the dialog tagged save
        // instead of finishing.
        info.onSexSelected("女");
        info.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isFinishing());
        assertNotNull(info.getSupportFragmentManager().findFragmentByTag("save"));
    }

    @Test
    public void signingOutClearsTheUser() throws Exception {
        // No answers are registered, so the profile request fails; signing out must still clear
        // the user, leaving a stored MemberId of "0".
        open();
        click(R.id.exit_login_tv);
        assertFalse(LoginChecker.isLoggedIn());
        assertEquals("0", UserManager.getInstance().getUser(info).getMemberId());
        assertTrue(info.isFinishing());
    }

    @Test
    public void changedMobileIsVerifiedBySmsAndShown() throws Exception {
        // Three answers: the profile, the code request, and the update that returns the new
        // Mobile.
        server.answer("api/account/getUserInfo", PROFILE)
                .answer("MobileVerify/GetVerifyCode", "{\"Code\":1,\"Message\":\"已发送\"}")
                .answer("Account/UpdateUserInfo", "{\"Status\":1,\"Data\":{\"MemberId\":\"1001\",\"Mobile\":\"13900139000\"}}");
        open();
        click(R.id.mobile_ll);
        DialogFragment mobile = dialog();
        ((EditText) mobile.getView().findViewById(R.id.phone_et)).setText("13900139000");
        mobile.getView().findViewById(R.id.verify_code_tv).performClick();
        server.settle();
        // Once the code request is answered, the button's label ends with S.
        assertTrue(((TextView) mobile.getView().findViewById(R.id.verify_code_tv)).getText().toString().endsWith("S"));

        ((EditText) mobile.getView().findViewById(R.id.verify_code_et)).setText("1357");
        mobile.getView().findViewById(R.id.positive_tv).performClick();
        server.settle();
        // The trailing space matches the separator intercept puts between URL and body, so only a
        // request whose URL ends with this part and which had a body is found.
        assertTrue(server.find("Account/UpdateUserInfo ").contains("mobile=13900139000"));
        assertEquals("13900139000", text(R.id.mobile_tv));
        assertEquals("13900139000", UserManager.getInstance().getUser(info).getMobile());
        // After the change, the screen's next start is UserCouponActivity.
        assertEquals(UserCouponActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
