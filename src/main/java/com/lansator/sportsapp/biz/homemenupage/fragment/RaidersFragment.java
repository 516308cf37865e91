/*
 * Fragment that loads a club's type=1 detail: a product list and a tactics list, which it flattens
 * into typed rows for RaidersAdapter. onActivityCreated sets up the list and loading dialog, runs
 * the first load and installs a pull-to-refresh handler that reloads. Each response clears and
 * refills the items list shared with the adapter. A loading dialog covers each request until
 * onFinish.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.recommend.RaidersAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.RaidersDataModel;
import com.lansator.sportsapp.model.RaidersModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.LoadingDialog3;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;

public class RaidersFragment extends LazyLoadFragment {
    View rootView;
    @BindView(R.id.recyc_raiders)
    RecyclerView recyc_raiders;
    RaidersAdapter adapter;
    @BindView(R.id.mPtrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    /**
     * Built in setupViews. Every loadData call shows it and onFinish dismisses it, so it must
     * exist before the first load.
     */
    LoadingDialog3 loadingDialog;

    /**
     * The same list object the adapter renders. It is refilled in place on every successful
     * response.
     */
    ArrayList<RaidersModel> items = new ArrayList<>();

    /**
     * newInstance writes this shared field and the fragment arguments. An instance reads its own id
     * from its arguments, and this field only when it has none. When neither is set, the URL
     * contains "id=null".
     */
    static String sourceId;

    /**
     * Stores the id both in the shared static field and in this instance's "id" argument.
     */
    public static RaidersFragment newInstance(String id) {
        RaidersFragment fragment = new RaidersFragment();
        sourceId = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.raiders_fm, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Created first because loadData, called a few lines below, shows this dialog.
        loadingDialog = new LoadingDialog3(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyc_raiders.setLayoutManager(manager);
        adapter = new RaidersAdapter(getContext(), items);
        recyc_raiders.setAdapter(adapter);
        // The first load runs before the pull header is attached, so only the loading dialog marks
        // it.
        loadData();
        final AbPtrHander h = new AbPtrHander(getActivity());
        mPtrFrameLayout.setHeaderView(h);
        mPtrFrameLayout.addPtrUIHandler(h);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when canScrollUp returns true, meaning the list cannot
                // scroll further up or is not yet bound.
                return canScrollUp();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData();
            }
        });

    }

    private boolean canScrollUp() {
        if (recyc_raiders != null) {
            // Direction -1 checks upward scrolling, and the negation means the list is at its top.
            return !ViewCompat.canScrollVertically(recyc_raiders, -1);
        }
        return true;
    }

    private void loadData() {
        if (isDetached()) {
            return;
        }
        // With arguments present, getString("id") returns null if the key is absent. sourceId is
        // used only when there are no arguments at all.
        String id = getArguments() != null ? getArguments().getString("id") : sourceId;
        // type=1 selects this tab's data.
        String url = ApiUrls.userFinancingTopDetailUrl + "?id=" + id + "&type=" + 1;
        Logger.info("aaaa", "理财攻略》》" + url);
        // Shown for pull refreshes too, so a pull displays both the header and the dialog until
        // onFinish.
        loadingDialog.show();
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                mPtrFrameLayout.refreshComplete();
                RaidersDataModel mx = JsonHelper.fromJson(content, RaidersDataModel.class);
                // A null parse leaves the current rows and the adapter untouched.
                if (mx == null) return;
                items.clear();
                // A non-empty product list adds header type 0 and then one type 2 row per product.
                // An empty list adds nothing.
                if (mx.getData().getRaidersProductList().size() > 0) {
                    items.add(new RaidersModel(0));
                    for (RaidersDataModel.DataEntity.RaidersProductListEntity model : mx.getData().getRaidersProductList()) {
                        items.add(new RaidersModel(2, model));
                    }
                }
                // The tactics section adds a type 1 row carrying getRaidersTactics, then a type 3
                // row, then one type 4 row per detail. Two products and three details give 0, 2,
                // 2, 1, 3, 4, 4, 4, for eight rows.
                if (mx.getData().getRaidersTacticsDetailList().size() > 0) {
                    items.add(new RaidersModel(1,mx.getData().getRaidersTactics()));
                    items.add(new RaidersModel(3));
                    for (RaidersDataModel.DataEntity.RaidersTacticsDetailListEntity model : mx.getData().getRaidersTacticsDetailList()) {
                        items.add(new RaidersModel(4, model));
                    }
                }
                // The whole list is redrawn, since the rows were rebuilt from scratch.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onFinish() {
                // onFinish both collapses the refresh header and dismisses the dialog, whatever
                // the outcome.
                super.onFinish();
                mPtrFrameLayout.refreshComplete();
                loadingDialog.dismiss();
            }
        });
    }
}
