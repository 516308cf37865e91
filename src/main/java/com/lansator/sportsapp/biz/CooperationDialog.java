/*
 * Confirmation dialog showing a title and message passed through newInstance. The strings travel
 * in the arguments bundle, are read back in onCreate and are set on the views once they are bound.
 * onActivityCreated then dims the background, allows cancelling by an outside touch and sizes the
 * window. The negative button only dismisses, while the positive one runs the listener from
 * setPositiveListener and then dismisses.
 */
package com.lansator.sportsapp.biz;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

public class CooperationDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private String title;
    private String content;
    private View.OnClickListener clickListener;

    /**
     * The strings go into arguments because the fragment framework keeps arguments when it
     * recreates the dialog, unlike plain fields.
     */
    public static CooperationDialog newInstance(String title, String content) {
        CooperationDialog fragment = new CooperationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_CONTENT, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NotAnimation);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(ARG_TITLE);
            content = bundle.getString(ARG_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cooperation_bussiness, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty string shows as blank text.
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        contentTv.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window there is nothing to size or dim, so the defaults are left as they are.
        if (getDialog().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Width is 88 percent of the screen width, truncated, so a width of 1080 gives 950.4 and
        // then 950. Height wraps the content.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.88f);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @OnClick({R.id.negative_tv, R.id.positive_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.negative_tv:
                dismiss();
                break;
            case R.id.positive_tv:
                // The listener gets the clicked view before the dialog closes; with no listener
                // the button just closes it.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    /**
     * The listener lives only in a field, so it is not restored if the system recreates the dialog
     * and must be set again.
     */
    public void setPositiveListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
