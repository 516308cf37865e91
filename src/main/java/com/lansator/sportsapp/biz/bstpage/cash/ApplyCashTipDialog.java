/*
 * Shows a small dialog whose title, highlighted line, body text and up to two buttons come from a
 * Builder. Builder collects the texts and listeners, and show() creates the dialog, hands it the
 * builder and adds it to the activity. onCreateView then copies each text into its view and hides
 * views whose text is empty. A button tap dismisses the dialog and then calls the listener stored
 * for that button. A dialog instance only works when created through Builder.show().
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 提示对话框：标题、醒目的副标题、正文，一到两个按钮。由 Builder 配置后 show。
 */
public class ApplyCashTipDialog extends BaseDialogFragment {

    public interface ConfirmListener {
        void onConfirm();
    }

    @BindView(R.id.apply_cash_dialog_title_tv)
    TextView mTitleTv;
    @BindView(R.id.apply_cash_dialog_title_divider_view)
    View mTitleDividerView;
    @BindView(R.id.apply_cash_dialog_high_light_tv)
    TextView mHighLightTv;
    @BindView(R.id.apply_cash_dialog_content_tv)
    TextView mContentTv;
    @BindView(R.id.apply_cash_dialog_negative_btn)
    Button mNegativeBtn;
    @BindView(R.id.apply_cash_dialog_btn_divider)
    View mBtnDivider;
    @BindView(R.id.apply_cash_dialog_positive_btn)
    Button mPositiveBtn;

    /**
     * Only Builder.show() sets this; it is read both when building the view and when a button is
     * tapped.
     */
    private Builder builder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View contentView = inflater.inflate(R.layout.dialog_apply_cash_tip, container, false);
        ButterKnife.bind(this, contentView);
        // With no builder there is nothing to show, so the dialog closes itself at once.
        if (builder == null) {
            dismissAllowingStateLoss();
            return contentView;
        }
        setText(mTitleTv, builder.title);
        // The divider under the title follows the title's visibility, which the setText call just
        // above sets, so this order matters.
        mTitleDividerView.setVisibility(mTitleTv.getVisibility());
        setText(mHighLightTv, builder.subTitle);
        setText(mContentTv, builder.content);
        setText(mNegativeBtn, builder.negativeText);
        setText(mPositiveBtn, builder.positiveText);
        // The divider between the buttons appears only when both buttons have text; with a single
        // button it is gone.
        boolean bothButtons = mNegativeBtn.getVisibility() == View.VISIBLE && mPositiveBtn.getVisibility() == View.VISIBLE;
        mBtnDivider.setVisibility(bothButtons ? View.VISIBLE : View.GONE);
        return contentView;
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space; any other text shows it.
     */
    private static void setText(TextView textView, String text) {
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    @OnClick({R.id.apply_cash_dialog_negative_btn, R.id.apply_cash_dialog_positive_btn})
    public void onClick(View view) {
        // Dismissal comes first, so every tap closes the dialog, even one whose listener is null.
        dismissAllowingStateLoss();
        // Any view other than the positive button maps to the negative listener.
        ConfirmListener listener = view.getId() == R.id.apply_cash_dialog_positive_btn
                ? builder.positiveListener : builder.negativeListener;
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public static class Builder {
        private String title;
        private String subTitle;
        private String content;
        private String negativeText;
        private String positiveText;
        private ConfirmListener negativeListener;
        private ConfirmListener positiveListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** 醒目显示的一行 */
        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Same as setContent; the message becomes the body text.
         */
        public Builder setMessage(String message) {
            return setContent(message);
        }

        public Builder setNegativeButton(String text, ConfirmListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, ConfirmListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this builder, and the dialog reads the
         * builder only when its view is created. Changes made to the builder before then therefore
         * show up in the dialog.
         */
        public ApplyCashTipDialog show(FragmentActivity activity) {
            ApplyCashTipDialog dialog = new ApplyCashTipDialog();
            dialog.builder = this;
            activity.getSupportFragmentManager().beginTransaction().add(dialog, ApplyCashTipDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
            return dialog;
        }
    }
}
