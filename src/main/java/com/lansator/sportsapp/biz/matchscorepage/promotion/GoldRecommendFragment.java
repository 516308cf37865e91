/*
 * Lists expert product entries for a match, followed by a second section of cattle man
 * predictions, in one RecyclerView backed by a diffing delegate adapter. lazyLoad sets up the
 * adapter and requests the expert products. That result rebuilds the list and then requests the
 * cattle man data, whose result appends its own section. items is the list shown, while
 * expertItems and cattleItems keep each section, each starting with a header string. After a
 * purchase only the cattle section is fetched again, and needReload makes its result rebuild from
 * the kept expert section.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.request.ProductExpertApi;
import com.lansator.bst.biz.product.request.ProductExpertCallbacks;
import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CattleManModel;

import java.util.ArrayList;
import java.util.List;

public class GoldRecommendFragment extends LazyLoadFragment implements ProductExpertCallbacks.GoldExpertCallback, ProductExpertCallbacks.CattleManCallback, BallKingGuessDelegate.PurchaseCallback {

    @BindView(R.id.gold_recycler_view)
    RecyclerView mGoldRecyclerView;
    Context context;
    private DiffDelegateAdapter adapter;

    List<Object> items = new ArrayList<>();
    List<Object> expertItems = new ArrayList<>();
    List<Object> cattleItems = new ArrayList<>();
    ProductExpertApi presenter;
    public static final String KEY_MATCH_ID = "matchId";
    String matchId;
    // when set, the next cattle man result rebuilds the list from the expert items
    boolean needReload;

    public static GoldRecommendFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        GoldRecommendFragment fragment = new GoldRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gold_recommend, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getString(KEY_MATCH_ID);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // context must be set before initView, which passes it to the layout manager and two
        // delegates. The adapter must exist before either result callback arrives, since both
        // write to it.
        context = getActivity();
        initView();
    }

    private void initView() {
        presenter = new ProductExpertApi();
        adapter = new DiffDelegateAdapter(false, null);
        mGoldRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.delegateManager.addDelegate(new ProductListItemDelegate(getActivity()));
        adapter.delegateManager.addDelegate(new BallKingGuessDelegate(context, getFragmentManager(), this));
        adapter.delegateManager.addDelegate(new ExpertNullDataDelegate());
        adapter.delegateManager.addDelegate(new GoldTitleDelegate(context));
        mGoldRecyclerView.setAdapter(adapter);
        presenter.fetchGoldExpert(getActivity(), matchId, this);
    }

    @Override
    public void onResult(boolean isSuccess, String errorMsg, GoldExpertModel model) {
        items.clear();
        expertItems.clear();
        expertItems.add("名家推介");
        if (isSuccess) {
            if (model != null) {
                if (model.getProductList() != null && model.getProductList().size() > 0) {
                    expertItems.addAll(model.getProductList());
                } else {
                    expertItems.add(0);
                }
                items.addAll(expertItems);
                adapter.replaceItemsWithDiff(items);
                // The cattle request is made only after the expert section is shown, so the cattle
                // section lands after it.
                presenter.fetchCattleMan(getActivity(), matchId, "1", this);
            }
        } else {
            expertItems.add(0);
            items.addAll(expertItems);
            adapter.replaceItemsWithDiff(items);
            presenter.fetchCattleMan(getActivity(), matchId, "1", this);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String errorMsg, CattleManModel model) {
        cattleItems.clear();
        cattleItems.add("球王预测");
        // For example, with a header and two products shown, a status 1 result with three entries
        // appends four items, giving seven. Any other outcome appends the header and 0.
        if (isSuccess && model.getStatus() == 1 && model.getData() != null && model.getData().size() > 0) {
            cattleItems.addAll(model.getData());
            // Without this reset, a refetch after purchase would append a second cattle section
            // below the first.
            if (needReload) {
                items.clear();
                items.addAll(expertItems);
                needReload = false;
            }
            items.addAll(cattleItems);
            adapter.replaceItemsWithDiff(items);
        } else {
            cattleItems.add(0);
            if (needReload) {
                items.clear();
                items.addAll(expertItems);
                needReload = false;
            }
            items.addAll(cattleItems);
            adapter.replaceItemsWithDiff(items);
        }
    }

    @Override
    public void onPurchased() {
        // Only the cattle callback reads the flag; it resets items to the expert section before
        // appending the refreshed predictions.
        needReload = true;
        presenter.fetchCattleMan(getActivity(), matchId, "1", this);
    }
}
