/*
 * Checks that FreeInfoActivity reports an invitation code that could not be bound. The voucher
 * info is answered with status 0, a code is typed and posted, and since the verify path gets no
 * answer the test expects the request to be recorded and a toast to be shown.
 */
package com.lansator.bst.biz.product.freeball;

import android.widget.EditText;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;

// Free trial voucher: binding a friend's invitation code.
@RunWith(RobolectricTestRunner.class)
public class FreeInfoActivityTest {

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
    public void aCodeThatCannotBeSentIsReported() throws Exception {
        // Only the info path is answered; invite/codeVerify is deliberately left unanswered so
        // that posting the code fails.
        server.answer("api/product/getFreeInfo", "{\"code\":0,\"Data\":{\"status\":0}}");
        FreeInfoActivity info = Robolectric.buildActivity(FreeInfoActivity.class).setup().get();
        server.settle();

        ((EditText) info.findViewById(R.id.invitation_code_edit)).setText("AB12");
        info.findViewById(R.id.post_code_tv).performClick();
        // Settling lets the verify request run and its failure reach the screen before the toast
        // is read.
        server.settle();
        assertNotNull(server.find("invite/codeVerify"));
        // Any toast text passes; the test only requires that the failure is reported to the user.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
