/*
 * Shows a tips dialog with an optional title, message and up to two buttons, each hidden when its
 * text is empty. The text arrives through fragment arguments, read in onCreate and applied in
 * onCreateView after ButterKnife binds the views. Listeners are set directly on the instance and
 * are not stored in the arguments. The left button reports TYPE_CANCEL to the cancel listener and
 * the right reports TYPE_CONFIRM to the confirm listener; onClick itself does not dismiss, but it
 * passes the dialog along so the listener can. The Builder and the static show helper both add the
 * dialog through a FragmentManager.
 */
package com.lansator.bst.common.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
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
 * <b>功能描述：</b>Tips对话框<br>
 */
public class CommonTipsDialog extends BaseDialogFragment {

    /**
     * Both buttons use this interface; type tells which one was tapped.
     */
    public interface OnTipsClickListener {
        public void onTipsClick(int type, CommonTipsDialog dialog);
    }

    public final static int TYPE_CANCEL = 1;
    public final static int TYPE_CONFIRM = 2;

    public static final String PARAMS_CONTENT = "params_content";
    public static final String PARAMS_TITLE = "params_title";

    public static final String PARAMS_LEFT = "params_left";
    public static final String PARAMS_RIGHT = "params_right";

    /**
     * Empty defaults keep all four views hidden when no arguments are given.
     */
    private CharSequence title = "";
    private CharSequence content = "";
    private CharSequence leftText = "";
    private CharSequence rightText = "";

    @BindView(R.id.show_tips_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.show_tips_cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.show_tips_content_tv)
    TextView mContentTv;
    @BindView(R.id.show_tips_title_tv)
    TextView mTitleTv;

    private OnTipsClickListener cancelListener;
    private OnTipsClickListener confirmListener;

    public void setCancelListener(OnTipsClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(OnTipsClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the arguments are read, so it applies whatever the bundle holds.
        setDialogCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A key missing from a non-null bundle yields null, which TextUtils.isEmpty treats as
            // empty, so the matching view is hidden.
            title = bundle.getCharSequence(PARAMS_TITLE);
            content = bundle.getCharSequence(PARAMS_CONTENT);

            leftText = bundle.getCharSequence(PARAMS_LEFT);
            rightText = bundle.getCharSequence(PARAMS_RIGHT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 下面这句设置背景颜色为透明，否则会是半透灰色
        if (getDialog().getWindow() != null) {
            // The layout's own background then shows instead of the default window background.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
        View v = inflater.inflate(R.layout.fragment_show_tips_dialog,
                container, false);
        // Binding must happen before updateViews, which writes to the bound fields.
        ButterKnife.bind(this, v);
        updateViews();
        return v;
    }

    /**
     * All four views follow one rule: GONE for null or empty text, otherwise VISIBLE with that
     * text. For example, a show() call with only content leaves both buttons and the title hidden
     * when the title is empty.
     */
    public void updateViews() {
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            mContentTv.setVisibility(View.GONE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(content);
        }

        if (TextUtils.isEmpty(leftText)) {
            mCancelBtn.setVisibility(View.GONE);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setText(leftText);
        }

        if (TextUtils.isEmpty(rightText)) {
            mConfirmBtn.setVisibility(View.GONE);
        } else {
            mConfirmBtn.setVisibility(View.VISIBLE);
            mConfirmBtn.setText(rightText);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.show_tips_confirm_btn, R.id.show_tips_cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The right button maps to confirm and the left button to cancel. A null listener
            // makes the tap do nothing.
            case R.id.show_tips_confirm_btn:
                if (confirmListener != null) {
                    confirmListener.onTipsClick(TYPE_CONFIRM, this);
                }
                break;
            case R.id.show_tips_cancel_btn:
                if (cancelListener != null) {
                    cancelListener.onTipsClick(TYPE_CANCEL, this);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    public static CommonTipsDialog show(Activity context, FragmentManager manager, String title, CharSequence content) {
        // Returns null without showing when the activity is null or finishing.
        if(context == null || context.isFinishing()){
            return null;
        }
        CommonTipsDialog tipsDialog = new CommonTipsDialog();

        Bundle bundle = new Bundle();
        // Only title and content are set, so both buttons stay hidden and no listener is attached.
        bundle.putSerializable(PARAMS_TITLE, title);
        bundle.putCharSequence(PARAMS_CONTENT, content);
        tipsDialog.setArguments(bundle);

        FragmentTransaction ft = manager.beginTransaction();

        // Tagged "dialog" here, while the Builder uses "tips".
        ft.add(tipsDialog, "dialog");
        ft.commitAllowingStateLoss();

        return tipsDialog;
    }

    public static class Builder {
        private CharSequence title = "";
        private CharSequence content = "";

        private CharSequence leftText = "";
        private OnTipsClickListener leftListener;

        private CharSequence rightText = "";
        private OnTipsClickListener rightListener;

        private Fragment fragment;
        private FragmentActivity activity;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setLeftButton(CharSequence text, OnTipsClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, OnTipsClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public CommonTipsDialog build() {
            CommonTipsDialog tipsDialog = new CommonTipsDialog();

            // A null listener is skipped, leaving that field null so the tap is ignored.
            if (leftListener != null) {
                tipsDialog.setCancelListener(leftListener);
            }
            if (rightListener != null) {
                tipsDialog.setConfirmListener(rightListener);
            }

            Bundle bundle = new Bundle();
            bundle.putCharSequence(PARAMS_TITLE, title);
            bundle.putCharSequence(PARAMS_CONTENT, content);

            bundle.putCharSequence(PARAMS_LEFT, leftText);
            bundle.putCharSequence(PARAMS_RIGHT, rightText);
            tipsDialog.setArguments(bundle);

            return tipsDialog;
        }

        public CommonTipsDialog showDialog() {
            if (activity == null && fragment == null) {
                return null;
            }

            FragmentManager fm = null;
            if (activity != null) {
                fm = activity.getSupportFragmentManager();
            }
            // When both hosts are given the fragment wins: its child manager is used, and activity
            // is replaced by the fragment's activity.
            if (fragment != null) {
                fm = fragment.getChildFragmentManager();
                activity = fragment.getActivity();
            }

            // Shows only while the host activity exists and is not finishing; otherwise returns
            // null.
            if(activity != null && !activity.isFinishing()){
                CommonTipsDialog tipsDialog = build();
                fm.beginTransaction().add(tipsDialog, "tips").commitAllowingStateLoss();
                return tipsDialog;
            }

            return null;
        }
    }
}
