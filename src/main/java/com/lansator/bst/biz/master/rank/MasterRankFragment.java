/*
 * Loads and displays one ranking list for the type and kind passed in its arguments, and lets the
 * user follow or unfollow entries in it. onCreate reads the arguments and creates the status
 * layout and the APIs, and onCreateView wraps the list layout. lazyLoad wires up the RecyclerView
 * and makes the first request through loadRankList, which also serves retry and pull-to-refresh.
 * Follow clicks arrive from MasterRankItemDelegate and pass a login check before setAttention is
 * called. On success they flip the item's follow flag and rebind that row.
 */
package com.lansator.bst.biz.master.rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 达人数据
 */
public class MasterRankFragment extends LazyLoadFragment implements MasterRankItemDelegate.OnFollowClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Argument keys the hosting activity uses when it builds this fragment's Bundle.
     */
    public static final String ARG_TYPE = "type",
            ARG_KIND = "kind";

    private StatusLayoutManager mStateLayout;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private DiffDelegateAdapter mAdapter;

    private MasterServerApi mMasterApi;
    private AnalysisServerApi mAnalysisApi;
    private String mType;
    private String mKind;
    private LoadingDialog2 mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView relies on it to wrap the layout.
        mStateLayout = new StatusLayoutManager.Builder(getContext()).build();
        mStateLayout.setOnRetryListener(this);
        mMasterApi = new MasterServerApi(getContext());
        mAnalysisApi = new AnalysisServerApi(getContext());
        // Without arguments, mType and mKind stay null and are passed to loadMasterRank as they
        // are.
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mKind = getArguments().getString(ARG_KIND);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status wrapper around fragment_common_list, so content, error
        // and retry views can swap in place of the list.
        View root = mStateLayout.wrapLayoutDefault(R.layout.fragment_common_list);
        mRefreshLayout = root.findViewById(R.id.refresh_layout);
        mRecyclerView = root.findViewById(R.id.list_rv);
        return root;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The listener, layout manager, divider and adapter are set up here rather than in
        // onCreateView, so the list is configured only when lazyLoad runs, just before the first
        // request.
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        // The adapter shows rows through a single MasterRankItemDelegate, which reports follow
        // clicks back to this fragment.
        mAdapter = new DiffDelegateAdapter(false, null);
        MasterRankItemDelegate delegate = new MasterRankItemDelegate();
        delegate.setFollowListener(this);
        mAdapter.delegatesManager.addDelegate(delegate);
        mRecyclerView.setAdapter(mAdapter);

        loadRankList();
    }

    private void loadRankList() {
        mMasterApi.loadMasterRank(mType, mKind, new ApiCallback<List<MasterRankListItem>>() {
            @Override
            public void onResult(@NonNull ApiRequestResponse2<List<MasterRankListItem>> result) {
                // The refresh spinner is stopped on every outcome, whether the request came from
                // pull-to-refresh, retry or the first load.
                mRefreshLayout.setRefreshing(false);
                if (result.hasException()) {
                    mStateLayout.showErrorDefault();
                } else {
                    List<MasterRankListItem> list = result.getData();
                    // An empty list shows the error state with a no-entries message. replaceItems
                    // is skipped, so the adapter keeps its earlier rows behind that state.
                    if (list.isEmpty()) {
                        mStateLayout.showError("暂无达人上榜");
                    } else {
                        mAdapter.replaceItems(list);
                        mStateLayout.showContent();
                    }
                }
            }
        });
    }

    /**
     * 错误页面点击回调
     */
    @Override
    public void onRetry() {
        loadRankList();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        loadRankList();
    }

    /**
     * 达人关注点击回调
     */
    @Override
    public void onFollowClick(MasterRankListItem item, int pos) {
        // If the user is not logged in, nothing is sent.
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        // 1-关注，0-取消
        String attention = item.isFollow() ? "0" : "1";
        showLoading();
        mAnalysisApi.setAttention(attention, item.getId(), new ApiCallback<AnalysisModels.AttentionResult>() {
            @Override
            public void onResult(@NonNull ApiRequestResponse2<AnalysisModels.AttentionResult> result) {
                hideLoading();
                if (result.hasException()) {
                    ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
                } else {
                    // The message is chosen from the flag before it is flipped, so an item that
                    // was followed and has just been unfollowed shows the cancel message.
                    String text = "";
                    if (item.isFollow()) {
                        text = "取消成功";
                    } else {
                        text = "关注成功";
                    }
                    ToastUtil.getInstance(getContext()).show(text);
                    // The local flag is flipped only after the server call succeeds.
                    // notifyItemChanged then rebinds the row at pos so its button text and
                    // selected state match the new flag.
                    item.setFollow(!item.isFollow());
                    mAdapter.notifyItemChanged(pos);
                }
            }
        });
    }

    private void showLoading() {
        // The dialog is created once and reused for later follow requests.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog2();
        }
        mLoadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls disposeAll on mMasterApi once the view is destroyed.
        mMasterApi.disposeAll();
    }
}
