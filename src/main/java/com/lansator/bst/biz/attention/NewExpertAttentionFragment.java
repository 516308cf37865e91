/*
 * Shows the experts the user follows, reloading the whole list on pull-to-refresh and after each
 * unfollow. onActivityCreated builds ExpertPresenter and an adapter with one expert-row delegate,
 * wires the refresh gesture and starts the first load. The presenter answers through onResult,
 * which chooses the error, empty or content view. Tapping a row's cancel button posts an unfollow
 * request directly over HTTP, and a reply that parses triggers loadExperts again.
 */
package com.lansator.bst.biz.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.attention.adapter.ExpertAttentionDelegate;
import com.lansator.bst.biz.product.promotion.ExpertPresenter;
import com.lansator.bst.biz.product.promotion.PromotionListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class NewExpertAttentionFragment extends LazyLoadFragment implements View.OnClickListener,
        PromotionListener.Callback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.e_expert_attention)
    RecyclerView mExpertAttention;
    @BindView(R.id.m_expert_refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    ExpertPresenter expertPresenter;
    private DiffDelegateAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ffragment_new_expert_attention, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        expertPresenter = new ExpertPresenter();
        adapter = new DiffDelegateAdapter(false, null);
        // The fragment is handed to the row delegate; onClick reads a ListEntity from the clicked
        // view's tag, so the cancel button must carry one.
        adapter.delegateManager.addDelegate(new ExpertAttentionDelegate(getActivity(), this));
        mExpertAttention.setLayoutManager(new LinearLayoutManager(getActivity()));
        mExpertAttention.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.light_gray)).size(1).build());
        mExpertAttention.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return canScrollUp();
            }
        });
        loadExperts();
    }

    private void loadExperts() {
        // Every load shows the loading view first, and onResult replaces it with the error, empty
        // or content view.
        multipleStatusView.showLoading();
        expertPresenter.loadAttentionList(getActivity(), this);
    }


    /**
     * Answers the refresh layout's question whether the child can still scroll up (direction -1).
     * It checks the status view, not the RecyclerView, and answers true while that view is
     * missing.
     */
    private boolean canScrollUp() {
        if (multipleStatusView != null) {
            return ViewCompat.canScrollVertically(multipleStatusView, -1);
        }
        return true;
    }

    @Override
    public void onResult(boolean isSuccess, String msg, ExpertAttentionModel data) {
        mRefreshLayout.setRefreshing(false);
        // A failed call, a missing model or missing data counts as an error, while a present but
        // empty list counts as empty.
        if (!isSuccess || data == null || data.getData() == null) {
            multipleStatusView.showError();
            return;
        }
        if (data.getData().getList().size() > 0) {
            multipleStatusView.showContent();
            ExpertAttentionModel.DataEntity resultData = data.getData();
            // Items are replaced rather than appended, since each load fetches the full list.
            adapter.clearItems();
            adapter.appendItems(resultData.getList());
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        loadExperts();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.expert_cancel_tv) {
            ExpertAttentionModel.ListEntity entity = (ExpertAttentionModel.ListEntity) v.getTag();
            cancelAttention(entity.getExpertId());
        }
    }


    private void cancelAttention(String expertId) {
        String url = ApiUrls.setExpertAttentionUrl;
        Map<String, String> params = new HashMap<>();
        // type "0", the expert id and the current user's memberId make up the unfollow request.
        // The device headers are added to the same map before it becomes request parameters.
        params.put("type", "0");
        params.put("expertId", expertId);
        params.put("memberId", String.valueOf(AppState.getCurrentUserId()));
        LoginChecker.putDeviceHeaders(getActivity(), params);
        AbRequestParams requestParams = new AbRequestParams(params);
        // Logs the target and parameters of each unfollow request.
        Logger.info("", "url:" + url + "\n" + requestParams);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.post(url, requestParams, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Any reply that parses into a BaseModel reloads the list, whatever result it
                // reports; an unparsable body leaves the list untouched.
                BaseModel response = JsonHelper.fromJson(content, BaseModel.class);
                if (response == null) return;
                loadExperts();
            }
        });
    }

}
