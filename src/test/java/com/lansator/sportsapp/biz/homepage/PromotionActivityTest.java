/*
 * Opens the publish page as a signed-in expert and checks its title and the URL its web view
 * loads. SignIn.member registers the member with the expert fields, the activity is built without
 * an intent, and the test strips the fixed prefix from the loaded URL and decrypts the rest to get
 * the expert number back.
 */
package com.lansator.sportsapp.biz.homepage;

import android.webkit.WebView;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;
import com.lansator.sportsapp.core.AESCoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Help centre and expert-publish web page (the drawer's 专家发布 page for the signed-in expert).
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

    /**
     * The server is created with the field, so setUp only installs it.
     */
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        // Signing out before uninstalling keeps the expert login from reaching later tests.
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void theExpertsPublishPageOpensWithHisEncryptedNumber() throws Exception {
        SignIn.member(server, "5", 0, ",\"IsExpert\":true,\"ExpertTjUserNo\":3107");
        PromotionActivity page = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        assertEquals("专家发布", ((TextView) page.findViewById(R.id.TitleText_Abstract)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.mywebview)).getLastLoadedUrl();
        String prefix = "http://wap.sports.example/publish/menu.aspx?userNo=";
        assertTrue(url, url.startsWith(prefix));
        // The userNo parameter holds the expert number encrypted; decrypting the suffix with
        // AESCoder and decryptCNew() must give 3107.
        assertEquals("3107", AESCoder.decrypt(url.substring(prefix.length()), AESCoder.decryptCNew()));
    }
}
