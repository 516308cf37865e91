/*
 * A plain DialogFragment that only inflates the group-buy join layout, with no arguments, state or
 * click handling of its own.
 */
package com.lansator.bst.biz.product.analysis.groupbuy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

/**
 * 参与组局
 */
public class GroupBuyJoinDialog extends DialogFragment {

    public GroupBuyJoinDialog() {
        // Required empty public constructor
    }

    /**
     * Only delegates to the superclass; no arguments are read here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_group_buy_join_dialog, container, false);
    }

}
