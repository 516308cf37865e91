/*
 * Fragment for the hot comment detail screen, with a refreshable list and a comment entry view.
 * onCreate reads the news id from the arguments and creates the status layout and the column API.
 * lazyLoad attaches an empty adapter. loadDetail requests the comment detail for the id and
 * switches the status layout to its default error view on failure.
 */
package com.lansator.bst.biz.homepage.hot.comment;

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
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.home.hot.HotNewsCommentDetailInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 热点-热评-详情
 */

public class HotNewsCommentDetailFragment extends LazyLoadFragment implements View.OnClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {


    /**
     * The same key is written by newInstance and read in onCreate.
     */
    private static final String ARG_ID = "";

    /** id */
    private String newsId;

    private StatusLayoutManager stateView;

    /** 刷新布局 */
    private RefreshLayout refreshLayout;
    /** 列表 */
    private RecyclerView recyclerView;

    private DiffDelegateAdapter adapter;

    private ColumnDetailApi api;


    public static HotNewsCommentDetailFragment newInstance(String id) {

        HotNewsCommentDetailFragment fragment = new HotNewsCommentDetailFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        if (getArguments() != null) {
            // newsId stays null when the fragment was created without arguments.
            newsId = getArguments().getString(ARG_ID);
        }

        api = new ColumnDetailApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated directly rather than through stateView.wrapLayoutDefault.
        View layout = inflater.inflate(R.layout.fragment_hot_news_comment_detail, container, false);

        refreshLayout = layout.findViewById(R.id.refresh_layout);
        recyclerView = layout.findViewById(R.id.list_rv);

        // Taps on the comment entry view are routed to onClick.
        layout.findViewById(R.id.comment_ll).setOnClickListener(this);
        return layout;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));

        // Built with false and null, unlike the hot news list, which passes true and a load-more
        // listener.
        adapter = new DiffDelegateAdapter(false, null);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRetry() {

    }

    private void loadDetail() {
        api.getNewsCommentDetail(newsId, new ApiCallback<HotNewsCommentDetailInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<HotNewsCommentDetailInfo> result) {
                if (result.hasException()) {
                    stateView.showErrorDefault();
                }
            }
        });
    }



}
