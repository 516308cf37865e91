/*
 * Shows a two-column grid of time filter options fetched through OddsDataLoader and hands the
 * chosen option back to the launching screen. onCreate reads the default time id from the launch
 * intent, builds the list and starts the first load. loadOddsTime covers rootLl with a progress
 * view, and onOddsTimeLoaded removes that cover, then either fills the adapter and marks the
 * option whose id equals the default or shows an error cover whose retry starts the load again.
 * The confirm button puts the selected option under SELECT_ITEM_KEY with RESULT_OK and finishes,
 * while back finishes without calling setResult.
 */
package com.lansator.sportsapp.biz.actuarypage.activity;

import android.content.Context;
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterTimeAdapter;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.matchOdds.OddsTime;
import com.lansator.sportsapp.service.ApiCallbacks;
import com.lansator.sportsapp.service.loader.OddsDataLoader;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

public class FilterTimeActivity extends AbstractActivity implements ApiCallbacks.OddsCallback {

    /**
     * Intent extra holding the preselected time id; it is read with getInt, so an absent extra
     * leaves defaultTime at 0.
     */
    private static final String DEFAULT_TIME_KEY = "default_time";

    /**
     * Public so the caller can read the chosen OddsTime.DataBean from the result intent.
     */
    public static final String SELECT_ITEM_KEY = "select_item";

    /**
     * Passed with every load request together with this activity as the callback.
     */
    private static final String TAG = FilterTimeActivity.class.getCanonicalName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    private OddsDataLoader presenter;

    private FilterTimeAdapter adapter;

    private BlankClickListener retryListener;

    /**
     * Passed to every cover call; only the top edge is non-zero, set to the status bar height.
     */
    private Rect insets;

    /**
     * Matched against each option's id after loading; stays 0 when the intent has no extras.
     */
    private int defaultTime;

    /**
     * The selection comes back only through setResult, so callers need to start this for a result
     * to receive it.
     */
    public static Intent createIntent(Context context,int defaultTime) {
        Intent intent = new Intent(context, FilterTimeActivity.class);
        intent.putExtra(DEFAULT_TIME_KEY, defaultTime);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_odds_time);
        ButterKnife.bind(this);
        clearBackground();
        hideTitleLayout();

        Intent intent = getIntent();
        // Without extras the activity still loads, and no option is preselected unless one has id
        // 0.
        if (intent != null && intent.getExtras() != null) {
            defaultTime = intent.getExtras().getInt(DEFAULT_TIME_KEY);
        }
        initList();
    }

    private void initList() {
        presenter = new OddsDataLoader();
        insets = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        // Retry calls loadOddsTime again, which shows the progress cover and repeats the request.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadOddsTime();
            }
        };
        adapter = new FilterTimeAdapter(this);
        // The span count of 2 here matches the 2 given to SpaceItemDecoration; the spacing is 8dp
        // converted to pixels for this screen.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int spacing = (int) ScreenUtil.dip2px(this, 8.0f);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, spacing, true));
        recyclerView.setAdapter(adapter);

        // Called last so the adapter is already attached to recyclerView when results arrive.
        loadOddsTime();
    }

    private void loadOddsTime() {
        CoverViewManager.getInstance().showProgress(rootLl, insets);
        presenter.loadOddsTime(this, TAG, this);
    }

    @OnClick({R.id.navigator_back_tv, R.id.positive_tv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.navigator_back_tv) {
            finish();
        } else if (i == R.id.positive_tv) {
            if (adapter == null) {
                return;
            }
            Intent data = new Intent();

            OddsTime.DataBean dataBean = adapter.getSelectedItem();
            // With nothing selected, confirm does nothing and the screen stays open.
            if (dataBean == null) {
                return;
            }
            data.putExtra(SELECT_ITEM_KEY, dataBean);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onOddsTimeLoaded(int requestStatus, @Nullable OddsTime model) {
        CoverViewManager.getInstance().removeCover(rootLl);
        // Only status 200 with a non-null body counts as success; a 200 with a null model takes
        // the error branch.
        if (requestStatus == 200 && model != null) {
            // selectById is handed to setDataList as a Runnable instead of being called here; it
            // sets the flag on the matching bean and does not notify the adapter itself.
            adapter.setDataList(model.getData(),new Runnable() {
                @Override
                public void run() {
                    adapter.selectById(defaultTime);
                }
            });
        } else {
            // A 404 gets one message and every other failure gets the other; both covers use the
            // same retry listener.
            String msg = requestStatus == 404 ? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootLl, insets, msg, retryListener);
        }
    }
}
