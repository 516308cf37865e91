/*
 * Shows one coupon message in a centered dialog 320 dp wide on a transparent background, and the
 * close icon dismisses it. The message is stored in the fragment arguments by newInstance, read
 * back in onCreate, and rendered in onViewCreated. Before it is shown, the message is passed
 * through SpanUtil.highlight with the red1 color.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.SpanUtil;

public class CouponDialog extends BaseDialogFragment implements View.OnClickListener{
    private static final String KEY_MSG = "msg";

    private String message;

    /**
     * Keeping the message in the arguments rather than in a field means it is restored when the
     * framework recreates the fragment.
     */
    public static CouponDialog newInstance (String message){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MSG, message);
        CouponDialog dialog = new CouponDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the dialog was built with the plain constructor; message then
        // stays null.
        if (getArguments() != null){
            message = getArguments().getString(KEY_MSG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_welfare_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = view.findViewById(R.id.msg_tv);
        // Without an attached context the color cannot be resolved, so the text keeps the layout's
        // default.
        if (getContext() != null) {
            textView.setText(SpanUtil.highlight(message, new int[]{ContextCompat.getColor(getContext(), R.color.red1)}));
        }
        view.findViewById(R.id.close_iv).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // getDialog can return a dialog without a window, and the color lookup below needs an
        // activity; either case leaves the window as it is.
        if (window == null || getActivity() == null) return;

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The width is given in dp and converted to pixels for the device, so the dialog has the
        // same physical size across screen densities.
        layoutParams.width = AbViewUtil.dip2px(getActivity(), 320);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }

    @Override
    public void onClick(View v) {
        // dismissAllowingStateLoss avoids the exception plain dismiss throws when a tap arrives
        // after the activity has saved its state.
        dismissAllowingStateLoss();
    }
}
