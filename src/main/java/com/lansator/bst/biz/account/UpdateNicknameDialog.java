/*
 * Dialog that asks for a nickname and passes it to a listener. onCreateView binds the views.
 * onActivityCreated sizes and dims the window. Both buttons go to onViewClicked, which checks the
 * input and then closes the dialog.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;

public class UpdateNicknameDialog extends DialogFragment {
    @BindView(R.id.content)
    EditText nicknameEt;

    /**
     * When null, positive skips the empty check and simply closes the dialog.
     */
    private OnNicknameSetListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_set_nickname, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.negative, R.id.positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With a listener set, empty input shows a toast and returns before dismiss, so the
            // dialog stays open for correction.
            case R.id.positive:
                if (listener != null) {
                    String nickname = nicknameEt.getText().toString();

                    if (TextUtils.isEmpty(nickname)) {
                        ToastUtil.getInstance(getContext()).show("请输入昵称");
                        return;
                    }

                    listener.onNicknameSet(nickname);
                }
                // Negative has no case and falls through to dismiss.
                break;
        }

        // Reached by negative, by positive with a nickname, and by positive without a listener.
        dismiss();
    }

    public void setupWindow() {
        // Without a window, no dim or size is applied.
        if (getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.dimAmount = 0.4f;

        getDialog().getWindow().setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Width is 85% of the screen; 1080 px gives 918.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.85f);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the dialog and its views are ready.
        setupWindow();
    }

    public interface OnNicknameSetListener {
        void onNicknameSet(String nickname);
    }

    public void setListener(OnNicknameSetListener listener) {
        this.listener = listener;
    }
}
