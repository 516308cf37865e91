/*
 * Shows a confirmation dialog as a support DialogFragment with an optional title, optional content
 * and up to two buttons. AlertDialogBuilder collects the settings, and newInstance copies them
 * into the fragment arguments. onCreate reads the arguments back into fields, so text and styling
 * come back when the system re-creates the fragment. onCreateView inflates and binds the views,
 * onViewCreated applies the settings and click handlers, and onActivityCreated sizes the window.
 */
package com.lansator.sportsapp.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

public class AlertDialog extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and readArguments; each value must use the same key on
     * both sides.
     */
    private static final String TITLE_KEY = "title";
    private static final String CONTENT_KEY = "content";
    private static final String TITLE_COLOR_KEY = "title_color";
    private static final String TITLE_TEXT_SIZE_KEY = "title_text_size";
    private static final String CONTENT_COLOR_KEY = "content_color";
    private static final String CONTENT_TEXT_SIZE_KEY = "content_text_size";
    private static final String POSITIVE_TEXT_KEY = "positive_text";
    private static final String NEGATIVE_TEXT_KEY = "negative_text";
    private static final String POSITIVE_TEXT_COLOR_KEY = "positive_text_color";
    private static final String NEGATIVE_TEXT_COLOR_KEY = "negative_text_color";


    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.negative)
    TextView tvNegative;
    @BindView(R.id.positive)
    TextView tvPositive;
    @BindView(R.id.divider_line)
    View vDivider;
    @BindView(R.id.action_layout)
    RelativeLayout rlAction;

    /**
     * Zero in any int field below means not set, because Bundle.getInt returns 0 for a missing key
     * and setupViews skips zero values.
     */
    private String title;
    private CharSequence content;
    private int titleColor;
    private int titleTextSize;
    private int contentColor;
    private int contentTextSize;
    private String positiveText;
    private String negativeText;
    private int positiveTextColor;
    private int negativeTextColor;

    /**
     * Held only in memory and not in the arguments, so a fragment re-created by the system starts
     * with both listeners null.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, before onCreateView and onViewCreated, which need the
        // fields filled.
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
        Bundle args = getArguments();
        if (null != args) {
            readArguments(args);
        }
    }

    /**
     * Protected so a subclass can read extra keys. An override must call this to keep the base
     * fields filled.
     */
    protected void readArguments(@NonNull Bundle arguments) {
        title = arguments.getString(TITLE_KEY);
        content = arguments.getCharSequence(CONTENT_KEY);
        titleColor = arguments.getInt(TITLE_COLOR_KEY);
        titleTextSize = arguments.getInt(TITLE_TEXT_SIZE_KEY);
        contentColor = arguments.getInt(CONTENT_COLOR_KEY);
        contentTextSize = arguments.getInt(CONTENT_TEXT_SIZE_KEY);
        positiveText = arguments.getString(POSITIVE_TEXT_KEY);
        negativeText = arguments.getString(NEGATIVE_TEXT_KEY);
        positiveTextColor = arguments.getInt(POSITIVE_TEXT_COLOR_KEY);
        negativeTextColor = arguments.getInt(NEGATIVE_TEXT_COLOR_KEY);
    }

    public static AlertDialog newInstance(AlertDialogBuilder builder) {
        AlertDialog dialog = new AlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, builder.title);
        bundle.putCharSequence(CONTENT_KEY, builder.content);
        bundle.putInt(TITLE_COLOR_KEY, builder.titleColor);
        bundle.putInt(TITLE_TEXT_SIZE_KEY, builder.titleTextSize);
        bundle.putInt(CONTENT_COLOR_KEY, builder.contentColor);
        bundle.putInt(CONTENT_TEXT_SIZE_KEY, builder.contentTextSize);
        bundle.putString(POSITIVE_TEXT_KEY, builder.positiveText);
        bundle.putString(NEGATIVE_TEXT_KEY, builder.negativeText);
        bundle.putInt(POSITIVE_TEXT_COLOR_KEY, builder.positiveTextColor);
        bundle.putInt(NEGATIVE_TEXT_COLOR_KEY, builder.negativeTextColor);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Must be set before the view is created, since setupListeners copies the current value onto
     * the positive button only once.
     */
    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * May be left null; the negative button then just dismisses the dialog.
     */
    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_alert_dialog, container, false);
        // Fills the @BindView fields that setupViews and setupListeners read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view, savedInstanceState);
        setupListeners(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The window is 85% of the screen width with its height wrapping the content, e.g. 1080 px
        // gives 918 px. Taps outside the dialog never close it.
        int w_screen = dm.widthPixels;
        if (null != getDialog().getWindow()) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setLayout((int) (w_screen * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void setupViews(View view, Bundle savedInstanceState) {
        // An empty or null title or content hides its view instead of leaving blank space.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }

        // A missing button also hides the divider, which only separates two buttons. If both
        // buttons are missing, the whole action row is hidden below.
        if (TextUtils.isEmpty(positiveText)) {
            tvPositive.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        } else {
            tvPositive.setText(positiveText);
        }

        if (TextUtils.isEmpty(negativeText)) {
            tvNegative.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        } else {
            tvNegative.setText(negativeText);
        }

        if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
            rlAction.setVisibility(View.GONE);
        }

        //根据设置更改样式
        if (contentTextSize != 0) {
            // Text sizes are in scaled pixels, the default unit of setTextSize(float).
            tvContent.setTextSize(contentTextSize);
        }
        if (titleTextSize != 0) {
            tvTitle.setTextSize(titleTextSize);
        }
        if (titleColor != 0) {
            // The color fields hold color resource ids, not ARGB values, because they go through
            // getResources().getColor.
            tvTitle.setTextColor(getResources().getColor(titleColor));
        }
        if (contentColor != 0) {
            tvContent.setTextColor(getResources().getColor(contentColor));
        }
        if (positiveTextColor != 0) {
            tvPositive.setTextColor(getResources().getColor(positiveTextColor));
        }
        if (negativeTextColor != 0) {
            tvNegative.setTextColor(getResources().getColor(negativeTextColor));
        }
    }

    protected void setupListeners(View view, Bundle savedInstanceState) {
        // The positive listener is set as the button's handler, so it must dismiss the dialog
        // itself if the dialog should close. A null listener leaves the button with no handler.
        tvPositive.setOnClickListener(positiveListener);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A supplied negative listener takes over completely, including whether to
                // dismiss; only when none is set does the button dismiss.
                if (null != negativeListener) {
                    negativeListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Plain holder for the settings with no checks. Unset fields stay null or zero, which the
     * dialog reads as hidden or as the layout default.
     */
    public static class AlertDialogBuilder {

        private String title;
        private CharSequence content;
        private int titleColor;
        private int titleTextSize;
        private int contentColor;
        private int contentTextSize;
        private String positiveText;
        private String negativeText;
        private int positiveTextColor;
        private int negativeTextColor;

        public AlertDialogBuilder() {
        }

        public AlertDialogBuilder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public AlertDialogBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }


        public AlertDialogBuilder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public AlertDialogBuilder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        /**
         * Text and color are set together; pass 0 as the color to keep the layout's default.
         */
        public AlertDialogBuilder setPositiveText(String positiveText, int textColor) {
            this.positiveText = positiveText;
            this.positiveTextColor = textColor;
            return this;
        }

        public AlertDialogBuilder setNegativeText(String negativeText, int textColor) {
            this.negativeText = negativeText;
            this.negativeTextColor = textColor;
            return this;
        }
    }

}
