/*
 * Shows a local image file scaled to fit, with cancel and confirm buttons, and reports which one
 * was pressed. newInstance stores the path in the arguments, onCreate reads it back, and
 * onActivityCreated loads it once the image view is bound. A click hands false or true to the
 * ConfirmCallback and then dismisses the dialog.
 */
package com.lansator.bst.biz.homescore.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;

import java.io.File;

/**
 * <p>
 * 发送确认弹窗
 */
public class ConfirmSendDialog extends DialogFragment {
    public static final String PARAMS_PATH_KEY = "params_path";

    @BindView(R.id.img_iv)
    ImageView mImgIv;

    private String imagePath;

    /**
     * Not kept in the arguments, so a dialog re-created by the system has no callback until
     * setListener is called again.
     */
    public ConfirmCallback listener;

    public static ConfirmSendDialog newInstance(String imagePath) {
        ConfirmSendDialog dialog = new ConfirmSendDialog();

        Bundle arg = new Bundle();
        arg.putString(PARAMS_PATH_KEY, imagePath);
        dialog.setArguments(arg);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments from newInstance; a dialog built with the plain constructor has none
        // and fails here.
        this.imagePath = getArguments().getString(PARAMS_PATH_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_send, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Glide.with(this)
                .load(new File(imagePath))
                .fitCenter()
                .into(mImgIv);
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // With no callback the click is ignored and the dialog stays open.
        if (listener == null)
            return;

        switch (view.getId()) {
            case R.id.cancel_btn:
                listener.onResult(false);
                break;
            case R.id.confirm_btn:
                listener.onResult(true);
                break;
        }
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public interface ConfirmCallback {
        void onResult(boolean isConfirm);
    }
}
