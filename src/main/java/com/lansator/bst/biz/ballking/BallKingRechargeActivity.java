/*
 * Sets up the gold pineapple recharge screen. It inflates the layout, binds the toolbar, a text
 * view and a list with ButterKnife, and titles the top bar. It then gives the list a vertical
 * linear layout, a thin light gray divider and an adapter.
 */
package com.lansator.bst.biz.ballking;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DelegateAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.selectMedia.widget.LinearDividerDecoration;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 金菠萝 充值页
 */

public class BallKingRechargeActivity extends BaseActivity {
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.gold_bolo_tv)
    TextView goldBoloTv;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private DelegateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ball_king_recharge);
        // This must run after setContentView, because the bindings are looked up in the inflated
        // layout. Called earlier, toolBar would still be null when it is passed to TopBarHelper.
        ButterKnife.bind(this);
        TopBarHelper util = new TopBarHelper(this, toolBar, true);
        util.setTitleText("金菠萝充值");
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new DelegateAdapter(false, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The sizes are converted from dp to pixels and rounded. On a density 3 screen, 10dp gives
        // 30px of spacing and 0.5dp gives 1.5, which rounds to a 2px line height.
        int space = Math.round(ScreenUtil.dip2px(this, 10));
        int color = ContextCompat.getColor(this, R.color.light_gray);
        int height = Math.round(ScreenUtil.dip2px(this, 0.5f));
        int orientation = LinearLayoutManager.VERTICAL;
        // The divider decoration is added before the adapter is set, so the first layout pass
        // already draws the spacing and lines.
        recyclerView.addItemDecoration(new LinearDividerDecoration(orientation, space, 0, color, height));
        recyclerView.setAdapter(adapter);
    }
}
