/*
 * Shows a list of small-invest products. onCreate wires a RecyclerView to a
 * LotterySmallInvestAdapter, and loadInvest covers the root layout with a progress view and asks a
 * BallKingDataLoader for data, with this activity as the callback. onSmallInvestLoaded removes the
 * cover, then either passes the data to showProducts or shows an error cover whose retry listener
 * runs loadInvest again. showProducts flattens the response into one list for the adapter: the
 * data block first as the header, then each product, or the TYPE_EMPTY marker when there are none.
 */
package com.lansator.sportsapp.biz.lottery;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.lottery.adapter.LotterySmallInvestAdapter;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.lottery.SmallInvest;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LotterySmallInvestActivity extends AbstractActivity implements ApiCallbacks.SmallInvestCallback {
    /**
     * The canonical class name, passed to the loader with each request.
     */
    private static final String TAG = LotterySmallInvestActivity.class.getCanonicalName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    private Rect statusBarInset;

    private BlankClickListener retryListener;

    private LotterySmallInvestAdapter adapter;

    private BallKingDataLoader investLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_small_inverst);
        ButterKnife.bind(this);
        clearBackground();
        hideTitleLayout();

        adapter = new LotterySmallInvestAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        investLoader = new BallKingDataLoader();

        // The inset keeps the progress and error covers below the status bar. It is built before
        // the first load because loadInvest passes it on.
        statusBarInset = new Rect(0,ScreenUtil.getStatusBarHeight(this),0,0);
        // The error cover reuses this listener, so a tap reruns the whole load, progress cover
        // included.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View view) {
                loadInvest();
            }
        };
        loadInvest();
    }

    private void loadInvest() {
        // The progress cover goes up before the request is made, and onSmallInvestLoaded takes it
        // down again.
        CoverViewManager.getInstance().showProgress(rootLl, statusBarInset);
        investLoader.load(this, TAG, this);
    }

    @OnClick(R.id.navigator_back_tv)
    public void onClick(View view) {
        if (view.getId() == R.id.navigator_back_tv) {
            finish();
        }
    }

    @Override
    public void onSmallInvestLoaded(int status, @Nullable SmallInvest result) {
        // The cover is removed before either branch runs, so no response leaves the progress view
        // on screen.
        CoverViewManager.getInstance().removeCover(rootLl);
        // Only status 200 with a non-null body counts as success; 200 with a null body, or any
        // other status, goes to the error branch.
        if (status == 200 && result != null) {
            showProducts(result.getData());
        }else {
            String msg;
            // 404 gets the reload text and every other failure gets the no-data text; both covers
            // take the same retry listener.
            if (status == 404) {
                msg = "点击重新加载";
            } else {
                msg = "暂无数据";
            }
            CoverViewManager.getInstance().showNetworkError(rootLl, statusBarInset, msg, retryListener);
        }
    }

    //显示数据
    private void showProducts(SmallInvest.DataBean result){
        // A null data block leaves the adapter untouched; by this point the progress cover is
        // already gone.
        if (result != null){
            // With two products the list becomes [data, product1, product2]; with none it becomes
            // [data, TYPE_EMPTY]. The adapter picks each row's view type from the element's class.
            List<Object> items = new ArrayList<>();
            items.add(result);
            List<SmallInvest.DataBean.ProListBean> list = result.getProList();
            if (null != list && !list.isEmpty()) {
                items.addAll(list);
            } else {
                items.add(LotterySmallInvestAdapter.TYPE_EMPTY);
            }
            if (items.isEmpty()) {
                CoverViewManager.getInstance().showNetworkError(rootLl, statusBarInset, "暂无数据", retryListener);
            } else {
                if (null != adapter) {
                    adapter.setData(items);
                }
            }

        }
    }
}
