/*
 * Shows a two-option sex picker in a dialog fragment, pre-checks one option from a code string
 * passed through the arguments, and hands the tapped option's label to a listener before closing.
 * The code goes from newInstance into the argument bundle, is read back in onCreate and drives the
 * initial check in onViewCreated. onActivityCreated then dims and sizes the window.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

/**
 * 性别选择框
 */

public class SelectSexDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key that newInstance writes the code under and onCreate reads it back from.
     */
    private static final String ARG_SEX = "params:sex";
    RadioButton manRadio;
    RadioButton womanRadio;
    RadioGroup          sexGroup;
    private String                      sex;
    private OnSexSelectListener sexSelectListener;

    /**
     * Use this instead of the constructor so the code lives in the fragment arguments; passing "1"
     * pre-checks man_rb.
     */
    public static SelectSexDialog newInstance(String sex) {
        SelectSexDialog fragment = new SelectSexDialog();
        Bundle args = new Bundle();
        args.putString(ARG_SEX, sex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
        Bundle args = getArguments();
        if (args != null) {
            // Stays null when no arguments were set, and onViewCreated treats that like any value
            // other than "1".
            sex = args.getString(ARG_SEX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_sex, container, false);
        manRadio = (RadioButton) view.findViewById(R.id.man_rb);
        womanRadio = (RadioButton) view.findViewById(R.id.woman_rb);
        sexGroup = (RadioGroup) view.findViewById(R.id.sex_group);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the exact string "1" checks man_rb; "2", null or anything else checks woman_rb.
        boolean male = "1".equals(sex);
        sexGroup.check(male ? R.id.man_rb : R.id.woman_rb);
        manRadio.setOnClickListener(this);
        womanRadio.setOnClickListener(this);
    }

    public void applyDialogWindowStyle() {
        if (getDialog().getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Width is 82% of the screen width, truncated, so a 1080-px screen gives 885 px; height
        // wraps the content.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.82f);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window styling runs here, when the dialog and its window already exist.
        applyDialogWindowStyle();
    }

    public void setOnSexSelectListener(OnSexSelectListener listener) {
        this.sexSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener receives a label rather than a code: "男" for man_rb and "女" for any other
        // view. The dialog closes whether or not a listener is set.
        String sex = v.getId() == R.id.man_rb ? "男" : "女";
        if (sexSelectListener != null) {
            sexSelectListener.onSexSelected(sex);
        }
        dismiss();
    }

    public interface OnSexSelectListener {
        void onSexSelected(String sex);
    }
}
