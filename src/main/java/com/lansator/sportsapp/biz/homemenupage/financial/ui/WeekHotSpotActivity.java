/*
 * Shows a week of hot-spot entries, one per day, that the presenter fetches, with a progress cover
 * while loading and an error cover with retry on failure. onCreate shows the progress cover and
 * starts the fetch. The presenter then calls onDataLoaded, which removes the cover and shows
 * either an error or the list. The retry listener calls reload, which repeats the same
 * progress-then-fetch pair. Tapping a day opens RecommendProductActivity for that day's products.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.content.Intent;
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
import com.lansator.sportsapp.adapter.WeekHotSpotAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.RecommendProductActivity;
import com.lansator.sportsapp.model.financial.DayHotSpot;
import com.lansator.sportsapp.model.financial.WeekHotSpotResult;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class WeekHotSpotActivity extends AbstractActivity implements Contracts.HotSpotView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    /**
     * Passes this activity back as the view callback, so each fetch ends in onDataLoaded.
     */
    private AskPresenter presenter;
    /**
     * One listener instance serves both error messages; every retry goes through reload.
     */
    private RetryClickListener retryListener;
    /**
     * Top inset equal to the status bar height, so the progress and error covers start below the
     * status bar. It is built once in onCreate and reused by every cover call.
     */
    private Rect bounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_week_hot_spot);
        ButterKnife.bind(this);
        this.hideTitleLayout();
        this.clearBackground();
        this.presenter = new AskPresenter();
        this.retryListener = new RetryClickListener();
        this.bounds = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        CoverViewManager.getInstance().showProgress(this.rootLl, bounds);
        // Arguments are the context, this class's simple name as a tag, and this activity as the
        // HotSpotView that receives the result.
        presenter.fetchWeekHotSpot(this, this.getClass().getSimpleName(), this);
    }

    @OnClick({R.id.back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
        }
    }

    @Override
    public void onDataLoaded(int code, @Nullable WeekHotSpotResult result) {
        // The progress cover is removed before either branch, so the error cover or the list
        // replaces the spinner.
        CoverViewManager.getInstance().removeCover(this.rootLl);
        // Any code other than 200, or a null result, ends in an error cover. 403 gets the no-data
        // message and any other code gets the network message; for example, 500 shows the network
        // text.
        if (code != 200 || result == null) {
            if (code == 403) {
                CoverViewManager.getInstance().showNetworkError(this.rootLl, this.bounds,
                        getString(R.string.http_not_data), this.retryListener);
            } else {
                CoverViewManager.getInstance().showNetworkError(this.rootLl, this.bounds,
                        getString(R.string.http_not_network), this.retryListener);
            }
            return;
        }
        // The adapter is built from result.getData(), the list of DayHotSpot entries.
        WeekHotSpotAdapter adapter = new WeekHotSpotAdapter(this, result.getData());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(WeekHotSpotActivity.this,
                LinearLayoutManager.VERTICAL, false));
        this.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.hui).size((int) ScreenUtil.dip2px(this, 10f)).build());
        this.recyclerView.setAdapter(adapter);

        // A day tap starts RecommendProductActivity with extras "title" set to the day of week and
        // "product_ids" set to that day's product ids.
        adapter.setListener(new WeekHotSpotAdapter.OnDaySelectListener() {
            @Override
            public void onDaySelect(DayHotSpot spot) {
                Intent intent = new Intent(getApplicationContext(), RecommendProductActivity.class);
                intent.putExtra("title", spot.getDayOfWeek());
                intent.putExtra("product_ids", spot.getProductIds());
                startActivity(intent);
            }
        });

    }

    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WeekHotSpotActivity.this.reload();
        }
    }

    /**
     * Repeats the end of onCreate: shows the progress cover with the same bounds, then issues the
     * same fetch.
     */
    private void reload() {
        CoverViewManager.getInstance().showProgress(this.rootLl, bounds);
        presenter.fetchWeekHotSpot(this, this.getClass().getSimpleName(), this);
    }
}
