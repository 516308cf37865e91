/*
 * Binds the eight view fields of KingVerticalViewBinder.KingVH to views under a root view and
 * releases them on unbind. The constructor resolves every id eagerly, so the layout must contain
 * all eight ids with matching widget types or construction throws. unbind is one-shot: it clears
 * target first, then nulls each field, and a repeat call throws.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class KingVerticalViewBinder$KingVH_ViewBinding implements Unbinder {
    private KingVerticalViewBinder.KingVH target;

    @UiThread
    public KingVerticalViewBinder$KingVH_ViewBinding(KingVerticalViewBinder.KingVH target, View source) {
        this.target = target;

        // The ids name_tv, new_tv, img_iv and new_layout are also required by the horizontal
        // KingVH binding, so both item layouts must declare these views under the same ids.
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
        target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.goodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'goodAtTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KingVerticalViewBinder.KingVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the null check above.
        this.target = null;

        target.winCountTv = null;
        target.winRateTv = null;
        target.nameTv = null;
        target.goodAtTv = null;
        target.priceTv = null;
        target.newTv = null;
        target.imgIv = null;
        target.newLayout = null;
    }
}
