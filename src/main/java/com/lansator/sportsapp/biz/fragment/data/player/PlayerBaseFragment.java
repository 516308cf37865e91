/*
 * Shows one player's basic details and transfer history inside a lazily loaded fragment. Data can
 * arrive through bindData before or after onCreateView. It is cached in playerData and drawn at
 * once if the views exist, otherwise replayed by onCreateView. Each render rebuilds the transfer
 * list from scratch.
 */
package com.lansator.sportsapp.biz.fragment.data.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.data.PlayerBasicInfo;

public class PlayerBaseFragment extends LazyLoadFragment {
    @BindView(R.id.ageTv)
    TextView mAgeTv;
    @BindView(R.id.heightTv)
    TextView mHeightTv;
    @BindView(R.id.weightTv)
    TextView mWeightTv;
    @BindView(R.id.nationalityTv)
    TextView mNationalityTv;
    @BindView(R.id.birthdayTv)
    TextView mBirthdayTv;
    @BindView(R.id.positionTv)
    TextView mPositionTv;
    @BindView(R.id.transferLayout)
    LinearLayout mTransferLayout;

    private View rootView;
    private PlayerBasicInfo.DataEntity playerData;
    /**
     * Set only after ButterKnife has bound the views, so bindData never writes into unbound view
     * fields.
     */
    private boolean viewCreated = false;

    /**
     * The argument bundle is left empty. Player data reaches the fragment later through bindData.
     */
    public static PlayerBaseFragment newInstance() {
        PlayerBaseFragment fragment = new PlayerBaseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_info_base, container, false);
        ButterKnife.bind(this, rootView);
        viewCreated = true;
        // Replays any data received before the view existed. If none came yet, the null is
        // ignored.
        bindData(playerData);
        return rootView;
    }

    public void bindData(PlayerBasicInfo.DataEntity playerData) {
        // A null argument is ignored and keeps the previously cached data.
        if (playerData == null) return;
        this.playerData = playerData;
        if (!viewCreated) return;
        mAgeTv.setText(playerData.getAge());
        mHeightTv.setText(playerData.getHeight());
        mWeightTv.setText(playerData.getWeight());
        mNationalityTv.setText(playerData.getNationality());
        mBirthdayTv.setText(playerData.getBirth());
        mPositionTv.setText(playerData.getPostion());
        addTransferViews();
    }

    private void addTransferViews() {
        // Clearing first lets repeated bindData calls replace the rows instead of appending
        // duplicates.
        mTransferLayout.removeAllViews();
        // Each transfer adds two children, its row and a 0.5dp divider, so three transfers give
        // six children with a divider after the last row as well.
        for (PlayerBasicInfo.TransferInfo info : playerData.getTransferList()) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_player_transfer_view, mTransferLayout, false);
            TextView timeTv = (TextView) itemView.findViewById(R.id.player_info_transfer_time_tv);
            TextView teamTv = (TextView) itemView.findViewById(R.id.player_info_transfer_team_tv);

            timeTv.setText(info.getTransferTime());
            teamTv.setText(info.getTeamName());

            mTransferLayout.addView(itemView);
            View view = new View(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(getActivity(), 0.5f));
            view.setBackgroundColor(getResources().getColor(R.color.player_info_line));
            mTransferLayout.addView(view, layoutParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
