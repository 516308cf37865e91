/*
 * Shows odds from several betting companies side by side for one match: a left list of companies
 * and a right list with the odds of whichever companies are selected. A tab strip picks one of two
 * market types, and a switch turns push notifications for the match on or off. onCreate reads the
 * extras written by createIntent, then initViews sets up the adapters and sends the first compare
 * request through the loader. onCompareResult fills the company list, caches odds by company id in
 * oddsMap and renders them with showOdds, which onCompanySelected also calls on every selection
 * change.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.lansator.R;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.sportsapp.adapter.dataActuary.ChangeHandicapCompareAdapter;
import com.lansator.sportsapp.adapter.dataActuary.OddsCompanyAdapter;
import com.lansator.sportsapp.api.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：变盘亚欧赔比较(历史即时赔率比较)
 */
public class ChangeHandicapCompareActivity extends BaseActivity implements View.OnClickListener,
        OddsCompanyAdapter.OnCompanySelectListener, ApiCallbacks.CompareResultListener,
        ApiCallbacks.PushToggleListener {
    /**
     * Passed as the second argument to both loader requests made by this screen.
     */
    private static final String CLASS_NAME = ChangeHandicapCompareActivity.class.getCanonicalName();

    private static final String MATCH_ID_KEY = "match_id";
    private static final String MATCH_TYPE_KEY = "match_type";
    private static final String HAS_PUSH_KEY = "has_push";

    /**
     * onCreate reads these same three keys back, so a new extra must be added in both places.
     */
    public static Intent createIntent(Context context,
                                      String matchId, String matchType, boolean hasPush) {
        Intent intent = new Intent(context, ChangeHandicapCompareActivity.class);
        intent.putExtra(MATCH_ID_KEY, matchId);
        intent.putExtra(MATCH_TYPE_KEY, matchType);
        intent.putExtra(HAS_PUSH_KEY, hasPush);
        return intent;
    }

    @BindArray(R.array.club_recommend)
    String[] tabTitles;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.switch_view)
    SwitchView switchView;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindView(R.id.left_recycler_view)
    RecyclerView leftRecyclerView;
    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    @BindView(R.id.top_view)
    ImageView topView;
    private OddsCompanyAdapter companyAdapter;
    private ChangeHandicapCompareAdapter compareAdapter;
    private String matchId;
    private String matchType;
    private boolean hasPush;

    private LoadingDialog2 loadingDialog;

    private BallKingDataLoader presenter;

    /**
     * Odds rows keyed by company id, filled from each compare response; a later response
     * overwrites the entries for ids it repeats, and showOdds looks rows up here by the selected
     * companies' ids.
     */
    private ArrayMap<String, ChangeHandicapOdds.DataBeanX.DataBean> oddsMap;

    /**
     * Padding handed to the cover manager; only the top is set, to the status bar height.
     */
    private Rect rootPadding;

    /**
     * Attached to the error cover, so tapping it reloads with the full progress cover.
     */
    private BlankClickListener retryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_handicap_compare);
        // Must run before the bound views are used, since the switch is set just below and
        // initViews uses the rest.
        ButterKnife.bind(this);
        presenter = new BallKingDataLoader();
        rootPadding = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        loadingDialog = new LoadingDialog2();
        oddsMap = new ArrayMap<>();
        Intent intent = getIntent();
        // Without extras the match id and type stay null, hasPush stays false and the switch keeps
        // its default state.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            matchId = bundle.getString(MATCH_ID_KEY);
            matchType = bundle.getString(MATCH_TYPE_KEY);
            hasPush = bundle.getBoolean(HAS_PUSH_KEY);
            switchView.setOpened(hasPush);
        }
        initViews();
    }

    /**
     * The first load and retries pass true to show a progress cover; tab switches pass false
     * because they show the loading dialog instead, and onCompareResult clears both.
     */
    private void loadCompare(boolean isProgress) {
        if (isProgress) {
            CoverViewManager.getInstance().showProgress(rootLl, rootPadding);
        }
        presenter.requestCompare(this, CLASS_NAME, matchId, matchType, this);
    }

    private void initViews() {
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelect(int position) {
                loadingDialog.show(getSupportFragmentManager(), null);
                // Tab 0 requests type "an" and any other tab requests "ou", replacing the type
                // that came from the intent.
                matchType = position == 0 ? "an" : "ou";
                loadCompare(false);
            }
        });
        // Integer math: on a 1080 px wide screen with two titles the strip is 1080 * 2 / 4 = 540
        // px. Multiplying before dividing avoids truncating the quarter-width early.
        pagerTitle.getLayoutParams().width = ScreenUtil.getScreenWidth(this) * tabTitles.length / 4;
        companyAdapter = new OddsCompanyAdapter(this);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(companyAdapter);
        companyAdapter.setSelectListener(this);
        compareAdapter = new ChangeHandicapCompareAdapter(this);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setAdapter(compareAdapter);

        // The switch is wired here by hand, not through @OnClick, so its clicks reach the
        // switch_view case of onClick.
        switchView.setOnClickListener(this);

        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View v) {
                loadCompare(true);
            }
        };

        loadCompare(true);
    }

    @OnClick({R.id.navigator_back_tv, R.id.match_result_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigator_back_tv:
                finish();
                break;
            case R.id.match_result_tv:
                Intent intent = MatchInfoActivity.createIntent(this, matchId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.switch_view:
                loadingDialog.show(getSupportFragmentManager(), null);
                presenter.requestPushToggle(this, CLASS_NAME, hasPush, matchId, this);
                break;
        }
    }

    @Override
    public void onCompareResult(int code, @Nullable ChangeHandicapCompare compare) {
        // Clears both loading indicators, since the request may have come from either loadCompare
        // path.
        loadingDialog.dismiss();
        CoverViewManager.getInstance().removeCover(rootLl);
        // Any code other than 200, or a null body, shows the error cover. 404 gets the reload text
        // and every other failure gets the no-data text, and both use retryListener.
        if (code != 200 || compare == null) {
            String toastMessage = "暂无数据";
            if (code == 404) {
                toastMessage = "点击重新加载";
            }
            CoverViewManager.getInstance().showNetworkError(
                    rootLl, rootPadding, toastMessage, retryListener);
            return;
        }
        ChangeHandicapCompare.DataBeanX dataBeanX = compare.getData();
        ChangeHandicapCompare.DataBeanX.DataBean dataBean =
                dataBeanX == null ? null : dataBeanX.getData();
        // A 200 response with no inner data clears the indicators but leaves both lists as they
        // were.
        if (dataBean == null) return;
        final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean>
                companies = dataBean.getCompany();
        if (companies != null && !companies.isEmpty()) {
            // Taken before setData replaces the list, so the callback can restore the same
            // selection on the new data, or select the first company if nothing was selected.
            final List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> oldCompanies =
                    companyAdapter.getSelectedCompanies();
            companyAdapter.resetColors();
            companyAdapter.setData(companies, new Runnable() {
                @Override
                public void run() {
                    companyAdapter.selectCompanies(oldCompanies);
                    if (oldCompanies.isEmpty()) {
                        companyAdapter.selectCompany(companies.get(0));
                    }
                }
            });
        }
        List<ChangeHandicapOdds.DataBeanX.DataBean>
                dataBeanList = dataBean.getOdd();
        if (dataBeanList != null && !dataBeanList.isEmpty()) {
            for (ChangeHandicapOdds.DataBeanX.DataBean bean : dataBeanList) {
                oddsMap.put(bean.getCompanyId(), bean);
            }
        }
        // Renders the odds for the companies that are selected at this point.
        showOdds(companyAdapter.getSelectedCompanies());
    }

    @Override
    public void onPushToggle(int code, @Nullable ABaseModel toggle) {
        // (code == 200) != hasPush works as an exclusive or. With code 200 and hasPush true it
        // gives false; with any other code it gives hasPush unchanged, so after a failure the
        // switch is set back to the old state.
        loadingDialog.dismiss();
        // a successful request flips the push state
        hasPush = code == 200 != hasPush;
        switchView.setOpened(hasPush);
    }

    @Override
    public void onCompanySelected(
            OddsCompanyAdapter adapter, int position, boolean selected) {
        // Position and selected are ignored; the whole current selection is rendered again.
        if (adapter != null && oddsMap != null) {
            showOdds(adapter.getSelectedCompanies());
        }
    }

    /**
     * Builds one row per selected company, in selection order. A company with no cached odds adds
     * a null entry, which is passed to compareAdapter as is; a null list returns with the right
     * list unchanged.
     */
    private void showOdds(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies) {
        if (companies == null) return;
        List<ChangeHandicapOdds.DataBeanX.DataBean> experts = new ArrayList<>();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean company : companies) {
            ChangeHandicapOdds.DataBeanX.DataBean odd = oddsMap.get(company.getId());
            experts.add(odd);
        }
        if (compareAdapter != null) {
            compareAdapter.setData(experts);
        }
    }
}
