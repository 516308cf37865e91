/*
 * Shows a one-button alert that reports a subscription result. newInstance packs the result type
 * and share count into the fragment arguments, and onCreateDialog reads them back whenever the
 * dialog is built, including after the fragment is recreated.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 认购结果：type 1 认购成功，type 2 认购已提交（服务端另有提示）
 */
public class BuySuccessDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_COUNT = "count";

    public static BuySuccessDialog newInstance(int type, String buyCount) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_COUNT, buyCount);
        BuySuccessDialog dialog = new BuySuccessDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments the type falls back to 1, which gives the success title. Any type
        // other than 1, not only 2, gives the submitted title.
        int type = getArguments() == null ? 1 : getArguments().getInt(ARG_TYPE, 1);
        String count = getArguments() == null ? "" : getArguments().getString(ARG_COUNT);
        return new AlertDialog.Builder(requireContext())
                .setTitle(type == 1 ? "认购成功" : "认购已提交")
                .setMessage("认购份数：" + count)
                .setPositiveButton("知道了", null)
                .create();
    }
}
