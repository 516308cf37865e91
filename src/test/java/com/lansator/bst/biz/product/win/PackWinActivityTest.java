/*
 * Robolectric test of PackWinActivity's pay-then-bind flow. After a purchase is reported for a
 * member with no mobile number, a PayPointFragment appears. When its verification-code request is
 * refused, the server's Message must show as a toast.
 */
package com.lansator.bst.biz.product.win;

import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

// 连胜包场: buying a package; a buyer without a mobile number binds one afterwards.
@RunWith(RobolectricTestRunner.class)
public class PackWinActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aRefusedCodeRequestShowsTheServersMessage() throws Exception {
        SignIn.member(server, "42", 100);
        PackWinActivity win = Robolectric.buildActivity(PackWinActivity.class,
                PackWinActivity.newIntent(RuntimeEnvironment.getApplication(), "7", "连胜包场")).setup().get();
        server.settle();
        win.onPurchased(null); // the payment reported done; the buyer has no mobile number
        // The main looper is idled for 300 ms so that the work started by onPurchased has run
        // before the fragment is looked up by the "PayPointFragment" tag.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        PayPointFragment bind = (PayPointFragment) win.getSupportFragmentManager().findFragmentByTag("PayPointFragment");

        // The reply has Code 0 but carries a refusal text, and the assertion passes only if that
        // Message reaches the toast unchanged.
        server.answer("MobileVerify/GetVerifyCode", "{\"Code\":0,\"Message\":\"该手机号已绑定\"}");
        ((EditText) bind.getView().findViewById(R.id.et_phone)).setText("13800138000");
        // The phone number is typed first, so the code request is made with a filled-in number.
        bind.getView().findViewById(R.id.tv_obtain_code).performClick();
        server.settle();
        assertEquals("该手机号已绑定", ShadowToast.getTextOfLatestToast());
    }
}
