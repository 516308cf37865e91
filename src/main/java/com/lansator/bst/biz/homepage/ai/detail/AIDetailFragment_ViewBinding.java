/*
 * Binds AIDetailFragment's view fields to views found by id in the inflated layout. Clicks on the
 * host icon, away icon and follow icon are routed to onViewClicked. The constructor does the
 * binding and unbind reverses it. The three clickable views are kept in fields so unbind can
 * remove their listeners after the fragment's fields are cleared.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class AIDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private AIDetailFragment target;

    private View againstIconView;
    private View hostIconView;
    private View attentionView;

    @UiThread
    public AIDetailFragment_ViewBinding(final AIDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is missing from the
        // layout. A changed layout id therefore fails at bind time rather than as a null later.
        view = Utils.findRequiredView(source, R.id.host_icon_iv, "field 'mHostIconIv' and method 'onViewClicked'");
        target.mHostIconIv = Utils.castView(view, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
        hostIconView = view;
        // DebouncingOnClickListener drops a click that follows another one too quickly, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.against_icon_iv, "field 'mAgainstIconIv' and method 'onViewClicked'");
        target.mAgainstIconIv = Utils.castView(view, R.id.against_icon_iv, "field 'mAgainstIconIv'", ImageView.class);
        againstIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAgainstNameTv = Utils.findRequiredViewAsType(source, R.id.against_name_tv, "field 'mAgainstNameTv'", TextView.class);
        target.mLabelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'mLabelIv'", ImageView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        target.mHostScoreTv = Utils.findRequiredViewAsType(source, R.id.host_score_tv, "field 'mHostScoreTv'", TextView.class);
        target.mAgainstScoreTv = Utils.findRequiredViewAsType(source, R.id.against_score_tv, "field 'mAgainstScoreTv'", TextView.class);
        target.mLiveTv = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'mLiveTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attention_iv, "field 'mAttentionIv' and method 'onViewClicked'");
        target.mAttentionIv = Utils.castView(view, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHostLikeTv = Utils.findRequiredViewAsType(source, R.id.host_like_tv, "field 'mHostLikeTv'", TextView.class);
        // The bar views are bound as plain View with no cast, because the fragment only touches
        // their layout params.
        target.mHostLikeWeightView = Utils.findRequiredView(source, R.id.host_like_weight_view, "field 'mHostLikeWeightView'");
        target.mAgainstLikeWeightView = Utils.findRequiredView(source, R.id.against_like_weight_view, "field 'mAgainstLikeWeightView'");
        target.mAgainstLikeTv = Utils.findRequiredViewAsType(source, R.id.against_like_tv, "field 'mAgainstLikeTv'", TextView.class);
        target.mMatchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_layout, "field 'mMatchInfoLayout'", FrameLayout.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AIDetailFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, which is what lets the check above catch a repeat call.
        this.target = null;

        // Nulls every bound field so the fragment holds no views after unbind.
        target.mHostIconIv = null;
        target.mHostNameTv = null;
        target.mAgainstIconIv = null;
        target.mAgainstNameTv = null;
        target.mLabelIv = null;
        target.mDateTv = null;
        target.mLeagueTv = null;
        target.mHostScoreTv = null;
        target.mAgainstScoreTv = null;
        target.mLiveTv = null;
        target.mAttentionIv = null;
        target.mHostLikeTv = null;
        target.mHostLikeWeightView = null;
        target.mAgainstLikeWeightView = null;
        target.mAgainstLikeTv = null;
        target.mMatchInfoLayout = null;
        target.mPagerIndicator = null;
        target.mHeaderLl = null;
        target.mContentVp = null;

        // Removes each listener so the view no longer holds a callback that points back to the
        // fragment.
        hostIconView.setOnClickListener(null);
        hostIconView = null;
        againstIconView.setOnClickListener(null);
        againstIconView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
    }
}
