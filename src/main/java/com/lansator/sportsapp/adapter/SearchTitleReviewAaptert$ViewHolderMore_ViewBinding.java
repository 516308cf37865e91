/*
 * ButterKnife view binding for SearchTitleReviewAaptert.ViewHolderMore. The constructor resolves
 * eight required views by id from the row view into the holder's fields, and unbind nulls them all
 * and forgets the holder. Fields are valid only between those two calls, and unbind must not be
 * repeated.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SearchTitleReviewAaptert$ViewHolderMore_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor; null after unbind, which is how a second unbind is detected.
     */
    private SearchTitleReviewAaptert.ViewHolderMore target;

    @UiThread
    public SearchTitleReviewAaptert$ViewHolderMore_ViewBinding(SearchTitleReviewAaptert.ViewHolderMore target, View source) {
        this.target = target;

        // Each lookup fails fast with an exception when the id is absent or the view is not of the
        // given class, so the layout must contain all eight views.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvMediaLength = Utils.findRequiredViewAsType(source, R.id.tv_media_length, "field 'tvMediaLength'", TextView.class);
        target.ivMediaRadio = Utils.findRequiredViewAsType(source, R.id.iv_media_radio, "field 'ivMediaRadio'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // imgV uses the same id, img_v, that the expert-review holder binds.
        target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTitleReviewAaptert.ViewHolderMore target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws IllegalStateException instead of proceeding.
        this.target = null;

        // Releases every view reference held by the holder.
        target.ivImage = null;
        target.tvMediaLength = null;
        target.ivMediaRadio = null;
        target.tvTitle = null;
        target.tvExpertName = null;
        target.tvTimes = null;
        target.llRoot = null;
        target.imgV = null;
    }
}
