/*
 * Drives the purchase from GoldFinancialActivity. grab taps buy, finds the GrabFinancialMenuDialog
 * among the activity's fragments and confirms it. slowNetworkUntil holds HttpManager's requests
 * until a latch is released. Each test holds the BuyGroup request, recreates or backgrounds the
 * activity, then releases the request. It then checks that the success toast still appears and,
 * after backgrounding, that the dialog was removed. setUp signs a member in and registers the
 * group, scheme and buy replies; tearDown signs out before the server is uninstalled.
 */
package com.lansator.sportsapp.biz.realwin;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.promotionpage.activity.GoldFinancialActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.lansator.sportsapp.http.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Grab the gold financial package from its page: the confirmation dialog and the purchase request.
@RunWith(RobolectricTestRunner.class)
public class GrabFinancialMenuDialogTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // Granted up front so the activity sees these permissions as already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Signs in member 42. The leading comma in the last argument shows the extra account and
        // mobile fields are appended after the other profile fields.
        SignIn.member(server, "42", 0, ",\"SportsAccount\":\"100\",\"Mobile\":\"13812345678\"");
        // Group 7 at price 30 is what the page offers. The scheme reply has empty data and the buy
        // reply only a code, enough to answer each step.
        server.answer("TjGroup/GetGroup?", "{\"code\":0,\"Data\":{\"id\":7,\"name\":\"黄金理财\",\"price\":30,\"priceDesc\":\"30元\"}}")
                .answer("TjGroup/GetGoldFinancialScheme", "{\"code\":0,\"Data\":{}}")
                .answer("TjGroup/BuyGroup", "{\"code\":0}");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    /** taps buy on the gold financial page and confirms in the dialog that opens */
    private static GrabFinancialMenuDialog grab(ActivityController<GoldFinancialActivity> page) {
        page.get().findViewById(R.id.buy_tv).performClick();
        // Idling the main looper runs the dialog's fragment transaction before the fragment list
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        GrabFinancialMenuDialog dialog = null;
        // If several dialogs were present, the last one wins; the assertion below fails the test
        // when none was added.
        for (android.support.v4.app.Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof GrabFinancialMenuDialog) {
                dialog = (GrabFinancialMenuDialog) f;
            }
        }
        assertNotNull(dialog);
        // Confirming sends the BuyGroup request, which the interceptor now holds.
        dialog.getView().findViewById(R.id.positive_tv).performClick();
        return dialog;
    }

    @Test
    public void aGrabAnsweredAfterThePhoneWasTurnedIsStillReported() throws Exception {
        ActivityController<GoldFinancialActivity> page = Robolectric.buildActivity(GoldFinancialActivity.class).setup();
        // The page's startup requests are settled before the interceptor is added, so only the
        // purchase is held back.
        server.settle();
        CountDownLatch reply = slowNetworkUntil();
        grab(page);
        // the phone turns while the purchase is on its way: the page and its dialog are made anew
        page.recreate();
        // Released only after recreation, so the reply reaches a callback whose activity and
        // dialog have both been replaced.
        reply.countDown();
        server.settle();

        assertNotNull(server.find("TjGroup/BuyGroup"));
        assertEquals("抢购成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGrabAnsweredAfterTheAppWentToTheBackgroundClosesTheDialog() throws Exception {
        ActivityController<GoldFinancialActivity> page = Robolectric.buildActivity(GoldFinancialActivity.class).setup();
        server.settle();
        CountDownLatch reply = slowNetworkUntil();
        GrabFinancialMenuDialog dialog = grab(page);
        // the user leaves for the home screen before the answer arrives
        page.pause().stop().saveInstanceState(new Bundle());
        reply.countDown();
        server.settle();

        // The dialog is gone even though the activity's state was already saved, the point after
        // which ordinary fragment commits throw IllegalStateException.
        assertFalse(dialog.isAdded());
        assertEquals("抢购成功", ShadowToast.getTextOfLatestToast());
    }

    /** HttpManager's answers reach the app only once the returned latch is counted down, as on a slow network */
    private static CountDownLatch slowNetworkUntil() throws Exception {
        final CountDownLatch latch = new CountDownLatch(1);
        // client is private in HttpManager. Reflection reads it and writes back a copy built from
        // it with the extra interceptor.
        Field field = HttpManager.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient.Builder builder = ((OkHttpClient) field.get(HttpManager.getInstance())).newBuilder();
        // Inserted at index 0 so it runs before any other application interceptor of the client.
        builder.interceptors().add(0, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    // The await result is ignored, so after 10 seconds the request proceeds even
                    // if the latch was never counted down.
                    latch.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interrupt becomes an IOException, the only checked exception intercept
                    // may throw, so the call fails like a network error.
                    throw new IOException(e);
                }
                return chain.proceed(chain.request());
            }
        });
        field.set(HttpManager.getInstance(), builder.build());
        return latch;
    }
}
