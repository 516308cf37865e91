/*
 * Shows the analysis entries for one match and one type, fetched from MasterServerApi and drawn
 * through a DiffDelegateAdapter with MasterAnalysisListItemDelegate rows. onCreate reads the
 * arguments that newInstance stored. onCreateView wraps the list layout in the status helper. The
 * RecyclerView and adapter are set up only in lazyLoad, which then sends the first request. Retry
 * and startLoad repeat the same request, and each response switches the status helper to error or
 * content. isReady reports whether the list sits at its top, which the hosting detail screen uses
 * to decide whether pull-to-refresh may begin.
 */
package com.lansator.bst.biz.master.match;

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
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.master.MasterAnalysisListItemDelegate;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

/**
 * 赛事 - 大神分析列表界面
 */
public class MasterAnalysisListFragment extends LazyLoadFragment implements LazyLoadable, StatusLayoutManager.OnRetryListener {

    /**
     * Type codes that are passed unchanged as the second argument of loadMasterMatchAnalysis.
     */
    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";

    /**
     * Argument keys written by newInstance and read back in onCreate, so the values come from the
     * fragment's arguments Bundle rather than from constructor fields.
     */
    public static final String KEY_MATCH_ID = "match_id";
    public static final String KEY_TYPE = "type";

    private StatusLayoutManager mStatusHelper;
    private RecyclerView mRecyclerView;
    private DiffDelegateAdapter mAdapter;

    private String mMatchId;
    private String mType;
    private MasterServerApi mApi;

    public static MasterAnalysisListFragment newInstance(String matchId, String type) {
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        args.putString(KEY_TYPE, type);
        MasterAnalysisListFragment fragment = new MasterAnalysisListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView, because onCreateView asks it to wrap the layout;
        // the retry listener routes the error view's retry back to onRetry.
        mStatusHelper = new StatusLayoutManager.Builder(getContext()).build();
        mStatusHelper.setOnRetryListener(this);

        // Without arguments, both mMatchId and mType stay null and are sent as null in the
        // request.
        if (getArguments() != null) {
            mMatchId = getArguments().getString(KEY_MATCH_ID);
            mType = getArguments().getString(KEY_TYPE);
        }

        mApi = new MasterServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // wrapLayoutDefault returns the status container holding the inflated list layout, so
        // list_rv is looked up inside that returned view.
        View view = mStatusHelper.wrapLayoutDefault(R.layout.fragment_list_only);
        mRecyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // mAdapter is assigned only in this method, so loadData's content branch relies on
        // lazyLoad having run before any response is handled.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        mAdapter = new DiffDelegateAdapter(false, null);
        mAdapter.delegateManager.addDelegate(new MasterAnalysisListItemDelegate());
        mRecyclerView.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // The request is asynchronous. An exception shows the default error view, an empty list
        // shows the error view with a message, and a non-empty list shows content and hands the
        // whole list to replaceItems.
        mApi.loadMasterMatchAnalysis(mMatchId, mType, new ApiCallback<List<MasterAnalysisListItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<MasterAnalysisListItem>> response) {
                if (response.hasException()) {
                    mStatusHelper.showErrorDefault();
                } else {
                    List<MasterAnalysisListItem> data = response.getData();
                    if (data.isEmpty()) {
                        mStatusHelper.showError("");
                    } else {
                        mStatusHelper.showContent();
                        mAdapter.replaceItems(data);
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public boolean isReady() {
        // canScrollVertically(-1) is true while rows lie above the visible area, so this returns
        // true when the list is scrolled to the top, and also when it cannot scroll at all, such
        // as when it is empty or short.
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener onReadyListener) {
    }

    @Override
    public void startLoad() {
        // The detail activity calls this on pull-to-refresh for the visible page; it runs the same
        // path as onRetry.
        loadData();
    }

    @Override
    public void stopLoad() {

    }
}
