/*
 * Shows the recharge records it is given at creation in a plain list and makes no requests of its
 * own. newInstance copies the records into the arguments bundle, and onCreate reads them back into
 * records. lazyLoad then either shows an empty-state message or builds the adapter over them.
 */
package com.lansator.bst.biz.home.user.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:充值记录
 */
public class ChargeRecordFragment extends LazyLoadFragment implements StatusLayoutManager.OnRetryListener {
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_LIST = "list";

    private StatusLayoutManager pageStateManager;
    private List<OverageRecord.DataBean.LogBean> records = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * Copies into an ArrayList because Bundle stores parcelable lists only as ArrayList, which
     * also means the record type must be Parcelable; the caller's list itself is not kept.
     */
    public static ChargeRecordFragment newInstance(List<OverageRecord.DataBean.LogBean> list) {
        ArrayList<OverageRecord.DataBean.LogBean> passing = new ArrayList<>();
        passing.addAll(list);
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, passing);

        ChargeRecordFragment fragment = new ChargeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageStateManager = new StatusLayoutManager.Builder(getContext()).build();
        pageStateManager.setOnRetryListener(this);

        // Arguments exist only when the fragment was made through newInstance, so it must be
        // created that way; a null list just leaves records empty.
        ArrayList<OverageRecord.DataBean.LogBean> list = getArguments().getParcelableArrayList(ARG_LIST);
        if (list != null) records.addAll(list);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return pageStateManager.wrapLayoutDefault(R.layout.fragment_user_overage_record_charge);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list_rv);
    }

    /**
     * With no records, shows the "no recharge records" message and builds no adapter. Otherwise
     * fills an adapter with load-more off (false, no listener) and reveals the content.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (records.size() == 0){
            pageStateManager.showError("暂无充值记录");
            return;
        }

        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .build());

        adapter.delegateManager.addDelegate(new ChargeRecordItemDelegate());
        adapter.replaceItems(records);
        recyclerView.setAdapter(adapter);
        pageStateManager.showContent();
    }

    /**
     * Only re-shows the empty message when there are no records; with records a retry does
     * nothing, since nothing is fetched.
     */
    @Override
    public void onRetry() {
        if (records.size() == 0){
            pageStateManager.showError("暂无充值记录");
            return;
        }
    }
}
