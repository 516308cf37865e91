/*
 * Drives the registration screen under Robolectric. The phone, SMS code and two password fields
 * are filled through fill, and buttons are clicked, while LocalServer records the requests and
 * serves canned answers. setUp installs the server before building the activity. tearDown drains
 * the main looper, uninstalls the server and clears the static current user, so one test's login
 * does not leak into the next. The tests cover the full success path, the order in which fields
 * are validated, a refused registration and the agreement toggle.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Register with phone + SMS code.
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final LocalServer server = new LocalServer();
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        server.install();
        // The activity is built after install, so any request it sends while starting goes to
        // LocalServer.
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        server.uninstall();
        // The current user is static, so a login from the success test would otherwise stay set
        // for later tests.
        MyApplication.setCurrentUser(null);
    }

    /**
     * Sets all four fields every time, so each step of a test starts from known values rather than
     * from what the last step left.
     */
    private void fill(String phone, String code, String password, String again) {
        ((EditText) register.findViewById(R.id.et_username)).setText(phone);
        ((EditText) register.findViewById(R.id.et_Codes)).setText(code);
        ((EditText) register.findViewById(R.id.et_password)).setText(password);
        ((EditText) register.findViewById(R.id.et_qrpassword)).setText(again);
    }

    @Test
    public void phoneWithSmsCodeRegistersAndSignsIn() throws Exception {
        // Canned answers: code 0 with a message for the SMS request, and Status 1 with MemberId
        // 4004 for the registration.
        server.answer("GetVerifyCodeRegister", "{\"code\":0,\"Msg\":\"验证码已发送\"}")
                .answer("Account/Register", "{\"Status\":1,\"Data\":{\"MemberId\":\"4004\"}}");
        // Only the phone is filled to ask for a code; the other fields stay empty.
        fill("13800138000", "", "", "");
        register.findViewById(R.id.tv_getverifycode).performClick();
        server.settle();
        // The phone number travels as the mobile query parameter.
        assertTrue(server.find("GetVerifyCodeRegister").contains("mobile=13800138000"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Once the code is sent, the button label becomes a countdown ending in 秒后重发.
        assertTrue(((TextView) register.findViewById(R.id.tv_getverifycode)).getText().toString().endsWith("秒后重发"));

        fill("13800138000", "5678", "secret1", "secret1");
        register.findViewById(R.id.btn_register).performClick();
        server.settle();
        // The form goes out as an info parameter rather than as separate phone and password
        // parameters.
        assertTrue(server.find("Account/Register ").contains("info="));
        // The Status 1 answer must sign member 4004 in, set RESULT_OK, finish the screen and start
        // ShopBindService.
        assertTrue(LoginChecker.isLoggedIn());
        assertEquals("4004", MyApplication.getCurrentUser().getMemberId());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());
        assertEquals(ShopBindService.class.getName(), shadowOf(register).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void fieldsAreCheckedInOrderBeforeAnythingIsSent() throws Exception {
        // The phone has ten digits, one short of the eleven in the valid number 13800138000, so
        // the phone check fails first.
        fill("1380013800", "5678", "secret1", "secret1");
        register.findViewById(R.id.btn_register).performClick();
        assertNotNull(((EditText) register.findViewById(R.id.et_username)).getError());

        // Idling runs the posted task that re-enables clicks, so the next click is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        // The phone is now valid but the password has only five characters, so the error moves to
        // the password field.
        fill("13800138000", "5678", "12345", "12345");
        register.findViewById(R.id.btn_register).performClick();
        assertNotNull(((EditText) register.findViewById(R.id.et_password)).getError());

        shadowOf(Looper.getMainLooper()).idle();
        // Only the confirmation differs from the password, so the error lands on the repeat field.
        fill("13800138000", "5678", "secret1", "secret2");
        register.findViewById(R.id.btn_register).performClick();
        assertNotNull(((EditText) register.findViewById(R.id.et_qrpassword)).getError());
        // Settling before the check means a request queued by any of the three clicks would have
        // been recorded.
        server.settle();
        assertNull(server.find("Account/Register"));
    }

    @Test
    public void refusedRegistrationStaysOnTheScreen() throws Exception {
        // A Status -3 answer must leave no one signed in, keep the screen open and show login_tip4
        // as a toast.
        server.answer("Account/Register", "{\"Status\":-3}");
        fill("13800138000", "5678", "secret1", "secret1");
        register.findViewById(R.id.btn_register).performClick();
        server.settle();
        assertFalse(LoginChecker.isLoggedIn());
        assertFalse(register.isFinishing());
        assertEquals(register.getString(R.string.login_tip4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void untickingTheAgreementDisablesRegistration() {
        // The agreement starts ticked, so one tap unticks it and must disable the register button.
        register.findViewById(R.id.select_protocol_iv).performClick();
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
    }
}
