/*
 * Lets the user pick odds companies for one of three tabs and returns the choice to the caller.
 * onCreate reads the tab key and any preselected companies from the intent, sizes a grid to the
 * screen width and sets up the tab strip. Picking a tab maps its index to a key and calls
 * loadCompanies, which shows a progress cover and asks BallKingDataLoader for that key's
 * companies. onOddsLoaded clears the cover, flags the preselected companies by id and hands the
 * list to the adapter, or shows an error cover whose retry reloads. Confirming puts the adapter's
 * selected items and the tab index into the result intent.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterOddsAdapter;
import com.lansator.sportsapp.core.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the loader's result callback and the tab strip's page listener, so loads are
 * triggered and answered on this one object.
 */
public class FilterOddsActivity extends AbstractActivity implements
        ApiCallbacks.OddsCompanyView, PagerTitleStrip.OnPageSelectListener {
    /**
     * Intent extra keys shared with the caller: KEY_SELECT_ODDS_COMPANY carries the company list
     * in and out, KEY_TYPE comes only in, KEY_TAB_INDEX goes only out.
     */
    public static final String KEY_SELECT_ODDS_COMPANY = "select_odds_company";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TAB_INDEX = "tab_index";
    private static final String TAG = FilterOddsActivity.class.getCanonicalName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindArray(R.array.match_titles)
    String[] tabTitles;

    @BindView(R.id.tab_indicator)
    PagerTitleStrip tabIndicator;

    private FilterOddsAdapter adapter;
    private BallKingDataLoader presenter;
    private BlankClickListener retryListener;
    /**
     * Companies chosen before opening. It stays null until the intent supplies it or markSelected
     * creates its default, and it is kept across tab switches so every load re-marks the same ids.
     */
    private List<OddsCompany.DataBean> selectedCompanies;
    /**
     * Key of the current tab, one of "an", "ep" or "ou"; it is set from the intent and replaced in
     * onPageSelect before each load.
     */
    private String type;
    /**
     * Inset passed to CoverViewManager with rootLl for every progress and error cover: status bar
     * height plus 40dp at the top.
     */
    private Rect offsetRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lansator.bstapplib.R.layout.activity_filter_odds);
        ButterKnife.bind(this);

        hideTitleLayout();
        clearBackground();

        presenter = new BallKingDataLoader();
        offsetRect = new Rect(0, (int) (ScreenUtil.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 40)), 0, 0);

        Intent intent = getIntent();

        // Without extras both fields stay null, so tab 0 is chosen.
        if (intent != null && intent.getExtras() != null) {
            type = intent.getExtras().getString(KEY_TYPE);
            selectedCompanies = intent.getExtras().getParcelableArrayList(KEY_SELECT_ODDS_COMPANY);
        }

        adapter = new FilterOddsAdapter(this);

        int spanCount;
        // The screen width converted to dp picks the column count: a 360dp-wide screen gets 3
        // columns and a 411dp one gets 4.
        if (ScreenUtil.px2dip(this, ScreenUtil.getScreenWidth(this)) < 370) {
            spanCount = 3;
        } else {
            spanCount = 4;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));

        int space = (int) ScreenUtil.dip2px(this, 8);
        // The decoration gets the same span count as the layout manager so the 8dp gaps line up
        // with the columns.
        recyclerView.addItemDecoration(new SpaceItemDecoration(spanCount, space, true));

        recyclerView.setAdapter(adapter);

        tabIndicator.setCanCancelState(false);
        tabIndicator.setTitles(tabTitles);
        tabIndicator.setOnPageSelectListener(this);
        tabIndicator.setCurrentTab(tabIndexOfType());

        // Retry repeats the load for whatever type is current at the time of the tap.
        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadCompanies();
            }
        };
    }

    /**
     * Maps the type key to a tab position; null, empty or unknown keys fall back to 0. For example
     * "ou" gives 2 and "xx" gives 0.
     */
    private int tabIndexOfType() {
        int result = 0;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "an":
                    result = 0;
                    break;
                case "ep":
                    result = 1;
                    break;
                case "ou":
                    result = 2;
                    break;
            }
        }

        return result;
    }

    /**
     * The cover shown here is removed only in onOddsLoaded.
     */
    private void loadCompanies() {
        // 显示加载框
        CoverViewManager.getInstance().showProgress(rootLl, offsetRect);
        presenter.loadOddsCompany(this, TAG, type, this);
    }

    @OnClick({R.id.navigator_back_tv, R.id.select_all_back_tv, R.id.select_all_tv, R.id.positive_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.lansator.bstapplib.R.id.navigator_back_tv) {
            finish();
        } else if (id == com.lansator.bstapplib.R.id.select_all_back_tv) {
            invertSelection();
        } else if (id == com.lansator.bstapplib.R.id.select_all_tv) {
            selectAll();
        } else if (id == com.lansator.bstapplib.R.id.positive_tv) {
            // With no adapter, confirm does nothing and the activity stays open.
            if (adapter != null) {
                List<OddsCompany.DataBean> companies = adapter.getSelectedItems();
                Intent intent = new Intent();
                // The cast requires getSelectedItems to return an ArrayList. Any other List type
                // throws ClassCastException here.
                intent.putParcelableArrayListExtra(KEY_SELECT_ODDS_COMPANY, (ArrayList<? extends Parcelable>) companies);
                // The tab on screen at confirm time can differ from the one the activity started
                // on.
                intent.putExtra(KEY_TAB_INDEX, tabIndicator.getSelectedPosition());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    public void invertSelection() {
        if (adapter != null) {
            adapter.invertSelection();
        }
    }

    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    @Override
    public void onPageSelect(int position) {
        switch (position) {
            case 0:
                type = "an";
                break;
            case 1:
                type = "ep";
                break;
            case 2:
                type = "ou";
                break;
        }
        loadCompanies();
    }

    @Override
    public void onOddsLoaded(int responseCode, @Nullable OddsCompany oddsCompany) {
        // The cover is removed first so neither outcome leaves the progress cover showing.
        CoverViewManager.getInstance().removeCover(rootLl);
        // Success needs both a 200 code and a body; a 200 with a null body takes the error branch.
        if (responseCode == 200 && oddsCompany != null) {
            // Flags are set before setData so the adapter receives the list already marked.
            markSelected(oddsCompany.getData());
            adapter.setData(oddsCompany.getData());
        } else {
            // 404 gets one message and every other failure the other; both covers hand taps to
            // retryListener.
            String msg = responseCode == 404 ? "点击重新加载" : "暂无数据";
            CoverViewManager.getInstance().showNetworkError(rootLl, offsetRect, msg, retryListener);
        }
    }

    /**
     * Marks each company whose id matches a preselected one. With nothing preselected it first
     * builds a list holding one entry with id 400000, which is then kept for later loads.
     */
    private void markSelected(List<OddsCompany.DataBean> companies) {
        if (selectedCompanies == null) {
            selectedCompanies = new ArrayList<>();
            OddsCompany.DataBean bean = new OddsCompany.DataBean();
            bean.setId(400000);
            selectedCompanies.add(bean);
        }

        // Flags are only ever set to true here. For preselected ids 5 and 9 against a loaded list
        // holding 9 and 5, both are flagged; preselected ids missing from the list are skipped.
        for (OddsCompany.DataBean selected : selectedCompanies) {
            for (OddsCompany.DataBean company : companies) {
                if (selected.getId() == company.getId()) {
                    company.setSelect(true);
                    break;
                }
            }
        }
    }
}
