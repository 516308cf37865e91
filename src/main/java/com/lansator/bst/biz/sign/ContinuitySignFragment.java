/*
 * Lists consecutive-sign-in rewards and lets the user claim them. loadSignIn shows the loading
 * state and requests the records through SignRequest.getSerialSignIn. onSerialSignInResult copies
 * the records into signInRecords and reports the claimable count to the host's PointCallback. A
 * receive tap submits a claim behind a LoadingDialog, and a successful claim reloads the records.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.sign.adapter.ContinuitySignAdapter;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * Des:连签Fragment
 */

public class ContinuitySignFragment extends LazyLoadFragment implements View.OnClickListener, NewSignActivity.ScrollRefreshable,
        SignCallbacks.SubmitCallback, SignCallbacks.SerialSignInCallback {
    @BindView(R2.id.Continuity_RecyclerView)
    RecyclerView mContinuityRecyclerView;
    @BindView(R2.id.Continuity_MultipleStatusView)
    MultipleStatusView Continuity_MultipleStatusView;

    ContinuitySignAdapter adapter;
    /**
     * Backing list shared with ContinuitySignAdapter; it is refilled in place and must stay the
     * same object.
     */
    ArrayList<SerialSignInModel.DataBean.ListBean> signInRecords = new ArrayList<>();
    SignRequest loader;
    LoadingDialog loadingDialog;
    RefreshLayout refreshLayout;
    PointCallback signCountListener;
    int clickedPosition;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without a PointCallback host, signCountListener stays null and no counts are reported.
        if (activity instanceof PointCallback) {
            signCountListener = (PointCallback) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_continuity_sign, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(getActivity());
        loader = new SignRequest();
        // The fragment itself is the retry listener; onClick tells the retry text and a row's
        // receive button apart by view id.
        Continuity_MultipleStatusView.setOnRetryClickListener(this);
        mContinuityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContinuitySignAdapter(getActivity(), signInRecords);
        adapter.setClickListener(this);
        mContinuityRecyclerView.setAdapter(adapter);

        loadSignIn();
    }

    private void loadSignIn() {
        Continuity_MultipleStatusView.showLoading();
        loader.getSerialSignIn(getActivity(), this);
    }

    @Override
    public void bindRefreshLayout(RefreshLayout refreshLayout) {
        // The refresh layout is kept so onSerialSignInResult can stop its spinner. loader comes
        // from initViews, so this must not run before onActivityCreated.
        this.refreshLayout = refreshLayout;
        loadSignIn();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.default_load_error_text) {
            loadSignIn();
        } else if (id == R.id.receive_tv) {
            // The tag is unboxed to an int index into signInRecords. The dialog is shown and a
            // claim sent only for a record that can be received and is not yet received.
            clickedPosition = (int) v.getTag();
            SerialSignInModel.DataBean.ListBean vitality = signInRecords.get(clickedPosition);
            if (vitality.isCanReceive() && !vitality.isIsReceive()) {
                loadingDialog.showLoading();
                loader.submitTask(getActivity(), String.valueOf(vitality.getId()), this);
            }
        }
    }

    @Override
    public void onSubmitResult(boolean success, String errMsg, ABaseModel data) {
        // The dialog is hidden before any check, so it closes on failure too.
        loadingDialog.hideLoading();
        if (success && data != null) {
            if (data.getCode() == 0) {
                // Reloads through getSerialSignIn directly rather than loadSignIn, so the list
                // stays visible instead of switching to the loading state.
                loader.getSerialSignIn(getActivity(), this);
                ToastUtil.getInstance(getActivity()).showToast(data.getMsg());
            } else {
                ToastUtil.getInstance(getActivity()).showToast(data.getErrMsg());
            }
        }
    }

    @Override
    public void onSerialSignInResult(boolean success, String errMsg, SerialSignInModel data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Unlike ActiveRewardFragment, a successful call with a null body falls to the error
        // state. A null data or list returns and leaves the view as it was.
        if (success && data != null) {
            if (data.getData() == null) return;
            if (data.getData().getList() == null) return;
            if (data.getData().getList().size() > 0) {
                Continuity_MultipleStatusView.showContent();
                signInRecords.clear();
                signInRecords.addAll(data.getData().getList());
                notifyReceivableCount(signInRecords);
                adapter.notifyDataSetChanged();
            } else {
                // An empty list only switches the status view; the previous records stay in
                // signInRecords.
                Continuity_MultipleStatusView.showEmpty();
            }
        } else {
            Continuity_MultipleStatusView.showError();
        }
    }

    private void notifyReceivableCount(ArrayList<SerialSignInModel.DataBean.ListBean> rewards) {
        if (signCountListener == null) return;
        int cnt = 0;
        for (int i = 0; i < rewards.size(); i++) {
            if (rewards.get(i).isCanReceive() && !rewards.get(i).isIsReceive()) {
                cnt++;
            }
        }
        // Zero is never sent, so the listener keeps its last count once every record is claimed.
        // This fragment passes 2 as the first argument, against 1 in ActiveRewardFragment.
        if (cnt != 0) {
            signCountListener.updatePoint(2, cnt);
        }
    }
}
