/*
 * Shows a dialog anchored to the bottom of the screen and sized to the full screen, with two text
 * lines and a grab image; tapping the image dismisses the dialog and then calls the registered
 * GrabClickListener. The static show method writes both texts into the argument Bundle, onCreate
 * reads them back, and bindViews puts them into the TextViews during onCreateView, so arguments
 * must be set before the fragment is created. onStart re-applies window size, background and
 * animation each time the dialog starts. The listener is held only in a field, so an instance the
 * system recreates has none and a tap only dismisses.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.ScreenUtil;

public class DkRedGrabFragment extends BaseDialogFragment {

    /**
     * Bundle keys written by show and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String ARG_DESC1 = "params_desc1";
    private static final String ARG_DESC2 = "params_desc2";

    private String desc1;
    private String desc2;
    private GrabClickListener listener;
    private View rootView;

    public DkRedGrabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the arguments are read, passing false to the base class's outside-touch
        // setting.
        setOutsideCancelable(false);

        Bundle bundle = getArguments();
        // With no arguments, as with showWithManager, desc1 and desc2 stay null and the TextViews
        // get null text.
        if (bundle != null) {
            desc1 = bundle.getString(ARG_DESC1);
            desc2 = bundle.getString(ARG_DESC2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Title removal has to be requested before the dialog's content view is set, so it is done
        // here rather than later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Alpha 0 makes the dialog frame invisible so only the inflated layout is seen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dk_red_grab, container, false);
        // bindViews reads rootView, so it must run after the inflate above.
        bindViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is anchored to the bottom, and setLayout below gives it the full screen width
        // and height.
        lp.gravity = Gravity.BOTTOM;
        int width = ScreenUtil.getScreenWidth(getActivity());
        int height = ScreenUtil.getScreenHeight(getActivity());
        window.setLayout(width, height);
        window.setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent)));
        window.setWindowAnimations(R.style.DialogUpAnim);

    }

    public void setGrabListener(GrabClickListener listener) {
        this.listener = listener;
    }

    private void bindViews() {
        TextView descTv1 = (TextView) rootView.findViewById(R.id.dk_red_grab_desc1_tv);
        TextView descTv2 = (TextView) rootView.findViewById(R.id.dk_red_grab_desc2_tv);
        descTv1.setText(desc1);
        descTv2.setText(desc2);

        rootView.findViewById(R.id.dk_red_grab_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; the null check covers callers
                // that never set a listener or pass null.
                dismiss();
                if (listener != null) {
                    listener.onGrab();
                }
            }
        });
    }

    /**
     * Sets no arguments, so both text lines show no text; uses the same "result" tag as show.
     */
    @Deprecated
    public static DkRedGrabFragment showWithManager(FragmentManager manager, GrabClickListener listener) {
        DkRedGrabFragment frag = new DkRedGrabFragment();
        frag.setGrabListener(listener);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(frag, "result");
        // Allows the commit after the activity has saved its state instead of throwing, though the
        // add can then be lost on restore.
        transaction.commitAllowingStateLoss();
        return frag;
    }

    public static DkRedGrabFragment show(FragmentActivity activity, String desc1, String desc2, GrabClickListener listener) {
        // Returns null when there is no live activity, so callers must check the result.
        if (activity == null || activity.isFinishing()) return null;

        DkRedGrabFragment frag = new DkRedGrabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DESC1, desc1);
        bundle.putString(ARG_DESC2, desc2);
        frag.setGrabListener(listener);
        frag.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(frag, "result");
        transaction.commitAllowingStateLoss();
        return frag;
    }

    public interface GrabClickListener {
        void onGrab();
    }

}
