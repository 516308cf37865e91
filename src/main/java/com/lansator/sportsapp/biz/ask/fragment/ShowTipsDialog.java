/*
 * Shows a title-and-message dialog with confirm and cancel buttons and reports the chosen button
 * to an optional listener. The static show method is the entry point. It packs the title and
 * content into arguments, then adds the dialog through a transaction that allows state loss.
 * onCreate reads those arguments back, and onCreateView binds the views and fills them. Because
 * the listener is read only on click, it can be set after show returns.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

/**
 * 提示对话框
 */
public class ShowTipsDialog extends BaseDialogFragment {
    public final static String PARAM_TITLE = "params_title";
    public final static String PARAM_CONTENT = "params_content";
    @BindView(R.id.show_tips_content_tv)
    TextView mContentTv;
    @BindView(R.id.show_tips_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.show_tips_cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.show_tips_title_tv)
    TextView mTitleTv;
    private View rootView;
    private String title = "";
    private CharSequence content = "";

    private OnTipsActionListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStyleEnabled(false);
        Bundle arguments = getArguments();
        // Arguments are read without a null check, so the dialog must be created with arguments,
        // as show does.
        title = arguments.getString(PARAM_TITLE);
        content = arguments.getCharSequence(PARAM_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before the content is inflated. A transparent window
        // background lets the layout's own background define the visible shape.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        rootView = inflater.inflate(R.layout.fragment_show_tips_dialog, container, false);
        ButterKnife.bind(this, rootView);

        // Runs after binding, since it writes to the bound text views.
        updateViews();

        return rootView;
    }

    public void setOnTipsActionListener(OnTipsActionListener listener) {
        this.listener = listener;
    }

    public void updateViews() {
        mTitleTv.setText(title);
        mContentTv.setText(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.show_tips_confirm_btn, R.id.show_tips_cancel_btn})
    public void onClick(View v) {
        int id = v.getId();
        // Each button dismisses first and then notifies the listener, so the listener runs while
        // the dialog is already closing.
        if (id == R.id.show_tips_confirm_btn) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.show_tips_cancel_btn) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Nullable
    public static ShowTipsDialog show(
            Activity act, FragmentManager fragmentManager, String title, CharSequence content) {
        // Returns null without showing anything when there is no usable activity, so callers must
        // check the result before setting a listener.
        if (act == null || act.isFinishing()) {
            return null;
        }
        ShowTipsDialog dialog = new ShowTipsDialog();
        Bundle args = new Bundle();
        // The title is stored as a Serializable, but because the value is a String, getString in
        // onCreate still reads it back.
        args.putSerializable(ShowTipsDialog.PARAM_TITLE, title);
        args.putCharSequence(ShowTipsDialog.PARAM_CONTENT, content);
        dialog.setArguments(args);

        FragmentTransaction fmt = fragmentManager.beginTransaction();
        // The fragment is added with the tag "dialog" and committed even after state is saved,
        // which avoids an exception after onSaveInstanceState.
        fmt.add(dialog, "dialog");
        fmt.commitAllowingStateLoss();
        return dialog;
    }

    public interface OnTipsActionListener {
        void onConfirm();

        void onCancel();
    }
}
