/*
 * Shows the detail of one ProductFourteenMode received through the Intent as a single RecyclerView
 * of typed rows, inside a pull-to-refresh frame. The rows are a header, a marker row, one row per
 * entry in getJiangInfo(), a second marker row, then one row per entry in getTjList(). A pull is
 * only allowed when the list is scrolled to its top.
 */
package com.lansator.sportsapp.adapter.product;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.DrawableDividerDecoration;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.model.product.ProductOptionalModel;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;

public class ProductOptionalActivity extends AbstractActivity {

    @BindView(R.id.productoptional_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    ProductOptionalAdapter adapter;
    ProductFourteenMode fourteenMode;
    ArrayList<ProductOptionalModel> optionalItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_productoptional);
        // Binding must come after setContentView and before initPullRefresh, because
        // initPullRefresh uses mRecyclerView and mPtrFrameLayout straight away.
        ButterKnife.bind(this);
        setTitle("胜负彩/任九");
        setLeftVisible(true);

        // The activity expects the "item" extra that FootballWinAdapter puts. If it is missing,
        // fourteenMode is null and the next line throws.
        fourteenMode = (ProductFourteenMode) getIntent().getSerializableExtra("item");

        Logger.info("aaaaaa", fourteenMode.getGroup());
        initPullRefresh();
    }

    private void initPullRefresh() {
        //下拉刷新
        setPtrHeader(mPtrFrameLayout);
        // The three-argument callback decides whether a pull may start, and it defers to
        // isListAtTop().
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isListAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Completing inside onRefreshBegin ends each pull at once. No data is reloaded and
                // the list built in initPullRefresh stays as it is.
                mPtrFrameLayout.refreshComplete();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // The row order is fixed: types 1, 4, 2…, 5, 3…. With 2 jiang entries and 14 tj entries,
        // that gives 1 + 1 + 2 + 1 + 14 = 19 rows.
        adapter = new ProductOptionalAdapter(this, optionalItems);
        optionalItems.add(new ProductOptionalModel(1, fourteenMode));
        optionalItems.add(new ProductOptionalModel(4));
        for (int i = 0; i < fourteenMode.getJiangInfo().size(); i++) {
            optionalItems.add(new ProductOptionalModel(2,fourteenMode.getJiangInfo().get(i)));
        }
        optionalItems.add(new ProductOptionalModel(5));
        for (int i = 0; i < fourteenMode.getTjList().size(); i++) {
            optionalItems.add(new ProductOptionalModel(3,fourteenMode.getTjList().get(i)));
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DrawableDividerDecoration(this, R.drawable.shape_item_line));
        // This is called once all rows are added and the adapter is attached.
        adapter.notifyDataSetChanged();
    }

    //列表在顶部时才可下拉刷新
    private boolean isListAtTop() {

        if (mRecyclerView != null) {
            // A direction of -1 asks whether the view can still scroll up. A false answer means
            // the list is at its top, so a pull may start.
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }



}
