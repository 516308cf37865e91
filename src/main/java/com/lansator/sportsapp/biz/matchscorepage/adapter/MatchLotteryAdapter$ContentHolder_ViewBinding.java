/*
 * Fills a lottery list row's ContentHolder with its content layout, an indicator view, a company
 * text and two groups of four texts. There is a start group and a now group, each made of a label
 * plus three options. Binding happens once per holder view in the constructor, on the UI thread.
 * Unbind nulls exactly the same eleven fields and refuses a second call.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchLotteryAdapter$ContentHolder_ViewBinding implements Unbinder {
    private MatchLotteryAdapter.ContentHolder target;

    @UiThread
    public MatchLotteryAdapter$ContentHolder_ViewBinding(MatchLotteryAdapter.ContentHolder target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        // The indicator is looked up untyped, so any view kind with this id is accepted.
        target.indicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
        // The start and now groups mirror each other id for id. A layout change to one group needs
        // the matching change to the other group and to both lists here and in unbind.
        target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
        target.startOption1Tv = Utils.findRequiredViewAsType(source, R.id.start_option1_tv, "field 'startOption1Tv'", TextView.class);
        target.startOption2Tv = Utils.findRequiredViewAsType(source, R.id.start_option2_tv, "field 'startOption2Tv'", TextView.class);
        target.startOption3Tv = Utils.findRequiredViewAsType(source, R.id.start_option3_tv, "field 'startOption3Tv'", TextView.class);
        target.nowTv = Utils.findRequiredViewAsType(source, R.id.now_tv, "field 'nowTv'", TextView.class);
        target.nowOption1Tv = Utils.findRequiredViewAsType(source, R.id.now_option1_tv, "field 'nowOption1Tv'", TextView.class);
        target.nowOption2Tv = Utils.findRequiredViewAsType(source, R.id.now_option2_tv, "field 'nowOption2Tv'", TextView.class);
        target.nowOption3Tv = Utils.findRequiredViewAsType(source, R.id.now_option3_tv, "field 'nowOption3Tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchLotteryAdapter.ContentHolder target = this.target;
        // A second unbind finds target already null and throws, so fields are released once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.indicatorView = null;
        target.companyTv = null;
        target.startTv = null;
        target.startOption1Tv = null;
        target.startOption2Tv = null;
        target.startOption3Tv = null;
        target.nowTv = null;
        target.nowOption1Tv = null;
        target.nowOption2Tv = null;
        target.nowOption3Tv = null;
    }
}
