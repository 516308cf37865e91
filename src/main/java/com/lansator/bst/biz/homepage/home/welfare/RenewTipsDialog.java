/*
 * Shows a renewal message with a close button and a renew button, in a centered dialog on a
 * transparent background that a tap outside does not cancel. The message and url are stored in the
 * arguments by newInstance and read in onCreate. The message is set into the view in
 * onActivityCreated. The renew button opens the url in CommonWebActivity and leaves the dialog
 * open, so only close dismisses it.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

public class RenewTipsDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String KEY_MSG = "MSG";
    private static final String KEY_URL = "url";

    /**
     * The empty defaults hold only when there are no arguments. Otherwise getString replaces them,
     * and the result can be null if newInstance was given null.
     */
    private String message = "";
    private String url = "";

    private TextView msgView;


    public static RenewTipsDialog newInstance(String msg, String url) {
        Bundle args = new Bundle();
        args.putString(KEY_MSG, msg);
        args.putString(KEY_URL, url);
        RenewTipsDialog fragment = new RenewTipsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString(KEY_MSG);
            url = getArguments().getString(KEY_URL);
        }
        // A tap outside the dialog is ignored, so the user has to press close.
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_renew_tips, container, false);
        // The view is kept in a field because its text is set later, in onActivityCreated.
        msgView = view.findViewById(R.id.msg_tv);
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        view.findViewById(R.id.renew_iv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // If the dialog has no window or the fragment is detached, gravity and background stay
        // unchanged.
        if (window == null || getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null message shows as empty text, because TextView treats null as an empty string.
        msgView.setText(message);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the click is dispatched on the view id.
        int id = v.getId();
        if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (id == R.id.renew_iv) {
            // An empty or null url makes renew do nothing. When the url is present, the web page
            // opens on top of the dialog, and the dialog stays open.
            if (!TextUtils.isEmpty(url)) {
                startActivity(CommonWebActivity.createIntent(getContext(), url));
            }
        }
    }
}
