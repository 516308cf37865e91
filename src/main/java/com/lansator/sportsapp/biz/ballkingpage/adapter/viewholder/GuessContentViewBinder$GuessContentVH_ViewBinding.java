/*
 * Binds the fourteen views of a GuessContentViewBinder.GuessContentVH row from its item view and
 * nulls them in unbind. Lookups run in order and throw IllegalStateException at the first missing
 * or wrongly typed id, so a bad layout leaves the earlier fields set and the rest untouched.
 * Fields and ids must stay in step across the constructor, unbind and the row layout.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.WinLostView;

public class GuessContentViewBinder$GuessContentVH_ViewBinding implements Unbinder {
    private GuessContentViewBinder.GuessContentVH target;

    @UiThread
    public GuessContentViewBinder$GuessContentVH_ViewBinding(GuessContentViewBinder.GuessContentVH target, View source) {
        this.target = target;

        // The two divider lines use findRequiredView and are plain Views, so any view type works
        // under these ids.
        target.topDividerLine = Utils.findRequiredView(source, R.id.top_divider_line, "field 'topDividerLine'");
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        // headIconIv is the shapeimageview CircularImageView, the same type the attention row
        // uses.
        target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // winLostLl must be the project's WinLostView; any other class under win_lost_ll fails the
        // type check.
        target.winLostLl = Utils.findRequiredViewAsType(source, R.id.win_lost_ll, "field 'winLostLl'", WinLostView.class);
        target.bottomDividerLine = Utils.findRequiredView(source, R.id.bottom_divider_line, "field 'bottomDividerLine'");
        target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
        // priceLl is bound as a LinearLayout, so price_ll in the layout must be one, or a subclass
        // of one.
        target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
        target.buyAfterOddsTv = Utils.findRequiredViewAsType(source, R.id.buy_after_odds_tv, "field 'buyAfterOddsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessContentViewBinder.GuessContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws at the check above instead of running again.
        this.target = null;

        target.topDividerLine = null;
        target.rootRl = null;
        target.rankTv = null;
        target.nameTv = null;
        target.gradeIv = null;
        target.headIconIv = null;
        target.oddsTv = null;
        target.descTv = null;
        target.priceTv = null;
        target.winLostLl = null;
        target.bottomDividerLine = null;
        target.readTv = null;
        target.priceLl = null;
        target.buyAfterOddsTv = null;
    }
}
