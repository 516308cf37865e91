/*
 * Shows a paged list of product entries for one match, fetched through CattleManPresenter and
 * drawn by GuessDRItemDelegate rows in a DiffDelegateAdapter. Loading starts as soon as the view
 * exists, and each request sends the current page number. onResult either shows an error or
 * advances the page and pushes the new data into the adapter. Load-more, footer retry and
 * pull-to-refresh all go through loadData and share the page counter and the footer view captured
 * by onLoadMore.
 */
package com.lansator.bst.biz.product.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.product.cattleman.CattleManCallbacks;
import com.lansator.bst.api.product.cattleman.CattleManPresenter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.match.itemDelegate.GuessDRItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.widget.RefreshLayout;

public class DRProductFragment extends LazyLoadFragment
        implements LoadMoreDelegate.LoadMoreListener, CattleManCallbacks.Callback, RefreshLayout.OnRefreshListener {

    /**
     * Argument keys: the factory methods write the same literal strings that onCreate reads back
     * through these constants.
     */
    private static final String MATCH_ID = "match_id";
    private static final String FREE_STATE = "free_state";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.rootFl)
    FrameLayout rootFl;

    private String matchId;
    private DiffDelegateAdapter adapter;
    /**
     * Next page to request. It starts at 1, onRefresh resets it to 1, and it goes up only when a
     * response reports more data.
     */
    private int page = 1;
    /**
     * Passed both to the presenter and to the row delegate. It stays 0 when the fragment was made
     * by newInstance, because Bundle.getInt returns 0 for a missing key.
     */
    private int freeState;
    private CattleManPresenter presenter;
    /**
     * Footer handed in by the first onLoadMore call. It is null until then, so results that arrive
     * before any load-more never touch a footer.
     */
    private LoadMoreFooterView footerView;

    public static DRProductFragment newInstance(String paramsId) {
        DRProductFragment teamAgainstFragment = new DRProductFragment();
        Bundle args = new Bundle();
        args.putString("match_id", paramsId);
        teamAgainstFragment.setArguments(args);
        return teamAgainstFragment;
    }

    public static DRProductFragment newInstanceWithFreeState(String paramsId, int freeState) {
        DRProductFragment teamAgainstFragment = new DRProductFragment();
        Bundle args = new Bundle();
        args.putString("match_id", paramsId);
        args.putInt("free_state", freeState);
        teamAgainstFragment.setArguments(args);
        return teamAgainstFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.matchId = arguments.getString(MATCH_ID);
            this.freeState = arguments.getInt(FREE_STATE);
        }
        this.presenter = new CattleManPresenter();
    }

    /**
     * Skips the request when no match id was given or when page is not positive. isOne shows the
     * full-screen progress cover only for the initial load and for the retry from the error
     * screen; onResult removes the cover in every case.
     */
    private void loadData(boolean isOne) {
        if (TextUtils.isEmpty(matchId) || page <= 0) {
            return;
        }
        if (isOne) CoverViewManager.getInstance().showProgress(rootFl, null);
        this.presenter.fetchCattleMan(this, matchId, page, freeState, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dr_product, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.adapter = new DiffDelegateAdapter(true, this);
        this.adapter.delegateManager.addDelegate(new GuessDRItemDelegate(getContext(), freeState, getChildFragmentManager()));
        this.recyclerView.setAdapter(this.adapter);

        // Requests page 1 right away, with the progress cover shown.
        loadData(true);

    }

    @Override
    public void onResult(boolean isOK, CattleManModel response) {
        // 移除遮罩
        CoverViewManager.getInstance().removeCover(this.rootFl);
        // A failure while page is still 1 replaces the list with a network-error cover whose click
        // reruns the first load. Failures on later pages only set the footer to ERROR.
        if (!isOK) {
            if (this.page == 1) {
                CoverViewManager.getInstance().showNetworkErrorWithListener(this.rootFl, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            } else {
                if (this.footerView != null) {
                    this.footerView.setStatus(LoadMoreFooterView.Status.ERROR);
                }
            }

            return;
        }
        // When more data exists, the page counter advances before updateItems, so updateItems gets
        // the next page number. For example, a successful first response with hasNext moves page
        // from 1 to 2 and passes 2. Without more data, page stays the same and the footer shows
        // THE_END.
        if (response.isHasNext()) {
            this.page++;
            if (this.footerView != null) {
                this.footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        } else {
            if (this.footerView != null) {
                this.footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

        this.adapter.updateItems(this.page, response.getData());
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Keeps the footer so that later results can set its status.
        this.footerView = footerView;
        loadData(false);
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        // Shows loading on the footer and then requests the same page again, since a failed
        // response never advances page.
        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 without showing the progress cover.
        this.page = 1;
        loadData(false);
    }

}
