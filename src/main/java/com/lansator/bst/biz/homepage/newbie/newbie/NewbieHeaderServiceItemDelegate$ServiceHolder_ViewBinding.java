/*
 * Binds the ten views of a newbie header service row to
 * NewbieHeaderServiceItemDelegate.ServiceHolder. These are the avatar, title, description,
 * original and current price, and two groups (day_ll and count_day_ll), each holding its own text
 * views. The constructor resolves all ten from the row view. Unbind clears the target and every
 * field.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class NewbieHeaderServiceItemDelegate$ServiceHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is what the guard in unbind checks.
     */
    private NewbieHeaderServiceItemDelegate.ServiceHolder target;

    @UiThread
    public NewbieHeaderServiceItemDelegate$ServiceHolder_ViewBinding(NewbieHeaderServiceItemDelegate.ServiceHolder target, View source) {
        this.target = target;

        // The avatar is looked up as the sportsapp CircleImageView, so the layout must use that
        // class under head_iv.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.oriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'oriPriceTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // Both containers and the text views inside them are bound separately. Code can then show
        // or hide a whole group through the container while setting text on the inner views.
        target.dayLl = Utils.findRequiredViewAsType(source, R.id.day_ll, "field 'dayLl'", LinearLayout.class);
        target.dayTitleTv = Utils.findRequiredViewAsType(source, R.id.day_title_tv, "field 'dayTitleTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
        target.countDayLl = Utils.findRequiredViewAsType(source, R.id.count_day_ll, "field 'countDayLl'", LinearLayout.class);
        // Any of the ten ids that is missing, or has another view class, makes this constructor
        // throw.
        target.countDayTv = Utils.findRequiredViewAsType(source, R.id.count_day_tv, "field 'countDayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewbieHeaderServiceItemDelegate.ServiceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference here is what makes a second unbind call throw.
        this.target = null;

        target.headIv = null;
        target.titleTv = null;
        target.descTv = null;
        target.oriPriceTv = null;
        target.priceTv = null;
        target.dayLl = null;
        target.dayTitleTv = null;
        target.dayTv = null;
        target.countDayLl = null;
        target.countDayTv = null;
    }
}
