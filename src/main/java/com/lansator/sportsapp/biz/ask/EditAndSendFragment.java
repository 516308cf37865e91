/*
 * Shows a titleless dialog with a text field and a send button, and hands the typed text to a
 * listener. newInstance puts the hint and button label into the fragment arguments, stores the
 * listener and adds the dialog to the given FragmentManager. onCreate reads the arguments back,
 * and onCreateView binds the views and applies them. The listener is kept only in a field, so a
 * fragment that the system recreates from saved state has no listener, and pressing send then does
 * nothing.
 */
package com.lansator.sportsapp.biz.ask;

import android.app.Dialog;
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;

public class EditAndSendFragment extends BaseDialogFragment {

    public static final String PARAMS_EDIT_HINT="params_edit_hint";
    public static final String PARAMS_BUTTON_TEXT="params_button_text";

    @BindView(R.id.ask_detail_input_edt)
    EditText mInputEdt;
    @BindView(R.id.ask_detail_send_btn)
    Button mSendBtn;

    private OnSendListener listener;
    private String editHint;
    private String buttonText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be dropped before the content view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.view_input_and_send_popwin, container, false);
        ButterKnife.bind(this, v);
        updateViews();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dlg = getDialog();
        Window wd = dlg.getWindow();
        // A transparent window background leaves only the drawables in the inflated layout
        // visible.
        wd.setBackgroundDrawable(new ColorDrawable(0));
        mInputEdt.requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance; a fragment created any other way has null
        // arguments and fails here.
        Bundle args = getArguments();
        editHint = args.getString(PARAMS_EDIT_HINT);
        buttonText = args.getString(PARAMS_BUTTON_TEXT);
    }

    public void setOnSendListener(OnSendListener l) {
        listener = l;
    }

    private void updateViews() {
        mInputEdt.setHint(editHint);
        mSendBtn.setText(buttonText);
    }

    /**
     * Creates and shows the dialog in one call, under the tag "fragment". commitAllowingStateLoss
     * lets this run after the host has saved its state, at the risk of the transaction being
     * dropped if that state is restored.
     */
    public static EditAndSendFragment newInstance(FragmentManager fm,String hint,String buttonText,OnSendListener l) {
        EditAndSendFragment f = new EditAndSendFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_EDIT_HINT, hint);
        args.putString(PARAMS_BUTTON_TEXT, buttonText);
        f.setArguments(args);
        f.setOnSendListener(l);
        FragmentTransaction tran = fm.beginTransaction();
        tran.add(f, "fragment");
        f.setCancelable(true);
        tran.commitAllowingStateLoss();
        return f;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface OnSendListener {
        void onSend(String content);
    }

    @OnClick(R.id.ask_detail_send_btn)
    public void onClick() {
        // The text is passed exactly as typed, empty or not, and the field is not cleared after
        // sending.
        String content = mInputEdt.getText().toString();
        if (listener != null) {
            listener.onSend(content);
        }
    }
}
