/*
 * Shows a simple dialog after a successful purchase, with the current user's bound phone number
 * and a single button that closes it. Its style and window sizing match the purchase confirmation
 * dialog: dimmed background, closes on an outside touch, and 88% of the screen width.
 */
package com.lansator.sportsapp.biz.realwin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.ScreenUtil;

/**
 * Desction:抢购成功对话框
 */
public class GrabSuccessDialog extends DialogFragment {

    /**
     * Filled by the binding class during ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_grab_success, container, false);

        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no current user the phone line keeps the text from its layout; a null mobile value
        // is formatted as the text "null".
        if (AppState.currentUser != null) {
            phoneTv.setText(String.format("绑定手机号:%s", AppState.currentUser.getMobile()));
        }
    }


    @OnClick({R.id.positive_tv})
    public void onClick(View view) {
        // Only one button is bound, so this check matches every click routed here.
        if (view.getId() == R.id.positive_tv) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after the dialog exists, so its window can be dimmed, made to close on an outside
        // touch and sized.
        super.onActivityCreated(savedInstanceState);

        if (getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        layoutParams.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(layoutParams);

        // 触摸dialog之外的地方表现
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Width is 88% of the screen, e.g. a 720px screen gives 633.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.88f);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
