/*
 * Shows one coupon list whose styling depends on a usable flag passed in the fragment arguments.
 * newInstance stores the flag, onCreateView binds the RecyclerView, and lazyLoad reads the flag
 * and then builds the adapter with a CashItemDelegate for that state. The list is filled with one
 * empty UserCashModel.
 */
package com.lansator.bst.biz.home.user.cash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.model.home.user.UserCashModel;
import com.lansator.bstapplib.R;

/**
 * 类描述:可使用/已失效现金卷列表
 */

public class UseCashFragment extends LazyLoadFragment{

    /**
     * Bundle key under which newInstance stores the usable flag and lazyLoad reads it back.
     */
    public static final String ARG_STATE = "state";

    //是否可使用，默认可使用
    boolean usable = true;

    @BindView(R.id.cash_recycle_view)
    RecyclerView mCashRecyclerView;

    private DelegateAdapter adapter;

    /**
     * 创建现金卷Fragment
     */
    public static UseCashFragment newInstance(boolean usable){
        // The flag travels in the arguments Bundle, which the framework restores when it recreates
        // the fragment, so the tab keeps its state.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_STATE,usable);
        UseCashFragment fragment = new UseCashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.use_cash_fragment, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Bundle arguments = getArguments();
        if(arguments != null){
            // With no arguments the field keeps its default of true.
            usable = arguments.getBoolean(ARG_STATE);
        }
        setupList();
    }

    private void setupList() {
        // The delegate takes the flag read just before in lazyLoad. Building the list before that
        // read would always produce the usable styling.
        adapter = new DelegateAdapter(false,null);
        adapter.delegateManager
               .addDelegate(new CashItemDelegate(usable));
        mCashRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCashRecyclerView.setAdapter(adapter);
        adapter.addItem(new UserCashModel());
    }


}
