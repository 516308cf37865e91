/*
 * Drives the forgot-password screen: requesting an SMS code for a phone number, then submitting
 * the code with a new password. It also covers the server refusing either step and a password
 * rejected on the device. A fresh activity is built in setUp after the server is installed, and
 * type fills an EditText by id.
 */
package com.lansator.sportsapp.biz.usercenter;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Reset forgotten password.
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private final LocalServer server = new LocalServer();
    private ForgetPasswordActivity forget;

    @Before
    public void setUp() throws Exception {
        server.install();
        // Built after install so every request the screen makes is answered by the canned server.
        forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    private void type(int id, String text) {
        ((EditText) forget.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeThenNewPasswordResetsAndCloses() throws Exception {
        server.answer("MobileVerify/GetVerifyCode", "{\"Code\":\"1\",\"Message\":\"已发送\"}")
                .answer("Account/ResetPassword", "{\"Status\":\"1\",\"Msg\":\"密码修改成功\"}");
        // The trailing space is deliberate. The assertion expects "mobile=13800138000&", so the
        // number is sent trimmed and followed by another parameter.
        type(R.id.et_phone, "13800138000 ");
        forget.findViewById(R.id.tv_getverifycode).performClick();
        server.settle();
        assertTrue(server.find("GetVerifyCode").contains("mobile=13800138000&"));
        // A successful code request turns the button text into a countdown ending in "秒".
        assertTrue(((TextView) forget.findViewById(R.id.tv_getverifycode)).getText().toString().endsWith("秒"));

        type(R.id.et_Codes, "2468");
        type(R.id.et_password, "newpass1");
        forget.findViewById(R.id.btn_confirm).performClick();
        server.settle();
        String sent = server.find("Account/ResetPassword");
        // The reset request must carry the phone, the new password and the code together.
        assertTrue(sent.contains("mobile=13800138000") && sent.contains("password=newpass1") && sent.contains("verifycode=2468"));
        // On Status "1" the server's Msg is shown as a toast and the screen finishes.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void refusedCodeOrResetKeepsTheScreen() throws Exception {
        // Code "0" and Status "0" are refusals; their Message and Msg texts are what the toasts
        // must show.
        server.answer("MobileVerify/GetVerifyCode", "{\"Code\":\"0\",\"Message\":\"手机号未注册\"}")
                .answer("Account/ResetPassword", "{\"Status\":\"0\",\"Msg\":\"验证码错误\"}");
        type(R.id.et_phone, "13800138000");
        forget.findViewById(R.id.tv_getverifycode).performClick();
        server.settle();
        assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
        // The button keeps its original label, showing that no countdown started after the
        // refusal.
        assertEquals("获取验证码", ((TextView) forget.findViewById(R.id.tv_getverifycode)).getText().toString());

        type(R.id.et_Codes, "0000");
        type(R.id.et_password, "newpass1");
        forget.findViewById(R.id.btn_confirm).performClick();
        server.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void shortPasswordIsMarkedAndNotSent() throws Exception {
        type(R.id.et_phone, "13800138000");
        type(R.id.et_Codes, "2468");
        // Five characters is rejected on the device: the field gets an error and find returns null
        // because ResetPassword was never requested.
        type(R.id.et_password, "12345");
        forget.findViewById(R.id.btn_confirm).performClick();
        server.settle();
        assertNotNull(((EditText) forget.findViewById(R.id.et_password)).getError());
        assertNull(server.find("ResetPassword"));
    }
}
