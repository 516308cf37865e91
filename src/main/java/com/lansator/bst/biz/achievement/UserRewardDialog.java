/*
 * Dialog fragment whose body is picked by a type string, which newInstance stores in the
 * fragment's arguments so it survives recreation. onCreate sets a title-less custom style, and
 * onCreateView inflates the frame, binds its LinearLayout container and stretches the window to
 * full width. onActivityCreated then fills that container with one of two layouts. In onCreateView
 * and onActivityCreated a local named view hides the field, so the container is reached as
 * this.view.
 */
package com.lansator.bst.biz.achievement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.R;

public class UserRewardDialog extends DialogFragment {

    public static final String ARG_TYPE = "type";
    public static final String TYPE_UPGRADE = "type_upgrade";
    public static final String TYPE_SEE = "type_See";

    @BindView(R.id.view)
    LinearLayout view;

    /**
     * The type goes under ARG_TYPE, the key onActivityCreated reads to choose the body.
     */
    public static UserRewardDialog newInstance(@NonNull String type) {
        UserRewardDialog userRewardDialog = new UserRewardDialog();
        Bundle argument = new Bundle();
        argument.putString(ARG_TYPE, type);
        userRewardDialog.setArguments(argument);
        return userRewardDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailog_user_view, container, false);
        ButterKnife.bind(this,view);

        // Clears the window background and decor padding, then sets width to MATCH_PARENT and
        // height to WRAP_CONTENT, so the dialog spans the screen width and is only as tall as its
        // content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empties the container so only the layout picked below shows; with no arguments, or a
        // type matching neither constant (the match is case-sensitive), it stays empty.
        view.removeAllViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (TYPE_UPGRADE.equals(bundle.getString(ARG_TYPE))) {
                View view = View.inflate(getActivity(), R.layout.dailog_user_upgrade_reward, null);
                this.view.addView(view);
            } else if (TYPE_SEE.equals(bundle.getString(ARG_TYPE))) {
                View v = View.inflate(getActivity(), R.layout.dailog_user_reward, null);
                this.view.addView(v);
            }
        }
    }
}
