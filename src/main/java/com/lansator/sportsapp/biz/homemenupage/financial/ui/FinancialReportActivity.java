/*
 * Builds the financial report screen from two chained requests: onCreate covers the page with a
 * progress view and asks the presenter for the selectable weeks, onWeekResult takes the first week
 * and requests its report, and onReportResult removes the cover and fills the analysis text,
 * suggestion list, recommended experts and consumption strategy. The week picker and the two tabs
 * reuse that path, picking a week requests a new report and switching tabs redraws the experts
 * from the stored report. Every request carries the class's simple name as a tag, which onDestroy
 * uses to cancel requests still pending. Failed or empty responses replace the content with a
 * no-data cover or a retry cover that restarts from the week list.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.FinancialAttentionAdapter;
import com.lansator.sportsapp.adapter.FinancialSelectWeekAdapter;
import com.lansator.sportsapp.adapter.FinancialStrategyAdapter;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.mvp.Contracts;
import com.lansator.sportsapp.account.AskPresenter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.PopupUtil;
import com.lansator.sportsapp.http.HttpManager;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.financial.FinancialReport;
import com.lansator.sportsapp.model.financial.FinancialReportResult;
import com.lansator.sportsapp.model.financial.FinancialSelectWeek;
import com.lansator.sportsapp.model.financial.FinancialSelectWeekResult;
import com.lansator.sportsapp.model.financial.FinancialSuggest;
import com.lansator.sportsapp.model.financial.FinancialWeekAnalysis;
import com.lansator.sportsapp.model.financial.RaidersTacticsDetail;
import com.lansator.sportsapp.model.financial.RaidersTacties;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.WeekSelectPopup;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 理财报告页
 */
public class FinancialReportActivity extends BaseActivity implements Contracts.OnWeekResultListener, Contracts.OnReportResultListener, PagerTitleStrip.OnPageSelectListener {

    //header
    @BindView(R2.id.action_help_tv)
    ImageView actionHelpTv;
    @BindView(R2.id.action_props_tv)
    TextView actionPropsTv;
    //周选择
    @BindView(R2.id.select_week_tv)
    TextView selectWeekTv;
    @BindView(R2.id.week_range_tv)
    TextView weekRangeTv;

    //分析报告
    @BindView(R2.id.win_desc_tv)
    TextView winDescTv;
    @BindView(R2.id.score_tv)
    TextView scoreTv;
    @BindView(R2.id.win_rate_tv)
    TextView winRateTv;
    @BindView(R2.id.suggest_recycler_view)
    RecyclerView suggestRecyclerView;
    //产品推荐
    @BindView(R2.id.pagerTitle)
    PagerTitleStrip pagerTitle;
    @BindView(R2.id.product_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R2.id.total_and_score_tv)
    TextView totalAndScoreTv;
    @BindView(R2.id.grade_tv)
    TextView gradeTv;
    @BindView(R2.id.consume_and_saving_tv)
    TextView consumeAndSavingTv;
    @BindView(R2.id.consume_recycler_view)
    RecyclerView consumeRecyclerView;
    @BindView(R2.id.LeftImg_Abstract)
    ImageView navBackIv;
    @BindView(R2.id.root_ll)
    LinearLayout rootLl;

