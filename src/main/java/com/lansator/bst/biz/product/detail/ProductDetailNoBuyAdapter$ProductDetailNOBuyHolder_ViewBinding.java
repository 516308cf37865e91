/*
 * Binds nineteen fields of ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder from views under a
 * source view. They cover a list, date and score text, result images, share and guess text, and
 * separate video and audio sections with start and stop controls. Construction assigns them in the
 * order listed, and a single unbind later nulls them all. A second unbind throws, because the
 * binding forgets its holder first.
 */
package com.lansator.bst.biz.product.detail;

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
import com.lansator.sportsapp.widget.MyListView;

public class ProductDetailNoBuyAdapter$ProductDetailNOBuyHolder_ViewBinding implements Unbinder {
    private ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder target;

    @UiThread
    public ProductDetailNoBuyAdapter$ProductDetailNOBuyHolder_ViewBinding(ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder target, View source) {
        this.target = target;

        // Every lookup throws when its id is missing under source or the view is not of the stated
        // class. A failure part-way leaves the earlier fields assigned and the later ones
        // untouched.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        // tv_title_date and score_tv also appear as ids in other holders; each search is limited
        // to this source view.
        target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
        target.buy_img = Utils.findRequiredViewAsType(source, R.id.buy_img, "field 'buy_img'", ImageView.class);
        target.iv_win = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'iv_win'", ImageView.class);
        // iage_yp2 is kept exactly as named and must refer to an ImageView in the layout.
        target.iage_yp2 = Utils.findRequiredViewAsType(source, R.id.iage_yp2, "field 'iage_yp2'", ImageView.class);
        target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.guessTv = Utils.findRequiredViewAsType(source, R.id.guessTv, "field 'guessTv'", TextView.class);
        target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
        // The video container is a RelativeLayout. The audio start, stop and show controls are
        // LinearLayouts, so layouts that change those tags must keep these classes or binding
        // throws.
        target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
        target.audio_start = Utils.findRequiredViewAsType(source, R.id.audio_start, "field 'audio_start'", LinearLayout.class);
        target.audio_stop = Utils.findRequiredViewAsType(source, R.id.audio_stop, "field 'audio_stop'", LinearLayout.class);
        target.audio_tv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'audio_tv'", TextView.class);
        target.show_vide_image = Utils.findRequiredViewAsType(source, R.id.show_vide_image, "field 'show_vide_image'", ImageView.class);
        target.view_audio_show = Utils.findRequiredViewAsType(source, R.id.view_audio_show, "field 'view_audio_show'", LinearLayout.class);
        target.go_lottery_tv = Utils.findRequiredViewAsType(source, R.id.go_lottery_tv, "field 'go_lottery_tv'", TextView.class);
        target.layout_audio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
        // mReviewTv is the last lookup, so a missing review view is only detected after all
        // eighteen earlier fields are already set.
        target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.mReviewTv, "field 'mReviewTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once this is null, the holder is no longer reachable from the binding, and any further
        // unbind fails immediately.
        this.target = null;

        // Every field set in the constructor is nulled here, so views added to the constructor
        // must also be cleared in this list.
        target.mLinearLayout = null;
        target.listview = null;
        target.tv_title_date = null;
        target.buy_img = null;
        target.iv_win = null;
        target.iage_yp2 = null;
        target.score_tv = null;
        target.tv_content = null;
        target.guessTv = null;
        target.share_tv = null;
        target.layout_video = null;
        target.audio_start = null;
        target.audio_stop = null;
        target.audio_tv = null;
        target.show_vide_image = null;
        target.view_audio_show = null;
        target.go_lottery_tv = null;
        target.layout_audio = null;
        target.mReviewTv = null;
    }
}
