/*
 * Shows two three-column grids of financial items, one of assistants and one of activities,
 * fetched through AccountService. loadFinancial covers the root layout with a progress view and
 * requests data, with this activity as the callback. onResult removes the cover and then either
 * fills each list through showItems or shows an error cover. The error cover's retry listener
 * calls loadFinancial again. Returning from a screen started with REQUEST_CODE refetches the data
 * without the progress cover.
 */
package com.lansator.sportsapp.biz.homemenupage.financial;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.financial.BestFinancialAdapter;
import com.lansator.sportsapp.account.ApiCallbacks;
import com.lansator.sportsapp.account.AccountService;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.ItemSpaceDecoration;

import java.util.List;

public class BestFinancialActivity extends BaseActivity implements ApiCallbacks.BestFinancialCallback {

    private static final String TAG = BestFinancialActivity.class.getCanonicalName();

    /**
     * Matched in onActivityResult; any result code for this request triggers a refetch.
     */
    public static final int REQUEST_CODE = 0xca;


    @BindView(R.id.assistant_recycler_view)
    RecyclerView assistantRecyclerView;

    @BindView(R.id.activity_recycler_view)
    RecyclerView activityRecyclerView;

    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    private AccountService dataLoader;

    private Rect statusBarInset;

    private BlankClickListener retryListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_financial);
        ButterKnife.bind(this);

        assistantRecyclerView.setNestedScrollingEnabled(false);
        activityRecyclerView.setNestedScrollingEnabled(false);

        // The top inset equals the status bar height, and every progress and error cover receives
        // this same Rect.
        statusBarInset = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);

        dataLoader = new AccountService();

        // Built once and reused by every error cover, so a retry always runs the full
        // loadFinancial with its progress cover.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadFinancial();
            }
        };
        loadFinancial();
    }

    private void loadFinancial() {
        CoverViewManager.getInstance().showProgress(rootLl, statusBarInset);
        // The request is tagged with TAG, the canonical class name, and answered through onResult.
        dataLoader.fetchBestFinancial(this, TAG, this);
    }

    @OnClick(R.id.back_iv)
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv)
        {
            finish();
        }
    }

    @Override
    public void onResult(int statusCode, @Nullable BestFinancial model) {
        CoverViewManager.getInstance().removeCover(rootLl);
        // A 200 status with a null model counts as a failure. The message is "网络异常" only for 404;
        // any other status, for example 500, or a missing model gives "暂无数据".
        if (statusCode == 200 && model != null)
        {
            BestFinancial.DataBean data = model.getData();
            List<BestFinancial.DataBean.FinancialItem> assistants = data.getAssistant();
            List<BestFinancial.DataBean.FinancialItem> activities = data.getActivity();
            showItems(assistantRecyclerView, assistants);
            showItems(activityRecyclerView, activities);
        }
        else
        {
            String message = statusCode == 404 ? "网络异常" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootLl, statusBarInset, message, retryListener);
        }
    }

    private void showItems(RecyclerView view, List<BestFinancial.DataBean.FinancialItem> list) {
        // A null or empty list leaves the RecyclerView as it was, keeping any items shown earlier.
        if (list == null || list.isEmpty() || view == null) return;

        RecyclerView.Adapter adapter = view.getAdapter();
        // The adapter, the grid layout and the spacing decoration are set up only on the first
        // fill, so refetches don't stack extra decorations.
        if (adapter == null)
        {
            adapter = new BestFinancialAdapter(this);
            view.setLayoutManager(new GridLayoutManager(this, 3));
            view.addItemDecoration(new ItemSpaceDecoration(this));
        }
        // setAdapter runs only when updateItems reports true for the new list.
        if (((BestFinancialAdapter) adapter).updateItems(list))
        {
            view.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE)
        {
            // Unlike loadFinancial, this refetch shows no progress cover; onResult still calls
            // removeCover.
            dataLoader.fetchBestFinancial(this, TAG, this);
        }
    }
}
