/*
 * Binds five views of an ExpertAskPriceAdapter.ExpertAskPriceVH by id from its item view: a root
 * LinearLayout, a logo ImageView and three TextViews for name, video and voice. unbind clears them
 * and may run only once.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertAskPriceAdapter$ExpertAskPriceVH_ViewBinding implements Unbinder {
    private ExpertAskPriceAdapter.ExpertAskPriceVH target;

    @UiThread
    public ExpertAskPriceAdapter$ExpertAskPriceVH_ViewBinding(ExpertAskPriceAdapter.ExpertAskPriceVH target, View source) {
        this.target = target;

        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        // Here logoIv is a plain ImageView, while other holders in this package cast logo_iv to
        // CircularImageView. Each binding checks only the item view it is given.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.videoAskTv = Utils.findRequiredViewAsType(source, R.id.video_ask_tv, "field 'videoAskTv'", TextView.class);
        target.voiceAskTv = Utils.findRequiredViewAsType(source, R.id.voice_ask_tv, "field 'voiceAskTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertAskPriceAdapter.ExpertAskPriceVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any later unbind into an IllegalStateException.
        this.target = null;

        target.rootLl = null;
        target.logoIv = null;
        target.nameTv = null;
        target.videoAskTv = null;
        target.voiceAskTv = null;
    }
}
