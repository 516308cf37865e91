/*
 * ButterKnife view binding for SearchExpertReviewAaptert.ViewHolderMore. The constructor looks up
 * each required view by id in the row view and stores it in the holder's fields. unbind later
 * clears those fields and drops the holder. The holder's fields are usable only after
 * construction, and unbind may be called only once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class SearchExpertReviewAaptert$ViewHolderMore_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private SearchExpertReviewAaptert.ViewHolderMore target;

    @UiThread
    public SearchExpertReviewAaptert$ViewHolderMore_ViewBinding(SearchExpertReviewAaptert.ViewHolderMore target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type, naming the
        // field in the message. The avatar must be a CircleImageView.
        target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
        target.tvExpertNotice = Utils.findRequiredViewAsType(source, R.id.tv_expert_notice, "field 'tvExpertNotice'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.llViews = Utils.findRequiredViewAsType(source, R.id.ll_views, "field 'llViews'", RelativeLayout.class);
        target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchExpertReviewAaptert.ViewHolderMore target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind throws.
        this.target = null;

        // Nulling the fields lets the holder outlive its row without keeping those views
        // referenced.
        target.ivExpertIcon = null;
        target.tvExpertName = null;
        target.tvExpertNotice = null;
        target.llView = null;
        target.llViews = null;
        target.imgV = null;
        target.ivLike = null;
    }
}
