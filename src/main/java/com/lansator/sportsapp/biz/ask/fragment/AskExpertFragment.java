/*
 * Shows the expert list with pull-to-refresh. Tapping a row opens AskExpertActivity for that
 * expert, and the attention button sends a follow or unfollow request through AskPresenter. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy. After a successful
 * attention change it posts an ExpertAttentionEvent tagged with TAG and reloads its own list.
 * onAttentionEvent returns early for events tagged with TAG, so only events from other senders
 * make it reload. On first entry it opens a guide screen when the stored "AskExpert" flag is
 * false.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter;
import com.lansator.sportsapp.adapter.bookask.AskExpertAdapter2;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.bookask.AskExpert;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.MessageUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:问大咖列表
 */
public class AskExpertFragment extends LazyLoadFragment implements OnRefreshListener, BaseRecyclerAdapter.ItemClickListener<AskExpertAdapter2.AskExpertVH, AskExpert>, Contracts.ExpertListCallback, Contracts.AttentionCallback {
    private static final String TAG = AskExpertTabFragment.class.getSimpleName();

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    private AskExpertAdapter2 expertAdapter;
    private int pageIndex = 1;
    private LoadingDialog2 loadingDialog;
    private RetryClickListener retryListener;
    private AskPresenter expertApi;
    private boolean attentionState;
    /**
     * Despite its name, this field holds the id of the expert whose attention request was sent
     * last, for use in onAttentionResult.
     */
    private String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        expertApi = new AskPresenter();
        retryListener = new RetryClickListener();
        loadingDialog = new LoadingDialog2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_expert2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        CoverViewManager.getInstance().showProgress(rootFl, null);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored value is cast to Boolean, with false as the default when nothing is stored.
        boolean state = (Boolean) PatchPrefs.getValue(getContext(), "AskExpert", false);
        if (!state) {
            GuideActivity.start(getContext(), 6);
        }
    }

    @Override
    public void loadData() {
        expertApi.loadExpertList(getContext(), TAG, "", "0", this);
    }

    @Override
    public void onExpertListLoaded(int code, @Nullable AskExpertListResult result) {
        // Ends the pull-to-refresh spinner whether the load worked or not.
        recyclerView.setRefreshing(false);
        CoverViewManager.getInstance().removeCover(rootFl);
        if (code == 200 && result != null) {
            // The layout manager, divider, adapter and refresh listener are set up only once;
            // later loads just replace the data, so dividers do not pile up.
            if (expertAdapter == null) {
                expertAdapter = new AskExpertAdapter2(getContext());
                expertAdapter.setPageData(pageIndex, result.getData());
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Draws a 1-pixel line between rows in the divider colour.
                recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                        .colorResId(R.color.divider_line)
                        .size(1)
                        .build());
                recyclerView.setIAdapter(expertAdapter);
                recyclerView.setOnRefreshListener(this);
            } else {
                expertAdapter.setPageData(pageIndex, result.getData());
            }
            expertAdapter.setItemClickListener(this);
        } else {
            CoverViewManager.getInstance().showNetworkError(rootFl, null, "暂无数据,点击重新加载", retryListener);
        }
    }

    /**
     * 请求关注
     *
     * @param id    专家Id
     * @param state 状态
     *              true-关注 false-取消关注
     */
    private void requestAttention(String id, boolean state) {
        // The dialog is tagged "attention", and the isAdded check stops it from being shown twice
        // when a tap comes during a request.
        if (!loadingDialog.isAdded())
            loadingDialog.show(getChildFragmentManager(), "attention");
        // Only the latest request is remembered, so an overlapping second tap overwrites the id
        // and state used by the first reply.
        keyword = id;
        attentionState = state;
        expertApi.changeAttention(getContext(), TAG, id, state, this);
    }

    @Override
    public void onAttentionResult(int code, @Nullable ABaseModel result) {
        String msg = MessageUtils.getResultMessage(result, "关注成功", "关注失败");
        ToastUtil.getInstance(getActivity()).show(msg);
        // Toasts are shown for every reply, but the list update and the event need code 200 and an
        // adapter.
        if (code == 200 && expertAdapter != null) {
            // Passes an event straight to onAttentionEvent, which reloads the list unless its tag
            // equals TAG or its expert id is empty.
            onAttentionEvent(new ExpertAttentionEvent(keyword, attentionState));
            // This event carries TAG, so this fragment's own subscription ignores it and only
            // other subscribers react.
            EventBus.getDefault().post(
                    new ExpertAttentionEvent(TAG, keyword, attentionState));
        }
        if (loadingDialog.isAdded())
            loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(View v, AskExpertAdapter2.AskExpertVH holder, BaseRecyclerAdapter<AskExpertAdapter2.AskExpertVH, AskExpert> adapter) {
        int pos = holder.getIAdapterPosition();
        AskExpert expert = adapter.getItem(pos);
        // A tap on the row itself opens the detail screen; taps on child views fall through to the
        // id switch.
        if (v == holder.itemView) {
            AskExpert vhExpert = adapter.getItem(pos);
            Intent intent = new Intent(getContext(), AskExpertActivity.class);
            intent.putExtra("expert_id", vhExpert.getId());
            startActivity(intent);
            return;
        }

        switch (v.getId()) {
            case R.id.attention_tv:
                //关注
                requestAttention(expert.getId(), !expert.isAttention());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the initial request with the same pageIndex, so the first page of data
        // is replaced.
        expertApi.loadExpertList(getContext(), TAG, "", "0", this);
    }


    /**
     * Attached to the error cover; it shows the progress cover again and repeats the list request.
     */
    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CoverViewManager.getInstance().showProgress(rootFl, null);
            expertApi.loadExpertList(getContext(), TAG, "", "0", AskExpertFragment.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(ExpertAttentionEvent event) {
        if (TAG.equals(event.tag)) {
            return;
        }
        // Events without an expert id are ignored, so they trigger no reload.
        if (TextUtils.isEmpty(event.expertId)) {
            return;
        }
        expertApi.loadExpertList(getContext(), TAG, "", "0", AskExpertFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
