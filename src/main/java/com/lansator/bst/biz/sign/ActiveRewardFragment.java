/*
 * Shows vitality reward tiers beside a progress bar sized from the user's vitality, and lets the
 * user claim tiers. SignRequest.getVitality fills the shared rewards list on start, on retry, on
 * refresh and after each successful claim. onVitalityResult then sizes the bar and reports the
 * claimable count to the host's PointCallback. A receive tap sends submitTask, whose reply
 * triggers the reload.
 */
package com.lansator.bst.biz.sign;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.sign.adapter.RewardAdapter;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * Des:活跃度宝箱Fragment
 */

public class ActiveRewardFragment extends LazyLoadFragment implements View.OnClickListener, NewSignActivity.ScrollRefreshable, SignCallbacks.VitalityCallback, SignCallbacks.SubmitCallback {
    @BindView(R2.id.Active_MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R2.id.Active_RecyclerView)
    RecyclerView mActiveRewardRecyclerView;
    @BindView(R2.id.innerView)
    LinearLayout linear_view;
    @BindView(R2.id.speed_tv)
    TextView speed_tv;
    RewardAdapter rewardAdapter;
    SignRequest rewardLoader;
    /**
     * Backing list handed to RewardAdapter. It is cleared and refilled in place, so the adapter
     * keeps reading the same list object.
     */
    ArrayList<GetVitalityModel.DataBean.ListBean> rewards = new ArrayList<>();

    RefreshLayout refreshLayout;
    PointCallback signCountListener;
    /**
     * Largest tier need, used as the bar's full-scale value.
     */
    float maxVitality;
    int clickedPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_reward, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // signCountListener stays null when the host does not implement PointCallback, and
        // notifyReceivableCount then does nothing.
        if (context instanceof PointCallback) {
            signCountListener = (PointCallback) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        rewardLoader = new SignRequest();
        mActiveRewardRecyclerView.setNestedScrollingEnabled(false);
        mActiveRewardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rewardAdapter = new RewardAdapter(getActivity(), rewards);
        rewardAdapter.setClickListener(this);
        mActiveRewardRecyclerView.setAdapter(rewardAdapter);
        mMultipleStatusView.setOnRetryClickListener(this);
        // The view stays in loading until onVitalityResult picks content, empty or error; a null
        // body or list leaves it in loading.
        mMultipleStatusView.showLoading();
        rewardLoader.getVitality(getActivity(), this);
    }

    @Override
    public void bindRefreshLayout(RefreshLayout refreshLayout) {
        // rewardLoader is created in initViews, so this must run after onActivityCreated. The
        // stored layout lets onVitalityResult stop its spinner.
        this.refreshLayout = refreshLayout;
        mMultipleStatusView.showLoading();
        rewardLoader.getVitality(getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.default_load_error_text) {
            mMultipleStatusView.showLoading();
            rewardLoader.getVitality(getActivity(), this);
        } else if (id == R.id.tv_Receive) {
            // The tag is unboxed to an int index into rewards. A claim is sent only for a tier
            // that can be received and has not been received yet.
            clickedPosition = (int) v.getTag();
            GetVitalityModel.DataBean.ListBean vitality = rewards.get(clickedPosition);
            if (vitality.isCanReceive() && !vitality.isIsReceive()) {
                rewardLoader.submitTask(getActivity(), String.valueOf(vitality.getId()), this);
            }
        }
    }

    @Override
    public void onSubmitResult(boolean success, String errMsg, ABaseModel data) {
        // Failed requests and null bodies are dropped without a message. Code 0 reloads the tiers
        // and shows the server's message; any other code shows its error message.
        if (success && data != null) {
            if (data.getCode() == 0) {
                rewardLoader.getVitality(getActivity(), this);
                ToastUtil.getInstance(getActivity()).showToast(data.getMsg());
            } else {
                ToastUtil.getInstance(getActivity()).showToast(data.getErrMsg());
            }
        }
    }

    @Override
    public void onVitalityResult(boolean success, String errMsg, GetVitalityModel data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (success) {
            // On success, a null body, data or list returns with the status view unchanged. An
            // empty list shows the empty state and keeps the old rewards.
            if (data == null) return;
            if (data.getData() == null) return;
            if (data.getData().getList() == null) return;
            if (data.getData().getList().size() == 0) {
                mMultipleStatusView.showEmpty();
                return;
            }
            mMultipleStatusView.showContent();
            rewards.clear();
            rewards.addAll(data.getData().getList());
            rewardAdapter.notifyDataSetChanged();

            int maxHeight = LoginChecker.dpToPx(getActivity(), 68.0F) * rewards.size();
            maxVitality = findMaxNeed(rewards);
            notifyReceivableCount(rewards);
            linear_view.getLayoutParams().height = maxHeight;
            // Bar height is the 68dp-per-row track scaled by userVitality / maxVitality, less
            // 34dp. At 2x density, 5 tiers give a 680px track; with userVitality 60 and
            // maxVitality 100 the ratio is 60%, so 680 * 60 / 100 = 408, minus 68px gives 340px.
            speed_tv.getLayoutParams().height = (int) (maxHeight * (data.getData().getUserVitality() / maxVitality * 100) / 100) - LoginChecker.dpToPx(getActivity(), 34.0F);
        } else {
            mMultipleStatusView.showError();
        }
    }

    private void notifyReceivableCount(ArrayList<GetVitalityModel.DataBean.ListBean> rewards) {
        if (signCountListener == null) return;
        int cnt = 0;
        for (int i = 0; i < rewards.size(); i++) {
            if (!rewards.get(i).isIsReceive() && rewards.get(i).isCanReceive()) {
                cnt++;
            }
        }
        // Only a positive count is sent, so when nothing remains claimable the listener keeps its
        // previous count. The first argument is 1 here and 2 in ContinuitySignFragment.
        if (cnt > 0) {
            signCountListener.updatePoint(1, cnt);
        }
    }

    /**
     * Returns 0 for an empty list or when no tier has a positive need.
     */
    private int findMaxNeed(ArrayList<GetVitalityModel.DataBean.ListBean> rewards) {
        int max = 0;
        for (int i = 0; i < rewards.size(); i++) {
            GetVitalityModel.DataBean.ListBean reward = rewards.get(i);
            if (max < reward.getNeed()) {
                max = reward.getNeed();
            }
        }
        return max;
    }
}
