/*
 * Shows one reward page, daily or weekly, chosen by an int argument read in onCreate. The first
 * time the page becomes visible, lazyLoad builds two horizontal task lists and fetches the reward
 * info. A pull-to-refresh, a retry from the status layout, or a successful return from the share
 * screen all run the same fetch again. bindData fills three sections: sign-in, share tasks and
 * consume tasks. It hides any section whose entity is absent. Tapping a task claims its reward
 * through UserColumnApi, and tapping the sign button signs in through HomeApi. Each successful
 * claim or sign-in updates local state in place and posts a sendPlaySuccess event on the default
 * EventBus.
 */
package com.lansator.bst.biz.user.award;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homepage.home.SignResultSuccessDialog;
import com.lansator.bst.biz.user.award.share.QuickShareActivity;
import com.lansator.bst.model.user.UserDayRewardInfo;
import com.lansator.bst.model.user.UserGetRewardDayResult;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserRewardDayFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * The values of TYPE_DAY and TYPE_WEEK only need to differ. Every branch tests for TYPE_WEEK,
     * so any other value behaves as daily.
     */
    public static final int TYPE_DAY = 17;
    public static final int TYPE_WEEK = 18;
    private static final String ARG_TYPE = "type";
    /**
     * Request code for the share screen, matched in onActivityResult.
     */
    private static final int REQUEST_SHARE = 0x111;
    @BindView(R.id.sign_info_tv)
    TextView mSignInfoTv;
    @BindView(R.id.sign_reward_tv)
    TextView mSignRewardTv;
    @BindView(R.id.sign_desc_tv)
    TextView mSignDescTv;
    @BindView(R.id.share_count_tv)
    TextView mShareCountTv;
    @BindView(R.id.go_share_tv)
    TextView mGoShareTv;
    @BindView(R.id.share_rv)
    RecyclerView mShareRv;
    @BindView(R.id.consume_rv)
    RecyclerView mConsumeRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.sign_name_tv)
    TextView mSignNameTv;
    @BindView(R.id.share_name_tv)
    TextView mShareNameTv;
    @BindView(R.id.share_info_tv)
    TextView mShareInfoTv;
    @BindView(R.id.consume_name_tv)
    TextView mConsumeNameTv;
    @BindView(R.id.consume_count_tv)
    TextView mConsumeCountTv;
    @BindView(R.id.consume_info_tv)
    TextView mConsumeInfoTv;
    @BindView(R.id.day_sign_ll)
    LinearLayout mDaySignLl;
    @BindView(R.id.day_share_ll)
    LinearLayout mDayShareLl;
    @BindView(R.id.day_consume_ll)
    LinearLayout mDayConsumeLl;
    /**
     * Stays TYPE_DAY when the fragment is built without arguments.
     */
    private int rewardType = TYPE_DAY;
    private StatusLayoutManager loadingHelper;
    private UserColumnApi userColumnApi;
    private DiffDelegateAdapter shareAdapter, consumeAdapter;
    /**
     * Last reward info from loadData. bindData reads it and signIn edits its sign entity, so
     * bindData needs it non-null.
     */
    private UserDayRewardInfo rewardInfo;
    private HomeApi homeApi;
    private LoadingDialog2 loadingDialog;
    /**
     * Claims the reward of a tapped share task. Tasks with status "0" send no request. On success
     * the task is set to "2" locally and the list redrawn, without refetching the page.
     */
    private UserRewardItemDelegate.OnTaskClickListener shareTaskListener = new UserRewardItemDelegate.OnTaskClickListener() {
        @Override
        public void onTaskClick(final UserDayRewardInfo.TaskListEntity task) {
            if (TextUtils.equals("0", task.getStatus())) {
                return;
            } else {
                // The loading dialog stays up until the callback calls hideLoading, on success and
                // on error alike.
                showLoading();
                ApiCallback<UserGetRewardDayResult> callback = new ApiCallback<UserGetRewardDayResult>() {
                    @Override
                    public void onResult(ApiRequestResponse2<UserGetRewardDayResult> response) {
                        hideLoading();
                        if (response.hasException()) {
                            ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                        } else {
                            task.setStatus("2");
                            shareAdapter.notifyDataSetChanged();
                            notifyPlaySuccess();
                        }
                    }
                };
                if (rewardType == TYPE_WEEK) {
                    userColumnApi.getWeekShareReward(task.getId(), callback);
                } else {
                    userColumnApi.getDayShareReward(task.getId(), callback);
                }
            }
        }
    };
    /**
     * Claims the reward of a tapped consume task, picking the weekly or daily endpoint from
     * rewardType. On success it marks the task "2" and redraws only the consume list.
     */
    private UserRewardItemDelegate.OnTaskClickListener consumeTaskListener = new UserRewardItemDelegate.OnTaskClickListener() {
        @Override
        public void onTaskClick(final UserDayRewardInfo.TaskListEntity task) {
            showLoading();
            ApiCallback<UserGetRewardDayResult> callback = new ApiCallback<UserGetRewardDayResult>() {
                @Override
                public void onResult(ApiRequestResponse2<UserGetRewardDayResult> response) {
                    hideLoading();
                    if (TextUtils.equals("0", task.getStatus()))
                        return;
                    if (response.hasException()) {
                        ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                    } else {
                        task.setStatus("2");
                        consumeAdapter.notifyDataSetChanged();
                        notifyPlaySuccess();
                    }
                }
            };
            if (rewardType == TYPE_WEEK) {
                userColumnApi.getWeekConsumReward(task.getId(), callback);
            } else {
                userColumnApi.getDayConsumReward(task.getId(), callback);
            }
        }
    };

    /**
     * Stores the type in the arguments bundle rather than a field, so it is read back in onCreate,
     * including when the system recreates the fragment.
     */
    public static UserRewardDayFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        UserRewardDayFragment fragment = new UserRewardDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because onCreateView wraps the page layout with it.
        loadingHelper = new StatusLayoutManager.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        if (getArguments() != null) {
            rewardType = getArguments().getInt(ARG_TYPE);
        }

        userColumnApi = new UserColumnApi(getContext());
        homeApi = new HomeApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper around fragment_reward_day. ButterKnife is bound
        // to that wrapper so the content fields resolve.
        View view = loadingHelper.wrapLayoutDefault(R.layout.fragment_reward_day);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The adapters and their click listeners must exist before loadData, because its callback
     * calls bindData, which calls replaceItems on both adapters.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mShareRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shareAdapter = new DiffDelegateAdapter(false, null);
        UserRewardItemDelegate delegate = new UserRewardItemDelegate();
        delegate.setListener(shareTaskListener);
        shareAdapter.delegateManager.addDelegate(delegate);

        mShareRv.setAdapter(shareAdapter);

        mConsumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        consumeAdapter = new DiffDelegateAdapter(false, null);
        UserRewardItemDelegate delegate2 = new UserRewardItemDelegate();
        delegate2.setListener(consumeTaskListener);
        consumeAdapter.delegateManager.addDelegate(delegate2);
        mConsumeRv.setAdapter(consumeAdapter);

        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * The week or day endpoint is chosen from rewardType. On success the response data replaces
     * rewardInfo and the views are rebound; on error the status layout shows its default error
     * view. Either way the refresh spinner is stopped first.
     */
    private void loadData() {
        ApiCallback<UserDayRewardInfo> callback = new ApiCallback<UserDayRewardInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<UserDayRewardInfo> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasException()) {
                    loadingHelper.showErrorDefault();
                } else {
                    loadingHelper.showContent();
                    rewardInfo = response.getData();
                    bindData();
                }
            }
        };

        if (rewardType == TYPE_WEEK) {
            userColumnApi.getWeekReward(callback);
        } else {
            userColumnApi.getDayReward(callback);
        }

    }

    /**
     * The sign section always reads getDaySign, even on the weekly page. The share and consume
     * sections switch to the week entities when rewardType is TYPE_WEEK.
     */
    private void bindData() {
        UserDayRewardInfo.DaySignEntity daySign = rewardInfo.getDaySign();
        if (daySign == null)
            mDaySignLl.setVisibility(View.GONE);
        else {
            mDaySignLl.setVisibility(View.VISIBLE);
            mSignNameTv.setText(daySign.getName());
            mSignInfoTv.setText(daySign.getInfo());
            mSignDescTv.setText(daySign.getDesc());
            // A signed entity shows the signed text and disables the button, so onViewClicked
            // cannot start signIn again until bindData enables it.
            if (daySign.isSign()) {
                mSignRewardTv.setText("已签到");
                mSignRewardTv.setEnabled(false);
            }else {
                mSignRewardTv.setEnabled(true);
                mSignRewardTv.setText(daySign.getNowReward());
            }

        }
        UserDayRewardInfo.DayShareEntity dayShare = rewardInfo.getDayShare();
        if (rewardType == TYPE_WEEK)
            dayShare = rewardInfo.getWeekShare();
        if (dayShare == null)
            mDayShareLl.setVisibility(View.GONE);
        else {
            mDayShareLl.setVisibility(View.VISIBLE);
            mShareNameTv.setText(dayShare.getName());
            mShareCountTv.setText(dayShare.getNowCount());
            mShareInfoTv.setText(dayShare.getInfo());
            shareAdapter.replaceItems(assignTaskStatus(dayShare.getTaskList()));
        }

        UserDayRewardInfo.DayConsumeEntity dayConsume = rewardInfo.getDayConsume();
        if (rewardType == TYPE_WEEK)
            dayConsume = rewardInfo.getWeekConsume();
        if (dayConsume == null)
            mDayConsumeLl.setVisibility(View.GONE);
        else {
            mDayConsumeLl.setVisibility(View.VISIBLE);
            mConsumeNameTv.setText(dayConsume.getName());
            mConsumeCountTv.setText(dayConsume.getNowCount());
            mConsumeInfoTv.setText(dayConsume.getInfo());
            consumeAdapter.replaceItems(assignTaskStatus(dayConsume.getTaskList()));
        }
    }

    /**
     * Sets, in place, the two connector states of each task from its neighbours. The first item's
     * left and the last item's right are 1. Otherwise the left is 3 if this task showRed, else 2,
     * and the right is 3 if the next task showRed, else 2. Example: three tasks where only the
     * middle one showRed give (1,3), (3,2), (2,1). An empty list passes through unchanged, and a
     * single item gets (1,1). The list must be non-null.
     */
    private List<UserDayRewardInfo.TaskListEntity> assignTaskStatus(List<UserDayRewardInfo.TaskListEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            UserDayRewardInfo.TaskListEntity entity = list.get(i);
            entity.setLeftStatus(i == 0 ? 1 :
                    (entity.showRed() ? 3 :
                            2));
            entity.setRightStatus(i == list.size() - 1 ? 1 :
                    (list.get(i + 1).showRed() ? 3 :
                            2));
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks of userColumnApi requests write to bound views and adapters; disposeAll is
        // called on it once those views are destroyed.
        userColumnApi.disposeAll();
    }

    /**
     * The sign button and the go-share button both route here, told apart by view id.
     */
    @OnClick({R.id.go_share_tv, R.id.sign_reward_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_share_tv) {
            //开启分享页面
            startActivityForResult(new Intent(getContext(), QuickShareActivity.class), REQUEST_SHARE);
        } else if (id == R.id.sign_reward_tv) {
            signIn();
        }
    }

    /**
     * Creates one dialog lazily and reuses it for every request. It is shown in the child fragment
     * manager under the tag "loading".
     */
    private void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void hideLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }

    /**
     * On success the result dialog is added with commitAllowingStateLoss, so the commit does not
     * throw if state was already saved. The sign entity is then marked signed locally and rebound
     * instead of reloading the page.
     */
    private void signIn() {
        showLoading();
        homeApi.getSignTaskResult(new ApiCallback<SignTaskResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<SignTaskResultInfo> response) {
                hideLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(getContext()).showToast(response.getErrorMessage());
                } else {
                    SignResultSuccessDialog dialog = SignResultSuccessDialog.newInstance(response.getData());
                    getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
                    if (rewardInfo != null && rewardInfo.getDaySign() != null) {
                        rewardInfo.getDaySign().setHasSign();
                        bindData();
                    }
                    notifyPlaySuccess();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_SHARE is handled. The page reloads only on RESULT_OK, so a cancelled share
        // screen leaves the shown data as is.
        switch (requestCode) {
            case REQUEST_SHARE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
        }
    }

    /**
     * Posts a new sendPlaySuccess on the default bus, reaching whatever subscribers are registered
     * there.
     */
    private void notifyPlaySuccess() {
        EventBus.getDefault().post(new sendPlaySuccess());
    }
}
