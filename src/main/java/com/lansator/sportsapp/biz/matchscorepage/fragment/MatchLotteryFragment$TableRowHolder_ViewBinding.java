/*
 * Binds one row of the lottery odds trend table onto TableRowHolder: a name text plus three
 * columns, each a layout holding an up text and a down text. The constructor runs once per row
 * view. Unbind nulls the same ten fields and throws if it is called again.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchLotteryFragment$TableRowHolder_ViewBinding implements Unbinder {
    private MatchLotteryFragment.TableRowHolder target;

    @UiThread
    public MatchLotteryFragment$TableRowHolder_ViewBinding(MatchLotteryFragment.TableRowHolder target, View source) {
        this.target = target;

        // MatchLotteryFragment's binding also reads this id as its top type name; here the lookup
        // is scoped to this row's source view, so each row gets its own text.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name, "field 'nameTv'", TextView.class);
        // Columns 1 to 3 repeat the layout, up, down pattern with numbered ids; adding a column
        // means a new trio of lookups here and three matching nulls in unbind.
        target.column1Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column1_layout, "field 'column1Layout'", LinearLayout.class);
        target.column1UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column1_up_tv, "field 'column1UpTv'", TextView.class);
        target.column1DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column1_down_tv, "field 'column1DownTv'", TextView.class);
        target.column2Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column2_layout, "field 'column2Layout'", LinearLayout.class);
        target.column2UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column2_up_tv, "field 'column2UpTv'", TextView.class);
        target.column2DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column2_down_tv, "field 'column2DownTv'", TextView.class);
        target.column3Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column3_layout, "field 'column3Layout'", LinearLayout.class);
        target.column3UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column3_up_tv, "field 'column3UpTv'", TextView.class);
        target.column3DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_item_column3_down_tv, "field 'column3DownTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchLotteryFragment.TableRowHolder target = this.target;
        // Throwing on a cleared target keeps unbind to one call per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.column1Layout = null;
        target.column1UpTv = null;
        target.column1DownTv = null;
        target.column2Layout = null;
        target.column2UpTv = null;
        target.column2DownTv = null;
        target.column3Layout = null;
        target.column3UpTv = null;
        target.column3DownTv = null;
    }
}
