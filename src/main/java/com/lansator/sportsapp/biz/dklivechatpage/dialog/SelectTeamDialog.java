/*
 * Lets the user pick one of the two teams of a chat room match, showing each side's name and logo.
 * newInstance puts the match data into the fragment arguments and adds the dialog. onCreate reads
 * the data back, and onCreateView binds the views and fills them. A tap on either side layout
 * reports left or right to the listener given to setListener. The listener is kept only in a
 * field, so with none set a tap does nothing, and a tap never closes the dialog itself.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;

public class SelectTeamDialog extends BaseDialogFragment {

    public static final String PARAMS_DATA = "params_data";

    @BindView(R.id.dk_select_team_left_logo_iv)
    ImageView mLeftLogoIv;
    @BindView(R.id.dk_select_team_right_logo_iv)
    ImageView mRightLogoTv;
    @BindView(R.id.dk_select_team_left_name_tv)
    TextView mLeftNameTv;
    @BindView(R.id.dk_select_team_right_name_tv)
    TextView mRightNameTv;

    private View rootView;

    private ChatRoomDetail.DataEntity data;

    private TeamSelectListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(false);
        // Expects the arguments set by newInstance. A fragment created any other way has no
        // arguments, and this line throws.
        data = (ChatRoomDetail.DataEntity) getArguments().getSerializable(PARAMS_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_dk_selected_team, container, false);

        // Binding must come before bindTeamInfo, because the annotated fields stay null until it
        // runs.
        ButterKnife.bind(this, rootView);
        bindTeamInfo();

        return rootView;
    }

    private void bindTeamInfo() {
        // With null data, for example when newInstance was given null, the layout keeps its
        // default text and images.
        if (data == null) return;
        // The h-prefixed team always fills the left side and the a-prefixed team the right side.
        mLeftNameTv.setText(data.getHteam());
        mRightNameTv.setText(data.getAteam());
        ImageLoader.getInstance().displayDefault(data.getHteamIcon(), mLeftLogoIv);
        ImageLoader.getInstance().displayDefault(data.getAteamIcon(), mRightLogoTv);
    }

    public void setListener(TeamSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.dk_select_team_left_layout, R.id.dk_select_team_right_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dk_select_team_left_layout:
                // The left layout reports true and the right layout reports false; any other id
                // does nothing.
                if (listener != null) listener.onTeamSelected(true);
                break;
            case R.id.dk_select_team_right_layout:
                if (listener != null) listener.onTeamSelected(false);
                break;
            default:
        }
    }

    /**
     * 显示dialog
     */
    public static SelectTeamDialog newInstance(Context context, FragmentManager manager, ChatRoomDetail.DataEntity data) {
        // The fragment is tagged "dialog" and made cancelable before the commit, so back or an
        // outside tap can close it.
        SelectTeamDialog dialog = new SelectTeamDialog();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS_DATA, data);
        dialog.setArguments(args);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(dialog, "dialog");
        dialog.setCancelable(true);
        ft.commitAllowingStateLoss();

        return dialog;
    }

    /**
     * isLeft is true only for a tap on the left layout.
     */
    public interface TeamSelectListener {
        void onTeamSelected(boolean isLeft);
    }


}
