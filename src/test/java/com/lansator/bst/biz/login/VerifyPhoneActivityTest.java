/*
 * Checks the phone step after a third-party sign-in and the password step it may lead to. setUp
 * opens the phone screen with a platform-info extra. Each test fills the phone and code through
 * submit and settles the server. It then reads the requests sent, the signed-in state held by
 * MyApplication and LoginChecker, and the next screen started. The current user is cleared after
 * each test because that state outlives the activity.
 */
package com.lansator.bst.biz.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.usercenter.ThirdPlatformRegisterActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ThirdPlatformInfo;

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

// Sign in with WeChat / QQ / Weibo, then verify phone (the phone step after a third-party sign-in).
@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneActivityTest {

    private final LocalServer server = new LocalServer();
    private VerifyPhoneActivity verify;

    @Before
    public void setUp() throws Exception {
        server.install();
        // The third argument is the open id that must later appear as openId in the
        // register-mobile request.
        Intent intent = new Intent().putExtra(VerifyPhoneActivity.EXTRA_THIRD_PLATFORM_INFO,
                new ThirdPlatformInfo("wx-union", "", "wx-open", "WEIXIN", "微信用户"));
        verify = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        server.uninstall();
        MyApplication.setCurrentUser(null);
    }

    /**
     * Fills both fields before the click, then settles so the answer has been handled when the
     * caller checks.
     */
    private void submit(String phone, String code) throws Exception {
        ((EditText) verify.findViewById(R.id.username_et)).setText(phone);
        ((EditText) verify.findViewById(R.id.verify_code_et)).setText(code);
        verify.findViewById(R.id.ok_tv).performClick();
        server.settle();
    }

    @Test
    public void verifiedPhoneSignsTheAccountIn() throws Exception {
        server.answer("MobileVerify/GetVerifyCode", "{\"code\":1,\"message\":\"验证码已发送\"}")
                .answer("Account/RegisterMobile", "{\"code\":0,\"Status\":1,\"Data\":{\"MemberId\":\"2002\"}}");
        ((EditText) verify.findViewById(R.id.username_et)).setText("13800138000");
        verify.findViewById(R.id.verify_code_tv).performClick();
        server.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code button must be disabled after the code is sent.
        assertFalse(verify.findViewById(R.id.verify_code_tv).isEnabled());

        submit("13800138000", "1234");
        String sent = server.find("Account/RegisterMobile");
        // The request combines the open id from the intent with the typed phone and code.
        assertTrue(sent.contains("openId=wx-open") && sent.contains("mobile=13800138000") && sent.contains("code=1234"));
        assertTrue(LoginChecker.isLoggedIn());
        assertEquals("2002", MyApplication.getCurrentUser().getMemberId());
        // A successful register signs in member 2002 and then opens the coupon screen.
        assertEquals(UserCouponActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newPhoneContinuesToSetAPasswordAndEntersHome() throws Exception {
        // With this Status answer, the phone step must not sign in but must hand over to the
        // password screen, whose register request then succeeds.
        server.answer("Account/RegisterMobile", "{\"code\":1,\"Status\":-8}")
                .answer("Account/Register", "{\"Status\":1,\"Data\":{\"MemberId\":\"3003\"}}");
        submit("13900139000", "1234");
        assertFalse(LoginChecker.isLoggedIn());
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(ThirdPlatformRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", next.getStringExtra(ThirdPlatformRegisterActivity.USERNAME_KEY));

        // The password screen is built from the very intent the phone step started, so the phone
        // number reaches it through USERNAME_KEY.
        ThirdPlatformRegisterActivity register = Robolectric.buildActivity(ThirdPlatformRegisterActivity.class, next).setup().get();
        ((EditText) register.findViewById(R.id.password_et)).setText("secret1");
        ((EditText) register.findViewById(R.id.confirm_password_et)).setText("secret1");
        register.findViewById(R.id.next_step_tv).performClick();
        server.settle();
        assertTrue(server.find("Account/Register ").contains("name=13900139000"));
        assertTrue(LoginChecker.isLoggedIn());
        // Registering signs the account in and leads to the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invalidPhoneIsMarkedAndNothingIsSent() throws Exception {
        // Five digits fail the phone check: the field gets an error, and no request under Account/
        // is sent at all.
        submit("12345", "1234");
        assertNotNull(((EditText) verify.findViewById(R.id.username_et)).getError());
        assertNull(server.find("Account/"));
    }
}
