/*
 * Builds the match-analysis screen, a toolbar over a RecyclerView with one fixed list. onCreate
 * registers two delegates on a DiffDelegateAdapter and then appends a String marker and a space
 * item. MatchTopItemDelegate draws the String, and SpaceItemDelegate draws the spacer.
 */
package com.lansator.bst.biz.otherDetail;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisDetailActivity extends BaseActivity {
    @BindView(R.id.mach_analysis_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.match_detail_tool_bar)
    Toolbar mToolBar;

    TopBarHelper toolbarHelper;
    List<Object> items = new ArrayList<>();
    private DiffDelegateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_match_analysis_detail);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because mToolBar is null until binding.
        toolbarHelper = new TopBarHelper(this, mToolBar, true);
        toolbarHelper.setTitleText("赛事分析");
        adapter = new DiffDelegateAdapter(false, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.delegatesManager.addDelegate(new MatchTopItemDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        mRecyclerView.setAdapter(adapter);
        items.clear();
        // Ten dp converted to pixels and rounded, so the spacer keeps the same physical height on
        // any screen density.
        int space = Math.round(ScreenUtil.dip2px(this, 10.0F));
        // Any String matches MatchTopItemDelegate, so the text itself is never read.
        items.add("top");
        items.add(new SpaceItemDelegate.SpaceItem(space, ResourcesCompat.getColor(getResources(), R.color.space, null)));
         // Called once on a freshly cleared list, so the adapter ends up holding exactly these two
         // rows.
         adapter.appendItems(items);
    }
}
