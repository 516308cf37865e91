/*
 * Binds the twelve views of one GuessDRItemDelegate.GuessContentVH row. They are the head icon as
 * a CircularImageView, a grade ImageView, a WinLostView, a price LinearLayout, the root
 * RelativeLayout and seven TextViews. unbind nulls the same twelve fields, so holder code must not
 * touch them after unbind.
 */
package com.lansator.bst.biz.product.match.itemDelegate;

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

public class GuessDRItemDelegate$GuessContentVH_ViewBinding implements Unbinder {
    private GuessDRItemDelegate.GuessContentVH target;

    @UiThread
    public GuessDRItemDelegate$GuessContentVH_ViewBinding(GuessDRItemDelegate.GuessContentVH target, View source) {
        this.target = target;

        // The class passed to each lookup must match the view in the layout. A plain ImageView at
        // head_icon_iv, or a missing id, throws IllegalStateException during construction.
        target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
        target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
        target.readTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'readTv'", TextView.class);
        target.buyAfterOddsTv = Utils.findRequiredViewAsType(source, R.id.buy_after_odds_tv, "field 'buyAfterOddsTv'", TextView.class);
        // winLostLl is read from winLostLL; ids are case-sensitive, so keep this spelling.
        target.winLostLl = Utils.findRequiredViewAsType(source, R.id.winLostLL, "field 'winLostLl'", WinLostView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessDRItemDelegate.GuessContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing means the guard above rejects any second unbind.
        this.target = null;

        // Only the holder's references are dropped; the views themselves stay in whatever
        // hierarchy holds them.
        target.headIconIv = null;
        target.gradeIv = null;
        target.rootRl = null;
        target.nameTv = null;
        target.rankTv = null;
        target.oddsTv = null;
        target.priceLl = null;
        target.readTv = null;
        target.buyAfterOddsTv = null;
        target.winLostLl = null;
        target.priceTv = null;
        target.descTv = null;
    }
}
