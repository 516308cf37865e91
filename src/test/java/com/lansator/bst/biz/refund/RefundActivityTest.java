/*
 * Checks RefundActivity for a member with a refundable amount of 88. setUp signs in, answers the
 * refund info and builds the activity; the fill, commit and text helpers type into the form,
 * submit it and read labels. The tests cover a completed form whose decoded request carries every
 * field plus a signature and closes the page, a refusal that keeps the page open, a missing real
 * name that sends nothing, and a failed amount load that also blocks sending.
 */
package com.lansator.bst.biz.refund;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// Refund request (the refundable amount, the form, the reason picker, the signed request).
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    private final LocalServer server = new LocalServer();
    /**
     * Built in setUp for every test; one test replaces it with a second activity built after a
     * failing info reply.
     */
    private RefundActivity refund;

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "88", 0);
        // The refundable amount 88 is the value the money label and the sent money field are
        // checked against.
        server.answer("api/account/getRefundInfo", "{\"code\":0,\"Data\":{\"money\":\"88\"}}");
        refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aCompletedFormAsksForTheRefundableAmount() throws Exception {
        // The raw amount 88 is shown with the 元 suffix.
        assertEquals("88元", text(R.id.money_tv));
        fill("fan@alipay.example", "张三");
        refund.findViewById(R.id.reason_tv).performClick();
        server.settle();
        Fragment form = refund.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The dialog tag is the class's toString followed by "dialog", so it reads "class " plus
        // the full class name, then "dialog".
        ReasonSelectDialog reasons = (ReasonSelectDialog) form.getChildFragmentManager()
                .findFragmentByTag(ReasonSelectDialog.class + "dialog");
        ((WheelPicker) reasons.getView().findViewById(R.id.content_vp)).setSelectedItemPosition(2);
        reasons.getView().findViewById(R.id.positive_tv).performClick();
        assertEquals("付费内容准确度不符要求", text(R.id.reason_tv));
        ((EditText) refund.findViewById(R.id.desc_edt)).setText("推介没有按时发送");
        // The description typed above has 8 characters, and the counter shows that against a limit
        // of 100.
        assertEquals("8/100", text(R.id.desc_count_tv));

        server.answer("api/account/refund", "{\"code\":0}");
        commit();
        // The request is URL-decoded first so that the Chinese and @ in the fields can be matched
        // as plain text.
        String sent = URLDecoder.decode(server.find("api/account/refund"), "UTF-8");
        for (String field : new String[]{"money=88", "account=fan@alipay.example", "truename=张三",
                "reason=付费内容准确度不符要求", "desc=推介没有按时发送", "sign="}) {
            assertTrue(sent, sent.contains(field));
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
    }

    @Test
    public void aRefusedRefundKeepsTheForm() throws Exception {
        fill("fan@alipay.example", "张三");
        ((EditText) refund.findViewById(R.id.desc_edt)).setText("推介没有按时发送");
        // A non-zero code with a Msg must be shown as a toast and leave the form open.
        server.answer("api/account/refund", "{\"code\":2,\"Msg\":\"已超过退款期限\"}");
        commit();
        assertEquals("已超过退款期限", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
    }

    @Test
    public void theRealNameIsRequired() throws Exception {
        // An empty name must be rejected on the device with a toast, and no refund request may be
        // recorded.
        fill("fan@alipay.example", "");
        commit();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("api/account/refund"));
    }

    @Test
    public void aSubmitWithoutTheRefundableAmountSendsNothing() throws Exception {
        // The info path is answered again with a failure, and a new activity is built, so this
        // page never receives an amount.
        server.answer("api/account/getRefundInfo", "{\"code\":3,\"Msg\":\"系统繁忙\"}");
        refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        server.settle();
        fill("fan@alipay.example", "张三");
        ((EditText) refund.findViewById(R.id.desc_edt)).setText("推介没有按时发送");
        commit();
        assertNull(server.find("api/account/refund"));
        // With no amount the submit sends nothing and the page stays open.
        assertFalse(refund.isFinishing());
    }

    /**
     * Types the account and name; the reason and description are left to each test.
     */
    private void fill(String account, String name) {
        ((EditText) refund.findViewById(R.id.alipay_edt)).setText(account);
        ((EditText) refund.findViewById(R.id.name_edt)).setText(name);
    }

    /**
     * Taps submit and settles so that any request and its reply are done before the caller checks.
     */
    private void commit() throws Exception {
        refund.findViewById(R.id.commit_btn).performClick();
        server.settle();
    }

    private String text(int id) {
        return ((TextView) refund.findViewById(id)).getText().toString();
    }
}
