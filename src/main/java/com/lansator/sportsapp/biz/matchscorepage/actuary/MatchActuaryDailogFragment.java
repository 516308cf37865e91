/*
 * Shows one image, loaded from the URL given to newInstance, in a dialog that back presses and
 * outside touches cannot cancel; tapping the image closes it and then calls the optional callback
 * with the tapped view. The URL travels in the arguments Bundle. onCreate reads it, and
 * onActivityCreated displays it once the view is bound.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Callback;

public class MatchActuaryDailogFragment extends DialogFragment {

    public final static String KEY_TITLE = "MatchActuary_title";
    public final static String KEY_DESC = "MatchActuary_desc";
    public final static String KEY_IMAGE = "image";


    String title;
    String desc;
    String imageUrl;
    Callback callback;

    @BindView(R.id.image)
    ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root_view = inflater.inflate(R.layout.fragment_actuarytwo_dailog, container, false);
        ButterKnife.bind(this, root_view);
        return root_view;
    }

    public static MatchActuaryDailogFragment newInstance(String imageUrl) {
        MatchActuaryDailogFragment fragment = new MatchActuaryDailogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE, imageUrl);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * The callback is held in a plain field rather than the arguments and may stay null; OnClick
     * checks it before calling.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the dialog is not cancelable, the image tap in OnClick is the only dismissal
        // this class offers.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.goBallDialog);
        setCancelable(false);

        Bundle args = getArguments();
        if (args != null) {
            imageUrl = args.getString(KEY_IMAGE);
        }
    }

    @OnClick(R.id.image)
    public void OnClick(View view) {
        // Dismisses first and runs the callback afterwards, so the callback runs while the dialog
        // is already closing.
        if (view.getId() == R.id.image){
            dismiss();
            if (callback!=null){
                callback.onCallback(view);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until here because imageView is bound in onCreateView and imageUrl is read
        // in onCreate.
        ImageLoader.getInstance().displayImage(imageUrl, imageView);
    }
}
