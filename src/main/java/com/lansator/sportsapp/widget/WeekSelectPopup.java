/*
 * Builds a full-width focusable popup whose only content is a vertical RecyclerView of weeks on a
 * white background, filled by a FinancialSelectWeekAdapter that is given the week list and the
 * selected week. Selection callbacks reach the adapter through setOnWeekSelectedListener; the
 * popup itself never dismisses on a selection.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lansator.sportsapp.adapter.FinancialSelectWeekAdapter;
import com.lansator.sportsapp.model.financial.FinancialSelectWeek;

import java.util.List;

/**
 * 理财报告的期数选择下拉框：一列周，当前周高亮；点选由调用方通过监听处理（并自行 dismiss）
 */
public class WeekSelectPopup extends PopupWindow {

    private final FinancialSelectWeekAdapter adapter;

    public WeekSelectPopup(Activity activity, List<FinancialSelectWeek> weeks, FinancialSelectWeek selectedWeek) {
        // The RecyclerView is created inline as the content view and fetched back through
        // getContentView.
        super(new RecyclerView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView list = (RecyclerView) getContentView();
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FinancialSelectWeekAdapter(weeks, selectedWeek);
        list.setAdapter(adapter);
        // Outside touches are enabled together with a transparent background, so taps outside the
        // list close the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only forwards to the adapter; calling it again replaces the earlier listener on the adapter.
     */
    public void setOnWeekSelectedListener(FinancialSelectWeekAdapter.OnWeekSelectedListener listener) {
        adapter.setOnWeekSelectedListener(listener);
    }
}
