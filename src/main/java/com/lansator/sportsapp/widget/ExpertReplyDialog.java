/*
 * A dialog fragment with no window animation that inflates dialog_expert_reply and binds its click
 * handlers with ButterKnife. Once the activity is created, it dims what is behind it and sizes its
 * window to 90% of screen width. Clicks on the two views go to one ReplyListener set by
 * setReplyListener. If no listener is set, the close view only dismisses and the positive view
 * does nothing.
 */
package com.lansator.sportsapp.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

/**
 * Both buttons report through onReply; only the close button also dismisses the dialog.
 */
public class ExpertReplyDialog extends DialogFragment {

    /**
     * Null until setReplyListener is called; each click checks for null first, so with no listener
     * the reply is dropped.
     */
    private ReplyListener listener;

    public static ExpertReplyDialog newInstance() {
        return new ExpertReplyDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_expert_reply, container, false);
        // Without this bind, the @OnClick handler below is never attached to close_tv and
        // positive_tv.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after super.onActivityCreated, so the window changed here belongs to the dialog
        // that gets shown.
        configureWindow();
    }

    public void configureWindow() {
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        // 0.4 dims the content behind to 40% black; the FLAG_DIM_BEHIND added below turns the
        // dimming on.
        windowParams.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(windowParams);
        // A tap outside cancels the dialog without going through onClick, so no onReply is sent in
        // that case.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //获取dialog的寬高
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.9f);
        // Width is 90% of the screen width, truncated to an int, e.g. 1080 px gives 972 px; the
        // height wraps the content.
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.close_tv, R.id.positive_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_tv: {
                // Dismissal is requested before the callback, so the listener runs while the
                // dialog is already closing.
                dismiss();
                if (listener != null) {
                    listener.onReply();
                }
                break;
            }
            // Unlike close_tv, this view leaves the dialog on screen after notifying the listener.
            case R.id.positive_tv: {
                if (listener != null) {
                    listener.onReply();
                }
                break;
            }
        }
    }


    public void setReplyListener(ReplyListener listener) {
        this.listener = listener;
    }

    public interface ReplyListener {
        void onReply();
    }
}