    private String userId;
    /**
     * Maps the grade code in the strategy data to a label; codes "3" and "4" share the same
     * string, and an unlisted code yields null.
     */
    private HashMap<String, String> gradeNames;
    /**
     * Only the top value is non-zero and equals the status bar height; every cover call receives
     * this rect.
     */
    private Rect statusBarRect;
    private AskPresenter presenter;
    private List<FinancialSelectWeek> weekList;//自定义期数列表
    /**
     * Holds the last report that arrived with non-null data, so tab switches can redraw without a
     * new request; it stays null until then.
     */
    private FinancialReport report;
    /**
     * Set only when the user picks a week in the popup, so before the first pick the popup
     * receives null.
     */
    private FinancialSelectWeek selectedWeek;//当前期

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bst_financial_report);
        ButterKnife.bind(this);

        StatusBarUtil.tint(actionHelpTv, R.color.white);
        statusBarRect = new Rect(0, ScreenUtil.getStatusBarHeight(this), 0, 0);

        gradeNames = new HashMap<>();
        gradeNames.put("1", getString(R.string.learn_str));
        gradeNames.put("2", getString(R.string.vip_str));
        gradeNames.put("3", getString(R.string.vip_eg_str));
        gradeNames.put("4", getString(R.string.vip_eg_str));
        gradeNames.put("5", getString(R.string.white_gold_str));

        // Position 0 is selected first, which matches the tab that shows the Aisa list.
        String[] stringArray = getResources().getStringArray(R.array.financial_tab_title);
        pagerTitle.setSelectPosition(0);
        pagerTitle.setTitles(stringArray);
        pagerTitle.setOnPageSelectListener(this);

        suggestRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setNestedScrollingEnabled(false);
        consumeRecyclerView.setNestedScrollingEnabled(false);

        // The current user id is turned into a string because the presenter calls take it as text.
        userId = AppState.getCurrentUserId() + "";
        presenter = new AskPresenter();
        // This progress cover stays until onReportResult removes it or an error cover replaces it.
        CoverViewManager.getInstance().showProgress(rootLl, statusBarRect);
        presenter.loadSelectWeeks(getApplicationContext(), getClass().getSimpleName(), userId, this);
    }

    //===========================周选择结果
    @Override
    public void onWeekResult(int code, @Nullable FinancialSelectWeekResult result) {
        // Only code 200 with a non-empty week list proceeds, and the first week becomes the
        // default; code 200 with an empty list falls through to the retry cover, while code 400
        // shows the no-data message.
        if (code == 200 && result != null && !result.getData().isEmpty()) {
            weekList = result.getData();
            FinancialSelectWeek financialSelectWeek = result.getData().get(0);
            selectWeekTv.setText(financialSelectWeek.getSelectTitle());
            weekRangeTv.setText(String.format("%s-%s", financialSelectWeek.getStartDate(), financialSelectWeek.getEndDate()));
            presenter.loadReport(getApplicationContext(), getClass().getSimpleName(), userId,
                    financialSelectWeek.getStartDate(), financialSelectWeek.getEndDate(), this);
        } else if (code == 400) {
            CoverViewManager.getInstance().showNetworkError(rootLl, statusBarRect, getString(R.string.financial_report_not_data), null);
        } else {
            showRetry();
        }
    }

    //===========================理财报告
    @Override
    public void onReportResult(int code, @Nullable FinancialReportResult result) {
        // The cover is removed before the code is checked, so the error branches below put their
        // own cover back.
        CoverViewManager.getInstance().removeCover(rootLl);
        if (code == 200 && result != null) {
            FinancialReport data = result.getData();
            // With no data the cover stays removed, the previous views are left as they are and
            // report keeps its old value.
            if (data == null) {
                return;
            }
            report = data;

            //分析报告
            FinancialWeekAnalysis weekAnalysis = data.getWeekAnalysis();
            if (weekAnalysis != null) {
                winDescTv.setText(weekAnalysis.getWinDesc());
                scoreTv.setText(String.valueOf(weekAnalysis.getScore()));
                // The parsed win rate chooses between the success and failure templates; both
                // receive the same three descriptions.
                boolean isWinRateOver50 = isWinRateOver50(weekAnalysis.getWinRateDesc());
                winRateTv.setText(Html.fromHtml(getString(isWinRateOver50 ? R.string.financial_win_rate : R.string.financial_win_rate_failure,
                        weekAnalysis.getResultDesc(), weekAnalysis.getWinRateDesc(), weekAnalysis.getOtherDesc())));
            }
            //分析报告提示
            List<FinancialSuggest> suggestList = data.getSuggestList();
            if (suggestList != null && !suggestList.isEmpty()) {
                FinancialAttentionAdapter suggestAdapter = new FinancialAttentionAdapter(FinancialReportActivity.this,
                        data.getSuggestList());
                suggestRecyclerView.setLayoutManager(new LinearLayoutManager(FinancialReportActivity.this,
                        LinearLayoutManager.VERTICAL, false));
                RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.divider_line)
                        .size(1)
                        .build();
                suggestRecyclerView.addItemDecoration(dividerDecoration);
                suggestRecyclerView.setAdapter(suggestAdapter);
            } else {
                // Clearing the adapter keeps an empty suggestion list from showing a previous
                // week's entries.
                suggestRecyclerView.setAdapter(null);
            }
            //产品推荐
            showExperts(pagerTitle.getSelectedPosition() == 1 ? data.getLotteryList() : data.getAisaList());

            //消费策略
            RaidersTacties raidersTactics = data.getRaidersTactics();
            if (raidersTactics != null) {
                totalAndScoreTv.setText(Html.fromHtml(getString(R.string.financial_consumption_strategy_1, raidersTactics.getTotal(), raidersTactics.getScore())));
                gradeTv.setText(Html.fromHtml(getString(R.string.financial_consumption_strategy_3, gradeNames.get(raidersTactics.getGrade()))));
                consumeAndSavingTv.setText(Html.fromHtml(getString(R.string.financial_consumption_strategy_2, raidersTactics.getTotal(),
                        raidersTactics.getConsume(), raidersTactics.getSaving())));
            }
            List<RaidersTacticsDetail> raidersTacticsDetailList = data.getRaidersTacticsDetailList();
            // The strategy adapter needs the grade from raidersTactics, so the detail list is
            // shown only when both are present.
            if (raidersTacticsDetailList != null && !raidersTacticsDetailList.isEmpty() && raidersTactics != null) {
                FinancialStrategyAdapter strategyAdapter = new FinancialStrategyAdapter(FinancialReportActivity.this,
                        raidersTacticsDetailList, raidersTactics.getGrade());
                consumeRecyclerView.setLayoutManager(new LinearLayoutManager(FinancialReportActivity.this,
                        LinearLayoutManager.VERTICAL, false));
                RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_line)
                        .size(1)
                        .build();
                consumeRecyclerView.addItemDecoration(dividerDecoration);
                consumeRecyclerView.setAdapter(strategyAdapter);
            }
        } else if (code == 400) {
            CoverViewManager.getInstance().showNetworkError(rootLl, statusBarRect, getString(R.string.financial_report_not_data), null);
        } else {
            showRetry();
        }
    }

    //胜率是否达到50%
    private boolean isWinRateOver50(String winRateDesc) {
        // The group captures whatever lies between 胜率 and the last % sign. "胜率62.5%" gives 62.5
        // and true, exactly 50 counts as reached, and text that does not parse as a number returns
        // false through the catch.
        String patten = "胜率(.+)%";
        Pattern p = Pattern.compile(patten);
        Matcher m = p.matcher(winRateDesc);
        if (m.find()) {
            try {
                int count = m.groupCount();
                if (count > 0) {
                    double winRate = Double.parseDouble(m.group(1));
                    return winRate >= 50;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    //===========================点击事件 顶部提示/周选择/返回
    @OnClick({R2.id.action_help_tv, R2.id.action_props_tv, R2.id.select_week_ll, R2.id.LeftImg_Abstract})
    public void onClick(View view) {
        // The annotation lists R2 ids while the comparison uses R ids; both refer to the same
        // views.
        int id = view.getId();
        if (id == R.id.action_help_tv) {
            PopupUtil.showRulesPopup(FinancialReportActivity.this, actionHelpTv, "统计您最近的理财成绩，分析后为你推荐更优质的理财计划，每周更新一次。");
        } else if (id == R.id.action_props_tv) {
        } else if (id == R.id.select_week_ll) {
            // The picker opens only after a week list has loaded.
            if (weekList != null && !weekList.isEmpty()) {
                final WeekSelectPopup popup = new WeekSelectPopup(FinancialReportActivity.this, weekList, selectedWeek);
                popup.setOnWeekSelectedListener(new FinancialSelectWeekAdapter.OnWeekSelectedListener() {
                    @Override
                    public void onWeekSelected(FinancialSelectWeek week) {
                        // Picking a week updates the header, closes the popup, shows progress and
                        // requests that week's report, which arrives in onReportResult.
                        selectedWeek = week;
                        selectWeekTv.setText(week.getSelectTitle());
                        weekRangeTv.setText(String.format("%s-%s", week.getStartDate(), week.getEndDate()));
                        popup.dismiss();
                        CoverViewManager.getInstance().showProgress(rootLl, statusBarRect);
                        presenter.loadReport(getApplicationContext(), FinancialReportActivity.this.getClass().getSimpleName(), userId, week.getStartDate(), week.getEndDate(), FinancialReportActivity.this);
                    }
                });
                popup.showAsDropDown(weekRangeTv);
            }
        } else if (id == R.id.LeftImg_Abstract) {
            finish();
        }
    }

    //===========================tab选择
    @Override
    public void onPageSelected(int pageIndex) {
        // Tab switches before any report has loaded change nothing.
        if (report == null) {
            return;
        }
        // Only tabs 0 and 1 have lists; other indexes leave the experts as they are.
        switch (pageIndex) {
            case 0:
                showExperts(report.getAisaList());
                break;
            case 1:
                showExperts(report.getLotteryList());
                break;
        }
    }

    /**
     * Each call builds a fresh adapter and layout manager, so the previous tab's rows are
     * discarded.
     */
    private void showExperts(List<ExpertListData> list) {
        ExpertRecommendAdapter recommendAdapter = new ExpertRecommendAdapter(FinancialReportActivity.this);
        recommendAdapter.setData(list);
        productRecyclerView.setLayoutManager(new LinearLayoutManager(FinancialReportActivity.this,
                LinearLayoutManager.VERTICAL, false));
        productRecyclerView.setAdapter(recommendAdapter);
    }

    //===========================无网络/重加载界面
    protected void reload() {
        CoverViewManager.getInstance().showProgress(rootLl, statusBarRect);
        presenter.loadSelectWeeks(getApplicationContext(), getClass().getSimpleName(), userId, this);
    }

    private void showRetry() {
        CoverViewManager.getInstance().showNetworkErrorWithListener(rootLl, statusBarRect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    //===========================销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag matches the one passed in every presenter call, so requests still pending for
        // this screen are cancelled.
        HttpManager.getInstance().cancel(getClass().getSimpleName());
    }
}
