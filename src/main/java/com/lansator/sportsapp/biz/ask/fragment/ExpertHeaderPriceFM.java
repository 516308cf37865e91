/*
 * Shows a horizontally scrolling list of ExpertPrice entries handed in at creation. newInstance
 * packs the list into the argument bundle, onCreate copies it back into expertList, and
 * onViewCreated hands that same list to the adapter. The fragment must be built through
 * newInstance for the list to reach the screen.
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertAskPriceAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.bookask.ExpertPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 约问专家头部的第二页：各专家的视频/语音提问价格表（ExpertAskPriceAdapter，首列为表头），数据来自参数
 */
public class ExpertHeaderPriceFM extends LazyLoadFragment {
    private static final String ARG_EXPERT_LIST = "expert_price_list";

    private final List<ExpertPrice> expertList = new ArrayList<>();

    public static ExpertHeaderPriceFM newInstance(List<ExpertPrice> experts) {
        ExpertHeaderPriceFM fm = new ExpertHeaderPriceFM();
        Bundle bundle = new Bundle();
        // A null list becomes an empty one, so onCreate always finds a list. Copying into
        // ArrayList<Parcelable> compiles because ExpertPrice is Parcelable, and keeping the list
        // in the arguments lets it come back when the fragment is re-created.
        bundle.putParcelableArrayList(ARG_EXPERT_LIST,
                experts == null ? new ArrayList<Parcelable>() : new ArrayList<Parcelable>(experts));
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are null when the fragment was built without newInstance; expertList then
        // stays empty and the adapter is given an empty list.
        if (arguments != null) {
            List<ExpertPrice> list = arguments.getParcelableArrayList(ARG_EXPERT_LIST);
            if (list != null) {
                expertList.addAll(list);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_expert_header, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // HORIZONTAL with reverseLayout false lays the entries out left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ExpertAskPriceAdapter(getContext(), expertList));
    }

    /** 数据都在参数里，没有要延迟加载的内容 */
    @Override
    public void loadData() {
    }
}
