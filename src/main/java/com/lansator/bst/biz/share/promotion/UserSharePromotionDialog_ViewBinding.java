/*
 * Connects a UserSharePromotionDialog to its inflated layout. The constructor looks up six
 * required views by id and stores them in the dialog's fields, then puts debounced click listeners
 * on three more views, and all three forward to the dialog's single OnClick method. unbind
 * reverses both steps. It may run only once per binding, because it clears target and throws when
 * target is already null.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserSharePromotionDialog_ViewBinding implements Unbinder {
    private UserSharePromotionDialog target;

    /**
     * These three views are kept only so unbind can detach their listeners; the dialog itself gets
     * no field for them.
     */
    private View viewPostCodeTv;
    private View viewColesTv;
    private View viewTipColesTv;

    @UiThread
    public UserSharePromotionDialog_ViewBinding(final UserSharePromotionDialog target, View source) {
        this.target = target;

        View view;
        target.share_info_view = Utils.findRequiredViewAsType(source, R.id.share_info_view, "field 'share_info_view'", LinearLayout.class);
        target.invitation_code_view = Utils.findRequiredViewAsType(source, R.id.invitation_code_view, "field 'invitation_code_view'", LinearLayout.class);
        target.context_tv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'context_tv'", TextView.class);
        target.invitation_code_edit = Utils.findRequiredViewAsType(source, R.id.invitation_code_edit, "field 'invitation_code_edit'", EditText.class);
        target.share_code_success = Utils.findRequiredViewAsType(source, R.id.share_code_success, "field 'share_code_success'", LinearLayout.class);
        target.success_info = Utils.findRequiredViewAsType(source, R.id.success_info, "field 'success_info'", TextView.class);
        // A required lookup throws when the id is missing from source, so a layout without one of
        // these views fails here rather than on first use.
        view = Utils.findRequiredView(source, R.id.post_code_tv, "method 'OnClick'");
        viewPostCodeTv = view;
        // A debounced listener ignores a second click that lands before the first has been
        // dispatched on the main thread. All three buttons call the same OnClick, which has to
        // tell them apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coles_tv, "method 'OnClick'");
        viewColesTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tip_coles_tv, "method 'OnClick'");
        viewTipColesTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSharePromotionDialog target = this.target;
        // Reading target into a local before the null check makes a second unbind call fail with
        // an exception instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share_info_view = null;
        target.invitation_code_view = null;
        target.context_tv = null;
        target.invitation_code_edit = null;
        target.share_code_success = null;
        target.success_info = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous classes that capture the dialog.
        viewPostCodeTv.setOnClickListener(null);
        viewPostCodeTv = null;
        viewColesTv.setOnClickListener(null);
        viewColesTv = null;
        viewTipColesTv.setOnClickListener(null);
        viewTipColesTv = null;
    }
}
