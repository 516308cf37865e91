/*
 * Shows a titled screen with one RecyclerView filled from a fixed local list. The list holds the
 * four strings "0" to "3", handed to GoldFinancialAdapter as items of type 1, with divider lines
 * of size 1 between rows. The back view finishes the activity.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.financial.GoldFinancialAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoldFinancialDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar_title_tv)
    TextView toolBarTitleTv;
    @BindView(R.id.grade_recycler_view)
    RecyclerView gradeRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_financial_detail);
        ButterKnife.bind(this);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        gradeRecyclerView.setNestedScrollingEnabled(false);

        GoldFinancialAdapter goldFinancialAdapter = new GoldFinancialAdapter(this);
        gradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<Object> items = createItems();
        // Type 1 is the only type given items; how each row looks is up to the adapter.
        goldFinancialAdapter.setItemsOfType(1, items);

        // Dividers use the divider_line color and size 1 between rows.
        gradeRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(1)
                .colorResId(R.color.divider_line)
                .build());
        gradeRecyclerView.setAdapter(goldFinancialAdapter);
    }

    /**
     * Returns "0", "1", "2", "3", so the list always has four rows.
     */
    private List<Object> createItems() {
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String item = "" + i;
            data.add(item);
        }
        return data;
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        // back_iv is the only id routed here, so any other view reaching this method does nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
        }
    }
}
