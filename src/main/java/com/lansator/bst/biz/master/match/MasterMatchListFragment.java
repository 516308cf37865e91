/*
 * Shows the list of matches for one category type, fetched from MasterServerApi and drawn with
 * MasterMatchItemDelegate rows. It follows the same order as the analysis list. onCreate reads the
 * type argument, onCreateView wraps the layout in the status helper, and lazyLoad builds the
 * RecyclerView and adapter before sending the first request. Retry and startLoad reuse loadData,
 * and each response switches the status view to an error, a no-data message, or content.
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
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

public class MasterMatchListFragment extends LazyLoadFragment implements LazyLoadable, StatusLayoutManager.OnRetryListener {

    /**
     * Type codes that newInstance callers pass; each is sent unchanged to loadMasterMatch.
     */
    public static final String TYPE_ALL = "0";
    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";
    public static final String TYPE_THIRD = "3";

    /**
     * Private here, so only newInstance writes this argument.
     */
    private static final String KEY_TYPE = "type";

    private StatusLayoutManager mStatusHelper;
    private RecyclerView mRecyclerView;
    private DiffDelegateAdapter mAdapter;

    private String mType;
    private MasterServerApi mApi;

    public static MasterMatchListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        MasterMatchListFragment fragment = new MasterMatchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView needs it to wrap the layout; retries from its
        // error view come back through onRetry.
        mStatusHelper = new StatusLayoutManager.Builder(getContext()).build();
        mStatusHelper.setOnRetryListener(this);

        // Without arguments, mType stays null and is sent as null.
        if (getArguments() != null) {
            mType = getArguments().getString(KEY_TYPE);
        }

        mApi = new MasterServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status container, and list_rv is found inside it.
        View view = mStatusHelper.wrapLayoutDefault(R.layout.fragment_list_only);
        mRecyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // mAdapter is assigned only in this method, so loadData's success branch relies on
        // lazyLoad having run before a response from onRetry or startLoad is handled.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        mAdapter = new DiffDelegateAdapter(false, null);
        mAdapter.delegateManager.addDelegate(new MasterMatchItemDelegate());
        mRecyclerView.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // An exception shows the default error view. An empty list shows the error view with a
        // no-data message. A non-empty list shows content and hands the whole list to
        // replaceItems.
        mApi.loadMasterMatch(mType, new ApiCallback<List<MasterMatchItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<MasterMatchItem>> response) {
                if (response.hasException()) {
                    mStatusHelper.showErrorDefault();
                } else {
                    List<MasterMatchItem> data = response.getData();
                    if (data.isEmpty()) {
                        mStatusHelper.showError("暂无相关数据");
                    } else {
                        mStatusHelper.showContent();
                        mAdapter.replaceItems(data);
                    }
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // True when the list is at its top, or when it cannot scroll at all, for example when it
        // is empty.
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {
        // A host calls this to reload the page; it runs the same request as onRetry, with the same
        // type.
        loadData();
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void onRetry() {
        // Triggered from the status helper's error view; it resends the request with the stored
        // mType.
        loadData();
    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener onReadyListener) {

    }

}
