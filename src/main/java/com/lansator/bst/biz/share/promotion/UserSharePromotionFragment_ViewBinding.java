/*
 * Attaches a UserSharePromotionFragment to its inflated layout. It resolves sixteen required views
 * into the fragment's @BindView fields and wires the one annotated click, on share_relation_tv, to
 * the fragment's onClick. ButterKnife.bind in the fragment's onCreateView creates this binding, so
 * the fields are set from then until unbind clears them. unbind also removes the listener and
 * refuses to run twice.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class UserSharePromotionFragment_ViewBinding implements Unbinder {
    private UserSharePromotionFragment target;

    /**
     * Only the clicked view is kept, so unbind can remove its listener; the other views live only
     * in the fragment's fields.
     */
    private View viewShareRelationTv;

    @UiThread
    public UserSharePromotionFragment_ViewBinding(final UserSharePromotionFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup names its target field in the failure message, so a missing or wrongly typed
        // view in the inflated layout throws with that field name during onCreateView.
        target.UserShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_share_RecyclerView, "field 'UserShareRecyclerView'", RecyclerView.class);
        target.mFriendPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.friend_promotion_RecyclerView, "field 'mFriendPromotionRecyclerView'", RecyclerView.class);
        target.mMorePromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_promotion_RecyclerView, "field 'mMorePromotionRecyclerView'", RecyclerView.class);
        target.mShareProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_product_RecyclerView, "field 'mShareProductRecyclerView'", RecyclerView.class);
        target.share_image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'share_image'", CircleImageView.class);
        target.share_name_tv = Utils.findRequiredViewAsType(source, R.id.share_name_tv, "field 'share_name_tv'", TextView.class);
        target.mShareMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.share_MultipleStatusView, "field 'mShareMultipleStatusView'", MultipleStatusView.class);
        target.mUserShareMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.user_share_MultipleStatusView, "field 'mUserShareMultipleStatusView'", MultipleStatusView.class);
        target.user_is_share_tv = Utils.findRequiredViewAsType(source, R.id.user_is_share_tv, "field 'user_is_share_tv'", TextView.class);
        target.more_view = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'more_view'", LinearLayout.class);
        target.user_day = Utils.findRequiredViewAsType(source, R.id.user_day, "field 'user_day'", TextView.class);
        target.other_day = Utils.findRequiredViewAsType(source, R.id.other_day, "field 'other_day'", TextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.promotion_day_tv = Utils.findRequiredViewAsType(source, R.id.promotion_day_tv, "field 'promotion_day_tv'", TextView.class);
        target.share_user_number = Utils.findRequiredViewAsType(source, R.id.share_user_number, "field 'share_user_number'", LinearLayout.class);
        target.share_more_promotion_tv = Utils.findRequiredViewAsType(source, R.id.share_more_promotion_tv, "field 'share_more_promotion_tv'", TextView.class);
        // Only share_relation_tv is wired here, even though onClick also has a share_tv branch
        // that this binding never triggers.
        view = Utils.findRequiredView(source, R.id.share_relation_tv, "method 'onClick'");
        viewShareRelationTv = view;
        // Debouncing folds taps that land before the first has been dispatched into one call, so a
        // double tap does not open the promotion dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSharePromotionFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view hierarchy be released while the fragment instance lives
        // on. After this the fragment must not touch these fields until it is bound again.
        target.UserShareRecyclerView = null;
        target.mFriendPromotionRecyclerView = null;
        target.mMorePromotionRecyclerView = null;
        target.mShareProductRecyclerView = null;
        target.share_image = null;
        target.share_name_tv = null;
        target.mShareMultipleStatusView = null;
        target.mUserShareMultipleStatusView = null;
        target.user_is_share_tv = null;
        target.more_view = null;
        target.user_day = null;
        target.other_day = null;
        target.mNestedScrollView = null;
        target.promotion_day_tv = null;
        target.share_user_number = null;
        target.share_more_promotion_tv = null;

        // The listener is removed before the reference is dropped, so the view no longer holds an
        // anonymous class that captures the fragment.
        viewShareRelationTv.setOnClickListener(null);
        viewShareRelationTv = null;
    }
}
