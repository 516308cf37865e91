/*
 * Lists the current user's own buy log under a toolbar. onCreate binds the views, builds an
 * adapter with the user-record and header delegates, adds a thin divider and asks
 * SchemeBuyLogPresenter for one page. The presenter answers through onBuyLogResult, which appends
 * a header row and then the returned records. Only page 1 is ever requested, because no load-more
 * is wired.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.scheme.list.detail.SchemeBuyLogContract;
import com.lansator.bst.biz.scheme.list.detail.SchemeBuyLogPresenter;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeBuyLogTetel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.TopBarHelper;

public class UserSchemeLogActivity extends BaseActivity implements SchemeBuyLogContract.Callback {
    @BindView(R.id.user_scheme_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scheme_tool_bar)
    Toolbar mToolBar;
    DiffDelegateAdapter adapter;
    /**
     * Both paging values are strings here, unlike the fragment's int pageIndex, to match the
     * parameters of loadUserBuyLog.
     */
    String pageSize = "20", pageIndex = "1";
    SchemeBuyLogPresenter presenter;
    TopBarHelper toolBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_scheme_log);
        ButterKnife.bind(this);

        toolBarHelper = new TopBarHelper(this, mToolBar, true);
        toolBarHelper.setTitleText("我的认购");
        presenter = new SchemeBuyLogPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // false and null leave out load-more, so only the first page is ever shown.
        adapter = new DiffDelegateAdapter(false, null);
        adapter.delegatesManager.addDelegate(new SchemeUserLogAdapter());
        adapter.delegatesManager.addDelegate(new SchemeBuyLogTetelAdapter());
        mRecyclerView.setAdapter(adapter);

        int color = ContextCompat.getColor( this, R.color.light_gray);
        // The same 0.5dp divider as the fragment, rounded to whole pixels.
        int round = Math.round(ScreenUtil.dpToPx(this, 0.5F));
        mRecyclerView.addItemDecoration(new DividerDecoration(1, round, color));
        // Runs last so the adapter and layout manager exist before any result arrives.
        presenter.loadUserBuyLog(pageIndex, pageSize, this);
    }
    @Override
    public void onBuyLogResult(boolean success, String msg, SchemeBuyLogModel model) {
        // A failure or a null model leaves the list as it was; msg is not shown.
        if(success && model != null){
            adapter.addItem(new SchemeBuyLogTetel("用户名","参与时间","认购份数"));//中间显示栏
            // Records follow the header in the order returned; an empty list leaves only the
            // header.
            adapter.appendItems(model.getList());
        }
    }

}
