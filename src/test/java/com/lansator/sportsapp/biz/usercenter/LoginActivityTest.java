/*
 * Exercises LoginActivity's sign-in paths against canned replies: password sign-in that succeeds
 * or is refused, empty-field validation, one-key phone sign-in, and QQ, Weibo and WeChat
 * authorisation. For WeChat the test plays the platform's side. It builds WXEntryActivity and
 * hands it an auth response, after which the token, profile and LoginThird requests run. Each test
 * starts from an activity built in setUp with location, phone-state and storage permissions.
 * tearDown drains the looper, destroys the activity and clears the current user.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bstapplib.R;
import com.lansator.haobolisten.wxapi.WXEntryActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Sign in with account + password, one-key phone sign-in, and sign in with WeChat / QQ / Weibo, then verify phone.
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final LocalServer server = new LocalServer();
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        server.uninstall();
        MyApplication.setCurrentUser(null);
    }

    /**
     * Fills both fields; an empty string leaves a field blank for the validation test.
     */
    private void type(String username, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void passwordSignInSavesTheUserAndCloses() throws Exception {
        // Status 1 with MemberId and MemberName is the success reply.
        server.answer("Account/Login", "{\"Status\":1,\"Data\":{\"MemberId\":\"1001\",\"MemberName\":\"demo\"}}");
        type("demo", "secret1");
        login.findViewById(R.id.btn_login).performClick();
        server.settle();

        assertNotNull(server.find("Account/Login"));
        // Success shows in four places: LoginChecker, the current user on MyApplication, the
        // username saved in PreferenceStore and a started ShopBindService.
        assertTrue(LoginChecker.isLoggedIn());
        assertEquals("1001", MyApplication.getCurrentUser().getMemberId());
        assertEquals("demo", PreferenceStore.getInstance(login).getString("username"));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("login_finish", false));
        // getNextStartedService takes the earliest recorded start, so ShopBindService must be the
        // first service the screen starts.
        assertEquals(ShopBindService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refusedSignInShowsTheServerMessageAndStays() throws Exception {
        // Status -1 with a Msg is a refusal; the message text is expected verbatim in a toast.
        server.answer("Account/Login", "{\"Status\":-1,\"Msg\":\"密码错误\"}");
        type("demo", "wrong");
        login.findViewById(R.id.btn_login).performClick();
        server.settle();

        assertFalse(LoginChecker.isLoggedIn());
        assertFalse(login.isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() throws Exception {
        login.findViewById(R.id.btn_login).performClick();
        // The first click, with both fields empty, must send nothing. Idling lets the posted task
        // re-enable clicks, otherwise the second click would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        type("demo", "");
        login.findViewById(R.id.btn_login).performClick();
        server.settle();

        // On the second try only the password is blank, so that field carries the error.
        assertNotNull(((EditText) login.findViewById(R.id.et_password)).getError());
        // No request after either click, so validation stops each attempt before the network.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void oneKeySignInThatIsNotAvailableReportsFailure() throws Exception {
        // Nothing in this test makes one-key sign-in available. The expected result is the 登录失败
        // toast with the screen left open and no user signed in.
        login.findViewById(R.id.btn_phone_login).performClick();
        server.settle();

        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginChecker.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancelledQqAndWeiboAuthorisationSendNothing() throws Exception {
        login.findViewById(R.id.ll_qq).performClick();
        // Idled between taps so the posted task re-enables clicks before the Weibo tap.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.ll_sina).performClick();
        server.settle();

        // Both taps must end as cancelled authorisations: no request, no sign-in and no activity
        // started.
        assertTrue(server.requests.isEmpty());
        assertFalse(LoginChecker.isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatAccountWithoutPhoneGoesToPhoneVerification() throws Exception {
        // The first two replies feed the WeChat token and profile steps. Status -7 from LoginThird
        // is the answer this test expects to lead to VerifyPhoneActivity.
        server.answer("oauth2/access_token", "{\"access_token\":\"tok\",\"openid\":\"wx-open\"}")
                .answer("sns/userinfo", "{\"openid\":\"wx-open\",\"nickname\":\"微信用户\",\"unionid\":\"wx-union\"}")
                .answer("LoginThird", "{\"Status\":-7}");
        // The click starts the wait for WeChat; the response arrives separately through
        // WXEntryActivity.
        login.findViewById(R.id.ll_weixin).performClick();
        // WeChat hands its answer to the app's entry screen, which fetches the profile for the login screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode stays at its default of ERR_OK, so this code is handled as a granted
        // authorisation and exchanged through oauth2/access_token.
        resp.code = "auth-code";
        entry.onResp(resp);
        server.settle();

        // The openid from the profile reply must reach the LoginThird query as openId.
        assertTrue(server.find("LoginThird").contains("openId=wx-open"));
        assertFalse(LoginChecker.isLoggedIn());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The union id from the profile, not the openid, is what travels to VerifyPhoneActivity in
        // the parcelable extra.
        ThirdPlatformInfo info = next.getParcelableExtra(VerifyPhoneActivity.EXTRA_THIRD_PLATFORM_INFO);
        assertEquals("wx-union", info.getUnionId());
    }

    @Test
    public void cancelledWeChatAuthorisationEndsTheWait() throws Exception {
        login.findViewById(R.id.ll_weixin).performClick();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_USER_CANCEL makes the entry screen report a failure instead of requesting a token.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        server.settle();

        assertTrue(server.requests.isEmpty());
        // No LoadingDialog2 may remain among the fragments, which shows the wait started by the
        // click was ended.
        for (android.support.v4.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof LoadingDialog2);
        }
        assertEquals("获取用户信息失败,请重试!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
