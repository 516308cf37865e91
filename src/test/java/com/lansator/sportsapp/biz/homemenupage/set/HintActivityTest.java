/*
 * Drives the reminder and push settings screen against canned server answers. Opening the activity
 * fetches the saved settings from UserCenter/GetSetInfo, and the first fragment renders them as
 * switches and labels. Each switch tap or language choice is then sent to UserCenter/SetInfo with
 * a type and a status. Tests read the recorded requests back with find and check the switches,
 * labels, toasts and stored language. The last test opens the same activity with EXTRA_CONTEXT_SET
 * set to 2 to reach the SMS page and its phone binding dialog.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Reminder / push settings (route 3300).
@RunWith(RobolectricTestRunner.class)
public class HintActivityTest {

    /**
     * Saved settings with a mix of 1 and 0 flags, language 1 and a receive count given as the
     * string "3". The language test swaps the language field by plain text replacement on this
     * string.
     */
    private static final String SETTINGS = "{\"Status\":1,\"Data\":{\"goalSound\":1,\"goalShock\":0,\"onlyAttention\":1,"
            + "\"msgPush\":1,\"noDisturb\":0,\"language\":1,\"receiveCount\":\"3\"}}";

    private final LocalServer server = new LocalServer();
    /**
     * Captured when JUnit builds the test object, before any test body can change the static
     * field, so tearDown can put it back.
     */
    private final String language = AppConfig.selectedId;
    private View page;

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks (a static flag) from a posted task
        shadowOf(Looper.getMainLooper()).idle();
        server.uninstall();
        AppConfig.selectedId = language;
    }

    /**
     * Builds and starts the activity, then settles the server so the settings answer has been
     * applied before the first fragment's view is taken. page stays null until this runs.
     */
    private void open() throws Exception {
        HintActivity hint = Robolectric.buildActivity(HintActivity.class).setup().get();
        server.settle();
        Fragment settings = hint.getSupportFragmentManager().getFragments().get(0);
        page = settings.getView();
    }

    /**
     * Taps the switch and then settles, so the SetInfo request and any answer to it are handled
     * before the caller checks the switch state.
     */
    private SwitchView toggle(int id) throws Exception {
        SwitchView view = (SwitchView) page.findViewById(id);
        view.performClick();
        server.settle();
        return view;
    }

    @Test
    public void savedSettingsShowAndATapIsSentWithItsType() throws Exception {
        // answer returns the server, so both endpoints get canned replies for this test.
        server.answer("UserCenter/GetSetInfo", SETTINGS).answer("UserCenter/SetInfo", "{\"Status\":1,\"Msg\":\"设置成功\"}");
        open();
        // With the SETTINGS answer the voice switch shows on, the goal switch off, language 1
        // reads 繁体, and the receive count shows the text "3".
        assertTrue(((SwitchView) page.findViewById(R.id.voice_switch)).isOpened());
        assertFalse(((SwitchView) page.findViewById(R.id.goal_switch_view)).isOpened());
        assertEquals("繁体", ((TextView) page.findViewById(R.id.language_tv)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.receiveCount)).getText().toString());

        // The goal switch goes from off to on, so the request carries type=2&status=1, and the
        // server's Msg appears as the latest toast.
        assertTrue(toggle(R.id.goal_switch_view).isOpened());
        assertTrue(server.find("UserCenter/SetInfo ").contains("type=2&status=1"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSwitchThatCannotBeSavedFlipsBack() throws Exception {
        // Only the load is answered here. SetInfo gets no answer, so the save fails.
        server.answer("UserCenter/GetSetInfo", SETTINGS);
        open();
        // The push switch starts on, so the tap asks for type 4 with status=0. Because the save
        // fails, the switch must end up on again.
        assertTrue(toggle(R.id.push_switch_view).isOpened());
        assertTrue(server.find("UserCenter/SetInfo ").contains("type=4&status=0"));
    }

    @Test
    public void choosingTraditionalChineseIsSavedAfterTheServerAgrees() throws Exception {
        // Language 0 makes the label read 简体. Picking the traditional entry from the popup then
        // sends type=5&status=1.
        server.answer("UserCenter/GetSetInfo", SETTINGS.replace("\"language\":1", "\"language\":0"))
                .answer("UserCenter/SetInfo", "{\"Status\":1}");
        open();
        assertEquals("简体", ((TextView) page.findViewById(R.id.language_tv)).getText().toString());
        page.findViewById(R.id.set_language).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.set_complex).performClick();
        server.settle();

        assertTrue(server.find("UserCenter/SetInfo ").contains("type=5&status=1"));
        // Once the server agrees, the choice is stored in preferences, shown on the label and
        // written to the static AppConfig.selectedId, which tearDown restores.
        assertEquals("1", PreferenceStore.getLanguageSetting(page.getContext()));
        assertEquals("繁体", ((TextView) page.findViewById(R.id.language_tv)).getText().toString());
        assertEquals("1", AppConfig.selectedId);
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // No GetSetInfo answer exists yet, so the first load fails and the settings scroll view
        // stays hidden.
        open();
        assertFalse(page.findViewById(R.id.scrollview).isShown());
        // The answer is registered only now, so the retry started by tapping the error text is the
        // request that succeeds.
        server.answer("UserCenter/GetSetInfo", SETTINGS);
        page.findViewById(R.id.default_load_error_text).performClick();
        server.settle();
        assertTrue(((SwitchView) page.findViewById(R.id.voice_switch)).isOpened());
    }

    @Test
    public void bindingAPhoneForSmsSendsTheTypedCodeAndTheNumberShownAtConfirm() throws Exception {
        // A member is signed in first. Then the product list, the verify-code request and the
        // profile update each get a canned answer.
        server.login("{\"MemberId\":\"42\"}");
        server.answer("Product/GetProductSetInfoV620", "{\"Status\":1,\"Data\":{\"products\":[{\"Title\":\"足球\","
                + "\"ListProuct\":[{\"ProductName\":\"早盘\",\"ProductId\":7,\"Rank\":3}]}]}}")
                .answer("MobileVerify/GetVerifyCode", "{\"Code\":1}").answer("Account/UpdateUserInfo", "{\"code\":0,\"Status\":\"1\"}");
        HintActivity hint = Robolectric.buildActivity(HintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HintActivity.class).putExtra(HintActivity.EXTRA_CONTEXT_SET, 2)).setup().get();
        server.settle();
        // EXTRA_CONTEXT_SET 2 makes the first fragment the SMS page rather than the settings page
        // that open() reaches.
        Fragment sms = hint.getSupportFragmentManager().getFragments().get(0);
        sms.getView().findViewById(R.id.subscribe_box).performClick();
        // Runs the pending transaction, so the alert dialog fragment added by the tap exists in
        // the child fragment manager before its positive button is pressed.
        sms.getChildFragmentManager().executePendingTransactions();
        ((AlertDialog) sms.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.positive).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        EditText phone = (EditText) bind.findViewById(R.id.et_phone);
        phone.setText("13800000001");
        bind.findViewById(R.id.tv_obtain_code).performClick();
        server.settle();
        // The number changes after the code was requested. The request must therefore carry the
        // number present at confirmation, 13800000002, not 13800000001.
        phone.setText("13800000002");
        ((EditText) bind.findViewById(R.id.et_code)).setText("4321");
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is located by its text within the dialog's window.
        bind.getWindow().getDecorView().findViewsWithText(confirm, "确定绑定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        server.settle();

        String sent = server.find("Account/UpdateUserInfo ");
        assertTrue(sent, sent.contains("mobile=13800000002") && sent.contains("code=4321"));
    }
}
