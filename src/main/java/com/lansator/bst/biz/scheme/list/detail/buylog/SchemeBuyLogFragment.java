/*
 * Shows one page of a scheme's buy log: a header row followed by records that
 * SchemeBuyLogPresenter fetches page by page. Setup waits for lazyLoad, which builds the
 * presenter, adapter and divider and then requests page 1 with the arguments stored by
 * newInstance. Results come back through onBuyLogResult. The adapter's load-more callbacks request
 * further pages by raising pageIndex and reusing the same presenter. The items list accumulates
 * across pages, and each result replaces the adapter's whole contents with it.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.scheme.list.detail.SchemeBuyLogContract;
import com.lansator.bst.biz.scheme.list.detail.SchemeBuyLogPresenter;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeBuyLogTetel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SchemeBuyLogFragment extends LazyLoadFragment implements LoadMoreDelegate.LoadMoreListener,
        SchemeBuyLogContract.Callback {
    public static final String SCHEME_TYPE = "Scheme_type";
    public static final String SCHEME_ID = "schemeId";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DiffDelegateAdapter multiTypeAdapter;
    String schemeId;
    String schemeType;
    SchemeBuyLogPresenter presenter;
    /**
     * 1-based page number; onBuyLogResult treats page 1 as a fresh load.
     */
    int pageIndex = 1;
    /**
     * Sent as a string, asking for 20 records per request.
     */
    String pageSize = "20";
    /**
     * Master copy of the shown rows: the header, then the records from every page so far, or the
     * "NULL" marker when page 1 is empty.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Footer handed in by the load-more callbacks; it stays null until the first one, so a page-1
     * result never touches it.
     */
    LoadMoreFooterView footerView;

    /**
     * The id and type travel in a Bundle because fragment arguments survive re-creation, unlike
     * constructor parameters.
     */
    public static SchemeBuyLogFragment newInstance(String schemeId,String schemeType) {
        SchemeBuyLogFragment fragment = new SchemeBuyLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SCHEME_TYPE, schemeType);
        bundle.putString(SCHEME_ID, schemeId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scheme_buy_log, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        // Everything below needs the bound mRecyclerView, so lazyLoad must run after onCreateView.
        super.lazyLoad();

        presenter = new SchemeBuyLogPresenter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The true flag and this as listener enable the load-more footer that calls onLoadMore and
        // onRetry.
        multiTypeAdapter = new DiffDelegateAdapter(true, this);
        multiTypeAdapter.delegatesManager.addDelegate(new SchemeBuyLogAdapter());
        multiTypeAdapter.delegatesManager.addDelegate(new SchemeBuyLogTetelAdapter());
        // Draws the "NULL" marker string that onBuyLogResult adds for an empty first page.
        multiTypeAdapter.delegatesManager.addDelegate(new NullDataAdapter());
        mRecyclerView.setAdapter(multiTypeAdapter);

        int color = ContextCompat.getColor(getActivity(), R.color.light_gray);
        // A 0.5dp divider rounded to whole pixels: at density 2.0 it is 1px, and at 3.0 the 1.5
        // rounds to 2px.
        int round = Math.round(ScreenUtil.dpToPx(getActivity(), 0.5F));
        mRecyclerView.addItemDecoration(new DividerDecoration(1, round, color));

        Bundle bundle = getArguments();
        // With no arguments, nothing is requested and the list stays empty.
        if (bundle != null) {
            schemeType = bundle.getString(SCHEME_TYPE);
            schemeId = bundle.getString(SCHEME_ID);
            presenter.loadBuyLog(schemeId, schemeType, pageIndex, pageSize, this);
        }
    }

    @Override
    public void onBuyLogResult(boolean success, String msg, SchemeBuyLogModel model) {
        // A failure or a null model is ignored: the list and the footer are left as they were, and
        // msg is not used.
        if (success && model != null) {

            // A first page rebuilds the list from scratch with the header row on top.
            if(pageIndex == 1) {
                items.clear();
                items.add(new SchemeBuyLogTetel("用户名", "参与时间", "认购份数"));
            }
            // Example: page 1 with 0 records gives [header, "NULL"], while page 3 with 0 records
            // adds nothing.
            if(pageIndex == 1 && model.getList().size() == 0){
                items.add("NULL");
            }else{
                items.addAll(model.getList());
            }
            // Clearing and then re-appending the full list keeps the adapter identical to items.
            multiTypeAdapter.clearItems();
            multiTypeAdapter.appendItems(items);

            if (footerView != null) {
                // hasNext false shows the end marker; otherwise the footer is hidden until the
                // next load-more trigger.
                footerView.setStatus(model.isHasNext() ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        // The index rises before the request, so the result is appended instead of being treated
        // as page 1.
        pageIndex++;
        presenter.loadBuyLog(schemeId, schemeType, pageIndex, pageSize, this);
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        // Takes the same request path as onLoadMore, including the increment.
        pageIndex++;
        presenter.loadBuyLog(schemeId, schemeType, pageIndex, pageSize, this);
    }
}
