/*
 * DialogFragment whose dialog is a LoadingDialog, and whose dismiss calls are ignored while the
 * fragment is not attached to a FragmentManager.
 */
package com.lansator.sportsapp.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * 加载中对话框的 DialogFragment 形式，随 FragmentManager 显示和关闭
 */
public class LoadingDialog2 extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the hosting Activity as the dialog context, so LoadingDialog.showLoading can reach
        // it without unwrapping.
        return new LoadingDialog(getActivity());
    }

    /**
     * 未显示（未加入 FragmentManager）时关闭不做任何事
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same guard as dismiss, for the variant that allows state loss.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
