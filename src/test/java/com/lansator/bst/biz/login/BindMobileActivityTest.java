/*
 * Checks the bind-mobile screen: a verification code is requested for a typed number, the code is
 * entered, and the bind request is sent with both. Each test builds the screen in setUp after the
 * server is installed and fills fields through a helper. It clicks, then settles the server before
 * reading requests, toasts and the activity result.
 */
package com.lansator.bst.biz.login;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Bind / change mobile number (the bind screen opened before paying or from web pages).
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    private final LocalServer server = new LocalServer();
    private BindMobileActivity bind;

    @Before
    public void setUp() throws Exception {
        server.install();
        // Built after install so that its requests already go to the local server.
        bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        server.uninstall();
    }

    private EditText field(int id) {
        return (EditText) bind.findViewById(id);
    }

    @Test
    public void smsCodeBindsThePhoneAndReturnsOk() throws Exception {
        server.answer("MobileVerify/GetVerifyCode", "{\"code\":1,\"message\":\"验证码已发送\"}")
                .answer("Account/CheckAndBindMobile", "{\"code\":0,\"Data\":{\"MemberId\":\"1001\"}}");
        field(R.id.phone_et).setText("13800138000");
        // The confirm button stays disabled with only a phone number; it enables once a code is
        // typed too.
        assertFalse(bind.findViewById(R.id.positive_tv).isEnabled());
        bind.findViewById(R.id.verify_code_tv).performClick();
        server.settle();
        assertTrue(server.find("MobileVerify/GetVerifyCode").contains("mobile=13800138000"));
        // After the code is sent, the button text turns into a countdown that ends with the
        // seconds unit.
        assertTrue(((TextView) bind.findViewById(R.id.verify_code_tv)).getText().toString().endsWith("s"));

        field(R.id.verify_code_et).setText("2468");
        assertTrue(bind.findViewById(R.id.positive_tv).isEnabled());
        bind.findViewById(R.id.positive_tv).performClick();
        server.settle();
        String sent = server.find("Account/CheckAndBindMobile");
        assertTrue(sent.contains("mobile=13800138000") && sent.contains("code=2468"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind hands RESULT_OK back to the caller and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void refusedBindShowsTheReasonAndStays() throws Exception {
        // The refusal carries its reason under Msg; that text must reach the toast, and the screen
        // must stay open.
        server.answer("Account/CheckAndBindMobile", "{\"code\":3,\"Msg\":\"验证码错误\"}");
        field(R.id.phone_et).setText("13800138000");
        field(R.id.verify_code_et).setText("0000");
        bind.findViewById(R.id.positive_tv).performClick();
        server.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }
}
