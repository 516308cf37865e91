/*
 * Binds a gold-king title holder's icon, title text and tab strip from the item view, and unbind
 * clears them once per instance.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class GoldKingTitleViewBinder$GoldKingTitleVH_ViewBinding implements Unbinder {
    private GoldKingTitleViewBinder.GoldKingTitleVH target;

    @UiThread
    public GoldKingTitleViewBinder$GoldKingTitleVH_ViewBinding(GoldKingTitleViewBinder.GoldKingTitleVH target, View source) {
        this.target = target;

        // logoIv is read from the title_iv id, so layouts for this holder need title_iv rather
        // than logo_iv.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'logoIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The tab strip must be a PagerTitleStrip; any other view class under tab_layout throws on
        // binding.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerTitleStrip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldKingTitleViewBinder.GoldKingTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind throws here.
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.tabLayout = null;
    }
}
