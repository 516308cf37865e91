/*
 * Connects a RankHolder to the views of its inflated item layout. The constructor looks up each
 * required view by id in source and stores it in the matching holder field. For the two tab labels
 * and the three item rows, it also installs a click listener that forwards to the holder's
 * onViewClicked. Those five clickable views are kept in private fields so that unbind can later
 * detach their listeners. unbind nulls every holder field and listener, and a second call throws.
 */
package com.lansator.bst.biz.product.expert.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertRankItemDelegate$RankHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is also how a repeated unbind is detected.
     */
    private ExpertRankItemDelegate.RankHolder target;

    /**
     * The five views that received a click listener, kept only so unbind can remove each listener
     * and drop the reference.
     */
    private View winTabView;
    private View saleTabView;
    private View item1View;
    private View item2View;
    private View item3View;

    @UiThread
    public ExpertRankItemDelegate$RankHolder_ViewBinding(final ExpertRankItemDelegate.RankHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the description string when the id is absent
        // from source, so a layout missing any of these ids fails when the holder is created
        // rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.rank_win_tv, "field 'mRankWinTv' and method 'onViewClicked'");
        target.mRankWinTv = Utils.castView(view, R.id.rank_win_tv, "field 'mRankWinTv'", TextView.class);
        winTabView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a rapid double tap on a tab or row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rank_sale_tv, "field 'mRankSaleTv' and method 'onViewClicked'");
        target.mRankSaleTv = Utils.castView(view, R.id.rank_sale_tv, "field 'mRankSaleTv'", TextView.class);
        saleTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one call; a view of the wrong
        // class makes the cast fail with the field name in the message.
        target.mHead1Iv = Utils.findRequiredViewAsType(source, R.id.head1_iv, "field 'mHead1Iv'", CircleImageView.class);
        target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mWinLayoutView = Utils.findRequiredViewAsType(source, R.id.win_layout_view, "field 'mWinLayoutView'", LinearLayout.class);
        target.mExpertName1Tv = Utils.findRequiredViewAsType(source, R.id.expert_name1_tv, "field 'mExpertName1Tv'", TextView.class);
        target.mCore1Tv = Utils.findRequiredViewAsType(source, R.id.core1_tv, "field 'mCore1Tv'", TextView.class);
        target.mWinInfo1Tv = Utils.findRequiredViewAsType(source, R.id.win_info1_tv, "field 'mWinInfo1Tv'", TextView.class);
        target.mDesc1Tv = Utils.findRequiredViewAsType(source, R.id.desc1_tv, "field 'mDesc1Tv'", TextView.class);
        target.mMatch1Tv = Utils.findRequiredViewAsType(source, R.id.match1_tv, "field 'mMatch1Tv'", TextView.class);
        target.mHead2Iv = Utils.findRequiredViewAsType(source, R.id.head2_iv, "field 'mHead2Iv'", CircleImageView.class);
        target.mExpertName2Tv = Utils.findRequiredViewAsType(source, R.id.expert_name2_tv, "field 'mExpertName2Tv'", TextView.class);
        target.mWinInfo2Tv = Utils.findRequiredViewAsType(source, R.id.win_info2_tv, "field 'mWinInfo2Tv'", TextView.class);
        target.mDesc2Tv = Utils.findRequiredViewAsType(source, R.id.desc2_tv, "field 'mDesc2Tv'", TextView.class);
        target.mTag2Tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'mTag2Tv'", TextView.class);
        target.mWinRate2Tv = Utils.findRequiredViewAsType(source, R.id.win_rate2_tv, "field 'mWinRate2Tv'", TextView.class);
        target.mHead3Iv = Utils.findRequiredViewAsType(source, R.id.head3_iv, "field 'mHead3Iv'", CircleImageView.class);
        target.mExpertName3Tv = Utils.findRequiredViewAsType(source, R.id.expert_name3_tv, "field 'mExpertName3Tv'", TextView.class);
        target.mWinInfo3Tv = Utils.findRequiredViewAsType(source, R.id.win_info3_tv, "field 'mWinInfo3Tv'", TextView.class);
        target.mDesc3Tv = Utils.findRequiredViewAsType(source, R.id.desc3_tv, "field 'mDesc3Tv'", TextView.class);
        target.mTag3Tv = Utils.findRequiredViewAsType(source, R.id.tag3_tv, "field 'mTag3Tv'", TextView.class);
        target.mWinRate3Tv = Utils.findRequiredViewAsType(source, R.id.win_rate3_tv, "field 'mWinRate3Tv'", TextView.class);
        // The three item rows use the same handler as the tabs; onViewClicked tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.item1_ll, "field 'mItem1Ll' and method 'onViewClicked'");
        target.mItem1Ll = Utils.castView(view, R.id.item1_ll, "field 'mItem1Ll'", LinearLayout.class);
        item1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item2_rl, "field 'mItem2Rl' and method 'onViewClicked'");
        target.mItem2Rl = Utils.castView(view, R.id.item2_rl, "field 'mItem2Rl'", RelativeLayout.class);
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item3_rl, "field 'mItem3Rl' and method 'onViewClicked'");
        target.mItem3Rl = Utils.castView(view, R.id.item3_rl, "field 'mItem3Rl'", RelativeLayout.class);
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local and clears it before anything else, so a second unbind hits
        // the null check and throws instead of clearing twice.
        ExpertRankItemDelegate.RankHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankWinTv = null;
        target.mRankSaleTv = null;
        target.mHead1Iv = null;
        target.mHeaderFl = null;
        target.mWinRateTv = null;
        target.mTagTv = null;
        target.mWinLayoutView = null;
        target.mExpertName1Tv = null;
        target.mCore1Tv = null;
        target.mWinInfo1Tv = null;
        target.mDesc1Tv = null;
        target.mMatch1Tv = null;
        target.mHead2Iv = null;
        target.mExpertName2Tv = null;
        target.mWinInfo2Tv = null;
        target.mDesc2Tv = null;
        target.mTag2Tv = null;
        target.mWinRate2Tv = null;
        target.mHead3Iv = null;
        target.mExpertName3Tv = null;
        target.mWinInfo3Tv = null;
        target.mDesc3Tv = null;
        target.mTag3Tv = null;
        target.mWinRate3Tv = null;
        target.mItem1Ll = null;
        target.mItem2Rl = null;
        target.mItem3Rl = null;

        // The anonymous listeners capture target, so removing them stops the view tree from
        // keeping the holder reachable through them.
        winTabView.setOnClickListener(null);
        winTabView = null;
        saleTabView.setOnClickListener(null);
        saleTabView = null;
        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item3View.setOnClickListener(null);
        item3View = null;
    }
}
