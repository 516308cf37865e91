/*
 * Looks up the fragment's views by id in the given root and writes them into the fragment's bound
 * fields. It routes clicks on the three option views to the fragment's onClick through a
 * debouncing listener. unbind nulls those fields and detaches the listeners, and it can run only
 * once per binding.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;

public class OddsTrendChartFragment_ViewBinding implements Unbinder {
    private OddsTrendChartFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
     */
    private View option1View;
    private View option2View;
    private View option3View;

    @UiThread
    public OddsTrendChartFragment_ViewBinding(final OddsTrendChartFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed form throw when the id is absent from source, naming the
        // field in the message.
        target.mCompanyRv = Utils.findRequiredViewAsType(source, R.id.company_rv, "field 'mCompanyRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lottery_option1_tv, "field 'mOption1Tv' and method 'onClick'");
        target.mOption1Tv = Utils.castView(view, R.id.lottery_option1_tv, "field 'mOption1Tv'", TextView.class);
        option1View = view;
        // ButterKnife's debouncing listener drops taps that arrive while an earlier one is still
        // pending, then forwards to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lottery_option2_tv, "field 'mOption2Tv' and method 'onClick'");
        target.mOption2Tv = Utils.castView(view, R.id.lottery_option2_tv, "field 'mOption2Tv'", TextView.class);
        option2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lottery_option3_tv, "field 'mOption3Tv' and method 'onClick'");
        target.mOption3Tv = Utils.castView(view, R.id.lottery_option3_tv, "field 'mOption3Tv'", TextView.class);
        option3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", ScoreLineChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsTrendChartFragment target = this.target;
        // target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompanyRv = null;
        target.mOption1Tv = null;
        target.mOption2Tv = null;
        target.mOption3Tv = null;
        target.mChartView = null;

        // Detaching the listeners stops these views from keeping the fragment reachable through
        // the anonymous listener classes.
        option1View.setOnClickListener(null);
        option1View = null;
        option2View.setOnClickListener(null);
        option2View = null;
        option3View.setOnClickListener(null);
        option3View = null;
    }
}
