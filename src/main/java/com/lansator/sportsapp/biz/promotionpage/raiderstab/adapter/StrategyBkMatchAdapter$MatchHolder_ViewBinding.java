/*
 * Binds the thirteen views of StrategyBkMatchAdapter.MatchHolder from one match item layout. These
 * are the league and time texts; focus, hot and buy icons; the left and right team logos and
 * names; left, middle and right odds texts; and a product count text. The constructor assigns
 * every field by camelCase id, and unbind nulls the same thirteen fields in the same order. Every
 * lookup is required, so the layout must contain all thirteen ids with matching view types.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyBkMatchAdapter$MatchHolder_ViewBinding implements Unbinder {
    private StrategyBkMatchAdapter.MatchHolder target;

    @UiThread
    public StrategyBkMatchAdapter$MatchHolder_ViewBinding(StrategyBkMatchAdapter.MatchHolder target, View source) {
        this.target = target;

        // Binding stops at the first missing view with an exception naming its field, so fields
        // after it stay unset.
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.leagueTv, "field 'leagueTv'", TextView.class);
        target.focusIv = Utils.findRequiredViewAsType(source, R.id.focusIv, "field 'focusIv'", ImageView.class);
        target.hotIv = Utils.findRequiredViewAsType(source, R.id.hotIv, "field 'hotIv'", ImageView.class);
        target.buyIv = Utils.findRequiredViewAsType(source, R.id.buyIv, "field 'buyIv'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.leftImgIv = Utils.findRequiredViewAsType(source, R.id.leftImgIv, "field 'leftImgIv'", ImageView.class);
        target.leftTeamTv = Utils.findRequiredViewAsType(source, R.id.leftTeamTv, "field 'leftTeamTv'", TextView.class);
        // The middle odds text is bound here, while the left and right odds texts come after the
        // product count, near the end.
        target.middleOddTv = Utils.findRequiredViewAsType(source, R.id.middleOddTv, "field 'middleOddTv'", TextView.class);
        target.rightImgIv = Utils.findRequiredViewAsType(source, R.id.rightImgIv, "field 'rightImgIv'", ImageView.class);
        target.rightTeamTv = Utils.findRequiredViewAsType(source, R.id.rightTeamTv, "field 'rightTeamTv'", TextView.class);
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.productCountTv, "field 'productCountTv'", TextView.class);
        target.leftOddTv = Utils.findRequiredViewAsType(source, R.id.leftOddTv, "field 'leftOddTv'", TextView.class);
        target.rightOddTv = Utils.findRequiredViewAsType(source, R.id.rightOddTv, "field 'rightOddTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyBkMatchAdapter.MatchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before its fields are cleared, and a second unbind throws
        // IllegalStateException.
        this.target = null;

        target.leagueTv = null;
        target.focusIv = null;
        target.hotIv = null;
        target.buyIv = null;
        target.timeTv = null;
        target.leftImgIv = null;
        target.leftTeamTv = null;
        target.middleOddTv = null;
        target.rightImgIv = null;
        target.rightTeamTv = null;
        target.productCountTv = null;
        target.leftOddTv = null;
        target.rightOddTv = null;
    }
}
