/*
 * Shows the experts passed in the arguments as a horizontal list through ExpertHeaderAdapter.
 * onCreate copies the list out of the arguments, and onViewCreated builds the adapter from that
 * copy; loadData does nothing.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertHeaderAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.bookask.ExpertPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 约问专家头部
 */

public class ExpertHeaderListFM extends LazyLoadFragment {
    private static final String ARG_EXPERT_LIST = "exert_list";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts empty, so the adapter always gets a non-null list even when the arguments carry none.
     */
    private List<ExpertPrice> expertList = new ArrayList<>();

    public static ExpertHeaderListFM newInstance(List<ExpertPrice> experts) {
        ExpertHeaderListFM fm = new ExpertHeaderListFM();
        Bundle bundle = new Bundle();
        // The cast requires an ArrayList; any other List type throws ClassCastException.
        bundle.putParcelableArrayList(ARG_EXPERT_LIST, (ArrayList<? extends Parcelable>) experts);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            List<ExpertPrice> list = arguments.getParcelableArrayList(ARG_EXPERT_LIST);
            // A null or empty argument list leaves expertList empty.
            if (list != null && !list.isEmpty()) {
                expertList.addAll(list);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_expert_header, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ExpertHeaderAdapter adapter = new ExpertHeaderAdapter(getContext(), expertList, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Nothing is fetched here; the data comes only from the arguments read in onCreate.
     */
    @Override
    public void loadData() {

    }
}
