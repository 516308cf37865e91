/*
 * Starts the home screen with a canned System/GetAppVersion answer whose force flag and download
 * link vary, then works the update dialog that appears. An optional update can be dismissed while
 * the home screen stays. A forced one has no cancel button, and quitting shows a toast. Two tests
 * listen on a local port and accept the download connection, checking it opens with TLS both for
 * an https link and for a link with no scheme. find walks the dialog's view tree to locate buttons
 * by their visible text.
 */
package com.lansator.sportsapp.widget.update;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// App update and hot patch (the home screen offers a new version; optional and forced updates).
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void anOptionalUpdateIsOfferedAndCanBePutOff() throws Exception {
        HomeActivity home = start(0);
        // The version request must carry brandId=0.
        assertTrue(server.find("System/GetAppVersion").contains("brandId=0"));
        assertTrue(server.find("system/getpatch") != null); // the hot-patch check goes out at start too
        Dialog offer = ShadowDialog.getLatestDialog();
        View root = offer.getWindow().getDecorView();
        // The title shows the VERSION value 9.0, and tv_content shows the REMARK value from the
        // answer.
        assertNotNull(find(root, "新版本9.0上线"));
        assertEquals("修复比分刷新", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());

        find(root, "取消").performClick();
        assertFalse(offer.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aForcedUpdateCanOnlyBeTakenOrLeftByQuitting() throws Exception {
        start(1);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // find returns null when no shown view has the text, so this proves a forced update offers
        // no cancel button at all.
        assertNull(find(root, "取消"));
        find(root, "退出").performClick();
        assertEquals("欢迎升级后使用本应用,将有更好的体验,敬请期待!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpsLinkIsDownloadedOverHttps() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 covers the single download connection. The
        // 5000 ms timeout makes accept fail rather than hang if no download starts.
        ServerSocket host = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
        host.setSoTimeout(5000);
        start(0, "https://localhost:" + host.getLocalPort() + "/app.apk");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Socket download = host.accept();
        assertEquals(0x16, download.getInputStream().read()); // a TLS handshake opens the download
        download.close();
        host.close();
    }

    @Test
    public void aLinkWithoutSchemeIsDownloadedOverHttps() throws Exception {
        ServerSocket host = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
        host.setSoTimeout(5000);
        // The link has a host and port but no scheme. The download must still open with TLS.
        start(0, "localhost:" + host.getLocalPort() + "/app.apk");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Socket download = host.accept();
        assertEquals(0x16, download.getInputStream().read()); // a TLS handshake opens the download
        download.close();
        host.close();
    }

    private HomeActivity start(int forced) throws Exception {
        // Uses a default link without a scheme, for tests that never check the download itself.
        return start(forced, "apk.example/app.apk");
    }

    /**
     * The answer is registered before the activity is built because the version check goes out
     * during startup. Settling lets the dialog appear before the activity is returned.
     */
    private HomeActivity start(int forced, String url) throws Exception {
        server.answer("System/GetAppVersion", "{\"VERSION\":\"9.0\",\"REMARK\":\"修复比分刷新\",\"URL\":\"" + url + "\","
                + "\"ISFORCEUPGRADE\":" + forced + "}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        server.settle();
        return home;
    }

    /**
     * Depth-first search that tests a view before its children and visits children in index order.
     * It returns the first shown TextView whose text equals the given text exactly, or null if
     * none matches.
     */
    private static TextView find(View view, String text) {
        // The isShown check skips hidden views that carry the same text, so only a button the user
        // could actually see is found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
