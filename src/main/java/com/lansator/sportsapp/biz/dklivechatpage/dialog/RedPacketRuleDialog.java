/*
 * Shows the red packet rules in a dialog fragment with a transparent, title-less window, and its
 * only wired control is a close button that dismisses it. The static show method adds a new
 * instance through a fragment transaction. The framework then calls onCreate and onCreateView,
 * which inflates the layout and hooks up the close button.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * 红包规则
 */

public class RedPacketRuleDialog extends BaseDialogFragment {

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title request must come before the dialog's content is set, and onCreateView runs
        // before that. The transparent background lets the layout's own shape show without the
        // default dialog frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.fragment_red_packet_rule, container, false);

        setupCloseButton();
        return rootView;
    }

    private void setupCloseButton() {
        // Needs rootView from onCreateView; if the layout lacks this id, findViewById returns null
        // and this line throws.
        rootView.findViewById(R.id.red_packet_rule_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static RedPacketRuleDialog show(Activity mActivity, FragmentManager manager) {
        // Returns null and adds nothing when the activity is missing or finishing, so callers must
        // check the result. The manager itself is not checked.
        if (mActivity == null || mActivity.isFinishing()) return null;
        RedPacketRuleDialog mDialog = new RedPacketRuleDialog();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(mDialog, mDialog.getClass().getName());
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        ft.commitAllowingStateLoss();
        return mDialog;
    }
}
