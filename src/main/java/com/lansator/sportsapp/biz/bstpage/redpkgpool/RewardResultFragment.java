/*
 * Shows the reward-result layout and passes its one positive-button tap to the listener set by
 * setClickListener; it loads no data itself.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;

/**
 * 打赏结果
 */
public class RewardResultFragment extends LazyLoadFragment {
    /**
     * Must be set before the positive button is tapped, because onClick calls it without a null
     * check.
     */
    private View.OnClickListener clickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_pool_reward_result, container, false);
        // This binding routes positive_tv taps to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick(R.id.positive_tv)
    public void onClick(View view) {
        clickListener.onClick(view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
