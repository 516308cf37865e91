/*
 * Drives the password screen through LocalServer: each test fills the three fields, clicks the
 * confirm view and settles, then checks the recorded request, the latest toast and whether the
 * screen finished. The server is installed before the activity is built so that its request goes
 * through intercept, and tearDown drains the looper before uninstalling.
 */
package com.lansator.bst.biz.account;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Edit profile (changing the password).
@RunWith(RobolectricTestRunner.class)
public class EditPassWordActivityTest {

    private final LocalServer server = new LocalServer();
    private EditPassWordActivity edit;

    @Before
    public void setUp() throws Exception {
        // Installed before the activity is built so that the screen's clients already carry the
        // interceptor.
        server.install();
        // MemberId 1001 is saved and made current, and the request must carry it as memberId=1001.
        User user = new Gson().fromJson("{\"MemberId\":\"1001\"}", User.class);
        UserManager.getInstance().saveUser(RuntimeEnvironment.getApplication(), user);
        MyApplication.setCurrentUser(user);
        edit = Robolectric.buildActivity(EditPassWordActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        server.uninstall();
        MyApplication.setCurrentUser(null);
    }

    private void submit(String old, String fresh, String again) throws Exception {
        ((EditText) edit.findViewById(R.id.edit_old_pass)).setText(old);
        ((EditText) edit.findViewById(R.id.edit_new_pass)).setText(fresh);
        ((EditText) edit.findViewById(R.id.edit_again_new_pass)).setText(again);
        // The click sends the request on background work; settle waits for the answer and the
        // toast that follows it.
        edit.findViewById(R.id.determine_tv).performClick();
        server.settle();
    }

    @Test
    public void acceptedChangeCloses() throws Exception {
        // With code 0 the screen shows the expected toast, and the test requires it to finish.
        server.answer("api/account/updatePwd", "{\"code\":0}");
        submit("secret1", "secret2", "secret2");
        String sent = server.find("api/account/updatePwd");
        assertTrue(sent.contains("memberId=1001") && sent.contains("oldPwd=secret1") && sent.contains("newPwd=secret2"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void refusedChangeStaysOpen() throws Exception {
        // A nonzero code with a message: the success toast must not appear, and the screen stays
        // open.
        server.answer("api/account/updatePwd", "{\"code\":1,\"Msg\":\"原密码错误\"}");
        submit("secret1", "secret2", "secret2");
        assertFalse("密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void unansweredChangeStaysOpen() throws Exception {
        // No answer is registered, so intercept fails the call; the request is still recorded, and
        // no toast at all is shown.
        submit("secret1", "secret2", "secret2");
        assertTrue(server.find("api/account/updatePwd") != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() throws Exception {
        // When the new password and its repetition differ, the screen refuses before sending
        // anything, so no updatePwd record exists.
        submit("secret1", "secret2", "secret3");
        assertEquals("两次输入密码不一致!", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("updatePwd"));
    }
}
