/*
 * Binds a RecommendQuickAdapter2.QuickHolder's image, a LinearLayout with its TextView, and an
 * animated GIF view from its row, then releases all four on unbind. The GIF view comes from the
 * pl.droidsonroids.gif library, so the layout must declare that class at new_iv for the typed
 * lookup to pass.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class RecommendQuickAdapter2$QuickHolder_ViewBinding implements Unbinder {
    private RecommendQuickAdapter2.QuickHolder target;

    @UiThread
    public RecommendQuickAdapter2$QuickHolder_ViewBinding(RecommendQuickAdapter2.QuickHolder target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        // Asking for GifImageView means a plain ImageView at new_iv would throw here, even though
        // GifImageView extends ImageView.
        target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendQuickAdapter2.QuickHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder before nulling its fields is what makes a second unbind
        // throw.
        this.target = null;

        target.imgIv = null;
        target.newLayout = null;
        target.newTv = null;
        target.newIv = null;
    }
}
