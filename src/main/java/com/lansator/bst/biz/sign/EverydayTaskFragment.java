/*
 * Lists the daily tasks and either sends the user to complete a task or claims its reward.
 * getEverydayTask fills the shared tasks list on start, on refresh and after a successful claim. A
 * tap on a task's state button reads its FRECEIVESTATUS. Status 0 routes by FTASKTYPE to a home
 * page, a web page or a share dialog; status 1 submits a claim behind a LoadingDialog.
 */
package com.lansator.bst.biz.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.sign.adapter.EverydayTaskAdapter;
import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * Des:每日任务Fragment
 */

public class EverydayTaskFragment extends LazyLoadFragment implements View.OnClickListener, NewSignActivity.ScrollRefreshable, SignCallbacks.EverydayTaskCallback, SignCallbacks.SubmitCallback {
    @BindView(R2.id.EveryDay_RecyclerView)
    RecyclerView mEveryDayRecyclerView;

    SignRequest taskLoader;
    LoadingDialog loadingDialog;
    EverydayTaskAdapter adapter;
    /**
     * Backing list given to EverydayTaskAdapter and refilled in place.
     */
    ArrayList<EverydayTaskModel.DataBean> tasks = new ArrayList<>();
    RefreshLayout refreshLayout;

    int clickedPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_everyday_task, container, false);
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
        taskLoader = new SignRequest();
        taskLoader.getEverydayTask(getActivity(), this);

        adapter = new EverydayTaskAdapter(getActivity(), tasks);
        adapter.setClickListener(this);
        mEveryDayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEveryDayRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bindRefreshLayout(RefreshLayout refreshLayout) {
        // Stored so onEverydayTaskResult can stop the spinner. taskLoader is created in initViews,
        // so onActivityCreated must have run before this.
        this.refreshLayout = refreshLayout;
        taskLoader.getEverydayTask(getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.state_tv) {
            // The tag is unboxed to an int index into tasks. Any FRECEIVESTATUS other than 0 or 1
            // makes the tap do nothing.
            clickedPosition = (int) v.getTag();
            EverydayTaskModel.DataBean task = tasks.get(clickedPosition);
            if (task.getFRECEIVESTATUS() == 0) {
                // Types 1 and 2 register a page with PageRouter, then bring HomeActivity forward
                // with CLEAR_TOP, finishing the activities above it. Type 1 passes a null Bundle
                // and type 2 an empty one.
                if (task.getFTASKTYPE() == 1) {
                    PageRouter.getInstance().openPage(61100, null);
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(intent);
                } else if (task.getFTASKTYPE() == 2) {
                    PageRouter.getInstance().openPage(61200, new Bundle());
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(intent);
                } else if (task.getFTASKTYPE() == 3 && !TextUtils.isEmpty(task.getUrl())) {
                    startActivity(CommonWebActivity.createIntent(getActivity(), task.getUrl(), "菠萝币充值"));
                } else if (task.getFTASKTYPE() == 4 && !TextUtils.isEmpty(task.getUrl())) {
                    // Passes the task name and URL to ShareFragment and shows it as a dialog
                    // tagged shareFragment.
                    ShareFragment fragment = ShareFragment.newInstance("球小虎", task.getFTASKNAME(), "", task.getUrl());
                    fragment.show(getFragmentManager(), "shareFragment");
                }
            } else if (task.getFRECEIVESTATUS() == 1) {
                loadingDialog.showLoading();
                taskLoader.submitTask(getActivity(), String.valueOf(task.getFID()), this);
            }
        }
    }

    @Override
    public void onSubmitResult(boolean success, String errMsg, ABaseModel data) {
        // The dialog is hidden first so it closes even when the request failed; failures and null
        // bodies show no message.
        loadingDialog.hideLoading();
        if (success && data != null) {
            if (data.getCode() == 0) {
                // Code 0 reloads the tasks and shows the server's message; other codes show its
                // error message.
                taskLoader.getEverydayTask(getActivity(), this);
                ToastUtil.getInstance(getActivity()).showToast(data.getMsg());
            } else {
                ToastUtil.getInstance(getActivity()).showToast(data.getErrMsg());
            }
        }
    }

    @Override
    public void onEverydayTaskResult(boolean success, String errMsg, EverydayTaskModel data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a non-empty successful result replaces tasks. Failure, a null body or an empty list
        // leaves the previous tasks on screen, and this fragment has no status view to show an
        // error.
        if (success) {
            if (data == null) return;
            if (data.getData() == null) return;
            if (data.getData().size() > 0) {
                tasks.clear();
                tasks.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
