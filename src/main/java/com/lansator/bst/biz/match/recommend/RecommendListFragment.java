/*
 * Shows the TjListItem entries for one match, optionally in free mode, and opens analysis detail
 * for an entry that is tapped. The arguments supply the match id and the free flag, and the
 * presenter built in onCreate uses them for every request. Adapter setup and the first load wait
 * for lazyLoad. Later loads come from retry, from an OK return from the detail screen, or from the
 * pay-success callback onFinished. When a load returns exactly one entry, the optional
 * match-selected listener receives its id.
 */
package com.lansator.bst.biz.match.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisItemClickHandler;
import com.lansator.bst.biz.product.analysis.list.SenAnalysisAdapter;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

public class RecommendListFragment extends LazyLoadFragment implements RecommendContract.RecommendView,
        AnalysisItemClickHandler.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener, StatusLayoutManager.OnRetryListener {

    public static final String PARAMS_ID = "params_id";
    public static final String PARAMS_FREE = "params_free";

    /**
     * Marks the detail launch so that onActivityResult reloads only for its result.
     */
    private static final int REQUEST_CODE = 17;
    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private RecommendContract.RecommendPresenter presenter;
    private StatusLayoutManager statusView;
    /**
     * Read from the arguments. The API receives it as "1" or "0", and the detail screen receives
     * it as 1 or 0.
     */
    private boolean isFree = false;
    private OnMatchSelectedListener matchSelectedListener;

    public static RecommendListFragment newInstance(String matchId, boolean isFree) {
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, matchId);
        args.putBoolean(PARAMS_FREE, isFree);
        RecommendListFragment fragment = new RecommendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays empty when there are no arguments; a Bundle that lacks the key gives null from
        // getString.
        String matchId = "";
        if (getArguments() != null) {
            matchId = getArguments().getString(PARAMS_ID);
            isFree = getArguments().getBoolean(PARAMS_FREE);
        }
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        presenter = new RecommendListPresenter(this, matchId, isFree);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return statusView.wrapLayoutDefault(R.layout.fragment_match_tj_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Setup happens here rather than in onViewCreated, so adapter stays null until the first
        // lazyLoad, which is also the first call to execute.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .size(1)
                .showLastDivider()
                .build());
        // Two delegates share the adapter. AnalysisListItemDelegate sends taps to onItemClick, and
        // SenAnalysisAdapter's click handler is given this fragment as its PaySuccessListener.
        adapter = new DiffDelegateAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setItemClickListener(this);

        adapter.delegateManager.addDelegate(delegate);
        adapter.delegateManager.addDelegate(new SenAnalysisAdapter(new AnalysisItemClickHandler(getContext(), getChildFragmentManager(), this)));

        recyclerView.setAdapter(adapter);
        presenter.execute();
    }

    @Override
    public void setPresenter(RecommendContract.RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    public void showList(ApiRequestResponse2<List<TjListItem>> result) {
        // Errors and empty replies switch to a status screen, and the adapter is updated only when
        // entries exist.
        if (result.hasException()) {
            statusView.showErrorDefault();
        } else {
            List<TjListItem> list = result.getData();
            if (list.size() == 0) {
                statusView.showError("暂无相关数据");
            } else {
                statusView.showContent();
                adapter.replaceItems(list);
                // One entry counts as a selection: its id goes straight to the listener, and in
                // RecommendContainerFragment that opens the detail screen.
                if (list.size() == 1 && matchSelectedListener != null) {
                    matchSelectedListener.onMatchSelected(list.get(0).getId());
                }
            }
        }
    }

    @Override
    public void onItemClick(TjListItem entity, int position) {
        // The detail screen takes the free flag as an int.
        int free = isFree ? 1 : 0;
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), entity.getId(), free), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this fragment's own detail launch triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                presenter.execute();
            }
        }
    }

    public void setMatchSelectedListener(OnMatchSelectedListener matchSelectedListener) {
        this.matchSelectedListener = matchSelectedListener;
    }

    @Override
    public void onFinished() {
        // After the pay-success callback the list is loaded again with the same match id and free
        // flag.
        presenter.execute();
    }

    interface OnMatchSelectedListener {
        void onMatchSelected(String matchId);
    }
}
