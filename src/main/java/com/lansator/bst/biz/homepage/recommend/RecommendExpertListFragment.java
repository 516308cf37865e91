/*
 * Shows a refreshable list of experts fetched from HomeServerApi and lets the user follow or
 * unfollow each one. onCreate builds the status layout wrapper and the API, and onCreateView wraps
 * the common list layout. lazyLoad then wires the adapter and runs the first load; retry and
 * pull-to-refresh repeat the same request. Each response either replaces the whole list or
 * switches the status layout to an error or empty message. Tapping an expert opens the detail
 * screen, while tapping follow sends a toggle request behind a loading dialog and flips the item
 * only when the server reports status 1.
 */
package com.lansator.bst.biz.homepage.recommend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.homepage.newbie.expert.MeetingExpertItemDelegate;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class RecommendExpertListFragment extends LazyLoadFragment implements MeetingExpertItemDelegate.OnExpertItemListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    private StatusLayoutManager stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private DiffDelegateAdapter adapter;
    private HomeServerApi api;

    private LoadingDialog2 loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView relies on this wrapper, so it has to exist before the view is built.
        stateLayout = new StatusLayoutManager.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        api = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = stateLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        listView = rootView.findViewById(R.id.list_rv);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 10dp divider and 12dp top and bottom padding; with clipping off, rows scroll
        // through the padding instead of being cut at its edge.
        if (getContext()!=null) {
            RecyclerView.ItemDecoration itemDecoration = DividerFactory.create(getContext(), AbViewUtil.dip2px(getContext(), 10), 0);
            listView.addItemDecoration(itemDecoration);

            int padding = AbViewUtil.dip2px(getContext(), 12);
            listView.setPadding(0,padding,0,padding);
            listView.setClipToPadding(false);
        }

        // The adapter is only created here, so the load callbacks that use it rely on lazyLoad
        // having run first.
        adapter = new DiffDelegateAdapter(false,null);
        MeetingExpertItemDelegate itemDelegate = new MeetingExpertItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegateManager.addDelegate(itemDelegate);
        listView.setAdapter(adapter);
        loadExperts();
    }

    @Override
    public void onRetry() {
        loadExperts();
    }

    @Override
    public void onRefresh() {
        loadExperts();
    }

    private void loadExperts() {
        api.getMeetingExpertList(new ApiCallback<MeetingExpertListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MeetingExpertListInfo> result) {
                // The refresh spinner is stopped first on both the error and the success path.
                refreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    stateLayout.showErrorDefault();
                } else {
                    List<MeetingExpertListInfo.ExpertEntity> list = result.getData().getList();
                    // An empty result does not clear the adapter; the old items stay but are
                    // hidden behind the empty message.
                    if (list.isEmpty()) {
                        stateLayout.showError("暂无相关数据");
                    } else {
                        stateLayout.showContent();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onExpertClick(MeetingExpertListInfo.ExpertEntity expert) {
        startActivity(ExpertDetailActivity.start(getContext(), expert.getExpertId()));
    }

    @Override
    public void onAttentionClick(final MeetingExpertListInfo.ExpertEntity expert, final int position) {
        // Sends "0" when the expert is already followed and "1" when not; for example isAttention
        // true gives "0".
        String postfix = expert.isAttention() ? "0" : "1";
        showLoading();
        api.getPairedModel(postfix, expert.getExpertId(), new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> result) {
                hideLoading();
                String message;
                if (result.hasException()) {
                    message = result.getErrorMessage();
                } else {
                    ABaseModel data = result.getData();
                    // Only status 1 flips the local flag and redraws the row at position; any
                    // other status leaves the row unchanged but still shows the server's message.
                    if (data.getStatus() == 1) {
                        expert.setAttention(!expert.isAttention());
                        adapter.notifyItemChanged(position);
                    }
                    message = data.getMsg();
                }
                ToastUtil.getInstance(getContext()).show(message);
            }
        });
    }

    private void showLoading(){
        // A new dialog is made on each call, and hideLoading dismisses only the most recent one.
        loadingDialog = new LoadingDialog2();
        loadingDialog.show(getChildFragmentManager(),"dialog");
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
