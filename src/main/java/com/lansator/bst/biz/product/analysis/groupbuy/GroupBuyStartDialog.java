/*
 * A bottom-sheet dialog fragment that inflates the group-buy start layout and adds no behaviour of
 * its own, so the sheet slides up from the bottom through BottomSheetDialogFragment.
 */
package com.lansator.bst.biz.product.analysis.groupbuy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.StatusLayoutManager;

/**
 * 发起组局
 */
public class GroupBuyStartDialog extends BottomSheetDialogFragment {

    /**
     * Declared but not assigned anywhere in this class, so it stays null.
     */
    private StatusLayoutManager helper;

    public GroupBuyStartDialog() {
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
        return inflater.inflate(R.layout.fragment_group_buy_start_dialog, container, false);
    }
}
