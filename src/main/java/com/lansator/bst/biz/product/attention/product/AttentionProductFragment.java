/*
 * Shows a pull-to-refresh list of matches, each row with a follow toggle. lazyLoad and each pull
 * start loadData, and AttentionProductApi answers through onProductsLoaded, which refills
 * matchList. The adapter holds that same list instance, so every change is followed by
 * notifyDataSetChanged. A row click checks login and then sends an add or delete request for that
 * match, flipping the row's flag when the server reports success.
 */
package com.lansator.bst.biz.product.attention.product;

import android.os.Bundle;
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
import com.lansator.sportsapp.adapter.score.MatchScoresAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MultipleStatusView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 关注赛事列表
 */
public class AttentionProductFragment extends LazyLoadFragment implements View.OnClickListener, AttentionProductCallback {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    MatchScoresAdapter adapter;

    /**
     * Built on the application context, so the HTTP helper does not keep a reference to the
     * activity.
     */
    protected AbHttpUtil httpUtil;

    /**
     * Same list instance the adapter renders, so it is cleared and refilled in place and never
     * reassigned.
     */
    protected List<MatchScoresItem> matchList;
    /**
     * Set on click and read again when the toggle response arrives, so the flag is flipped at
     * whatever position is stored at that moment.
     */
    int selectedPosition;
    MatchScoresItem selectedItem;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_action_two, container, false);
        ButterKnife.bind(this, root);

        // Must run after ButterKnife.bind, because initViews uses the bound recycler and refresh
        // layout.
        initViews();
        return root;
    }

    AttentionProductApi productApi;

    private void initViews() {
        productApi = new AttentionProductApi();
        matchList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MatchScoresAdapter(getActivity(), matchList, this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        httpUtil = new AbHttpUtil(getActivity().getApplicationContext());

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list cannot scroll further up.
                return isRecyclerAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        setupPtr(mPtrFrameLayout);
    }

    private void setupPtr(PtrFrameLayout mPtrFrameLayout) {
        if (mPtrFrameLayout != null) {
            // header
            final AbPtrHander header = new AbPtrHander(getActivity());
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.addPtrUIHandler(header);

        }
    }

    private boolean isRecyclerAtTop() {
        // Direction -1 asks about upward scrolling; with no recycler the list is treated as at the
        // top.
        return mRecycler != null ? !ViewCompat.canScrollVertically(mRecycler, -1) : true;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    private void loadData() {
        // The status view stays on loading until onProductsLoaded switches it to content.
        mMultipleStatusView.showLoading();
        productApi.requestAttentionProducts(getActivity(), this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.sore_rl) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                // The row's tag carries its list position as a boxed Integer, which the cast
                // unboxes.
                selectedPosition = (int) view.getTag();
                selectedItem = matchList.get(selectedPosition);
                toggleAttention(selectedItem.isAttention(), selectedItem.getMatchId() + "");
            }
        }


    }

    private void toggleAttention(final boolean current,String qiuhuiId) {
        // Picks the delete URL when the match is already followed and the add URL otherwise, then
        // appends the member id and the match id as query parameters.
        String url = (current ? ApiUrls.delMatchAttentionsUrl : ApiUrls.addMatchAttentionsUrl) + "?typeid=3&memberId=" + UserManager.getInstance().getUser(getActivity()).getUserId() + "&linkIds=" + qiuhuiId;
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ABaseModel model = JsonHelper.fromJson(content, ABaseModel.class);
                // Status 1 is the only value that flips the local flag; the server message is
                // shown as a toast in every case.
                if (model.getStatus() == 1) {

                    matchList.get(selectedPosition).setAttention(!current);
                    adapter.notifyDataSetChanged();
                }

                ToastUtil.getInstance(getActivity()).showToast(model.getMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @Override
    public void onProductsLoaded(boolean result, String message, MatchScoresModel model) {
        // Content view and refresh end are applied before the result check, so a failed load
        // leaves the previous rows on screen.
        mMultipleStatusView.showContent();
        mPtrFrameLayout.refreshComplete();
        if (result) {
            if (model.getData()!=null&&model.getData().size()>0) {
                matchList.clear();
                for (MatchScoresItem item : model.getData()) {
                    item.setViewType(0);
                    matchList.add(item);
                }
                adapter.notifyDataSetChanged();
            }else {
                matchList.clear();
                // An empty or null data list becomes one placeholder row with view type 2, while
                // real rows get type 0.
                MatchScoresItem sore = new MatchScoresItem();
                sore.setViewType(2);
                matchList.add(sore);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
