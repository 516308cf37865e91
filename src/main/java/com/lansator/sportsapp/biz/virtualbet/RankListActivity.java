/*
 * Shows a ranking screen: a RecyclerView whose first item is a header with a marquee and two tab
 * buttons, followed by RankAdapter2 rows wrapped in HeaderFooterAdapter2. onCreate binds the
 * views, sets the title and calls initList, which fills the shared items list with ten identical
 * strings. The marquee, the row adapter and a second BlankAdapter all use that list. Tapping a tab
 * restyles both tabs, sets the row adapter's rank type to 0 or 1 and refreshes the list; tapping a
 * marquee entry logs its index. Pull-to-refresh starts only when the list is at the top and ends
 * at once.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderFooterAdapter2;
import com.lansator.sportsapp.adapter.virtualbet.BlankAdapter;
import com.lansator.sportsapp.adapter.virtualbet.RankAdapter2;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.widget.RecycView.MarqueeView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

@Deprecated
public class RankListActivity extends AbstractActivity implements View.OnClickListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * These views sit in the inflated header rather than the activity layout, so initList finds
     * them by hand instead of through ButterKnife.
     */
    TextView redRankTv;
    TextView integralRankTv;

    LinearLayout integralRankLl;
    LinearLayout redRankLl;

    MarqueeView marqueeView;
    /**
     * Shared by both adapters and the marquee, and filled in initList before any of them is built.
     */
    ArrayList<String> items = new ArrayList<>();

    RankAdapter2 itemAdapter;
    BlankAdapter viewAdapter;
    HeaderFooterAdapter2 headerAdapter;
    View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ranklist);
        ButterKnife.bind(this);
        setTitle("足球竞猜排行榜");
        setLeftImageTextVisible(true);
        initList();
    }

    private void initList() {
        for (int i = 0; i < 10; i++) {
            items.add("aaaaaaaaaaaaaa");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        itemAdapter = new RankAdapter2(this, R.layout.item_ranklist, items);
        viewAdapter = new BlankAdapter(this, R.layout.item_ranklist_view, items);
        // Type 0 matches the integral tab, which is the style onClick also applies for type 0.
        itemAdapter.setRankType(0);
        // The wrapper puts the header view at the first position; the RecyclerView gets the
        // wrapper, not itemAdapter.
        headerAdapter = new HeaderFooterAdapter2<>(itemAdapter);
        headView = View.inflate(this, R.layout.headview_ranklist, null);
        marqueeView = (MarqueeView) headView.findViewById(R.id.head_recyclerview);
        integralRankLl = (LinearLayout) headView.findViewById(R.id.ll_integralrank);
        redRankLl = (LinearLayout) headView.findViewById(R.id.ll_redrank);
        redRankTv = (TextView) headView.findViewById(R.id.tv_redrank);
        integralRankTv = (TextView) headView.findViewById(R.id.tv_integralrank);
        // Both tabs use this activity's onClick, which tells them apart by view id.
        integralRankLl.setOnClickListener(this);
        redRankLl.setOnClickListener(this);
        headerAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(headerAdapter);
        setPtrHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list cannot scroll any further up.
                return isListAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Completes at once, so a pull shows the refresh header and then snaps back
                // without reloading anything.
                mPtrFrameLayout.refreshComplete();
            }
        });

        for (int i = 0; i < items.size(); i++) {
            View itemView = View.inflate(this, R.layout.item_ranklist_view, null);
            TextView DateTv = (TextView) itemView.findViewById(R.id.tv_date);
            DateTv.setText(items.get(i));
            // Every entry's TextView shares the id tv_date, so the index is stored as the tag for
            // onClick to tell entries apart.
            DateTv.setTag(i);
            DateTv.setOnClickListener(this);
            marqueeView.addItemView(itemView);
        }
        // The marquee is set up after all item views are added, then started.
        marqueeView.setScrollSpeed(8);
        marqueeView.setScrollDirection(2);
        marqueeView.setViewMargin(8);
        marqueeView.startScroll();
        headerAdapter.notifyDataSetChanged();
        viewAdapter.notifyDataSetChanged();
    }

    private boolean isListAtTop() {
        // With no RecyclerView the list counts as at the top, so a refresh is allowed;
        // canScrollVertically(-1) turns false once the list cannot scroll up.
        return mRecyclerView != null
                ? !ViewCompat.canScrollVertically(mRecyclerView, -1)
                : true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The tag is the index set in initList, for example 3 for the fourth entry.
                int position = (int) view.getTag();
                Logger.info("aaaa", position);
                break;

            case R.id.ll_integralrank:
                // Each tab branch swaps both backgrounds and both text colours so only one tab
                // looks selected, then rebinds every row through the wrapper.
                integralRankLl.setBackgroundResource(R.drawable.button_integral);
                redRankLl.setBackgroundResource(R.drawable.button_icon_integral_right);
                integralRankTv.setTextColor(Color.parseColor("#1D2339"));
                redRankTv.setTextColor(Color.parseColor("#ffffff"));
                itemAdapter.setRankType(0);
                headerAdapter.notifyDataSetChanged();
                break;

            case R.id.ll_redrank:
                integralRankLl.setBackgroundResource(R.drawable.button_icon_integral_left);
                redRankLl.setBackgroundResource(R.drawable.button_wins);
                redRankTv.setTextColor(Color.parseColor("#1D2339"));
                integralRankTv.setTextColor(Color.parseColor("#ffffff"));
                // Type 1 is used for the red ranking tab.
                itemAdapter.setRankType(1);
                headerAdapter.notifyDataSetChanged();
                break;
        }
    }
}
