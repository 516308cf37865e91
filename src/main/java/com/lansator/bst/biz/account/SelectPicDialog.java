/*
 * Bottom dialog that asks whether a picture should be picked or taken. Tapping either option
 * reports SELECT_PIC or TAKE_PIC to the listener, if one is set. Every tap, cancel included,
 * dismisses the dialog. setupWindow runs from onActivityCreated once the window exists and docks
 * the dialog at the bottom, full width, over a dimmed background.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectPicDialog extends DialogFragment {
    /**
     * Codes passed to onSourceSelected; callers compare the received value against these
     * constants.
     */
    public static final int SELECT_PIC = 0x01;
    public static final int TAKE_PIC = 0x02;

    /**
     * Retained only in source, so it marks the int parameter for readers and tools and is absent
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public OnPicSourceSelectedListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBgDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_pic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setupWindow() {
        if (getDialog().getWindow() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Sets a 40% dim behind the dialog; the FLAG_DIM_BEHIND added below turns the dimming on.
        params.dimAmount = 0.4f;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Full width and content height, so the bottom sheet spans the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWindow();
    }

    @OnClick({R.id.sel_pic_tv, R.id.sel_take_pic_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.sel_pic_tv) {
            if (listener != null) {
                listener.onSourceSelected(SELECT_PIC);
            }
        } else if (id == R.id.sel_take_pic_tv) {
            if (listener != null) {
                listener.onSourceSelected(TAKE_PIC);
            }
        }

        // Reached for all three ids, so cancel only dismisses, while the two choices notify the
        // listener first.
        dismiss();
    }

    public void setListener(OnPicSourceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPicSourceSelectedListener {

        void onSourceSelected(@Type int sourceType);

    }
}
