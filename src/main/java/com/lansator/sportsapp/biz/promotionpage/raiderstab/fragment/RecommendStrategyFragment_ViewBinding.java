/*
 * Finds the fourteen views of the strategy recommend screen (a sliding play view, a news list with
 * its empty-text view, a set of RecyclerViews and a RefreshLayout) and assigns them to the
 * fragment. unbind clears all of them again. All fourteen ids must be present and of the stated
 * types, or construction throws. unbind is usable once, since it clears the saved target before
 * clearing the fields.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RecommendStrategyFragment_ViewBinding implements Unbinder {
    private RecommendStrategyFragment target;

    @UiThread
    public RecommendStrategyFragment_ViewBinding(RecommendStrategyFragment target, View source) {
        this.target = target;

        // mPlayView comes from an external library type, AbSlidingPlayView. If the layout declares
        // a different view under this id, this cast-checked lookup fails.
        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.mPlayView, "field 'mPlayView'", AbSlidingPlayView.class);
        target.mNewsEmptyTv = Utils.findRequiredViewAsType(source, R.id.mNewsEmptyTv, "field 'mNewsEmptyTv'", TextView.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.mNewsLv, "field 'mNewsLv'", ListView.class);
        // This is the one field whose id differs from its name: mGoldLayout is looked up under
        // layout_gold. Renaming either the field or the layout id means changing this line to
        // match. The view must be the support LinearLayoutCompat, not a plain LinearLayout.
        target.mGoldLayout = Utils.findRequiredViewAsType(source, R.id.layout_gold, "field 'mGoldLayout'", LinearLayoutCompat.class);
        target.mGoldRv = Utils.findRequiredViewAsType(source, R.id.mGoldRv, "field 'mGoldRv'", RecyclerView.class);
        target.mFastRv = Utils.findRequiredViewAsType(source, R.id.mFastRv, "field 'mFastRv'", RecyclerView.class);
        target.mCoolRv = Utils.findRequiredViewAsType(source, R.id.mCoolRv, "field 'mCoolRv'", RecyclerView.class);
        target.mFullRv = Utils.findRequiredViewAsType(source, R.id.mFullRv, "field 'mFullRv'", RecyclerView.class);
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.mProductRv, "field 'mProductRv'", RecyclerView.class);
        target.mFinancialRv = Utils.findRequiredViewAsType(source, R.id.mFinancialRv, "field 'mFinancialRv'", RecyclerView.class);
        target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.mExpertRv, "field 'mExpertRv'", RecyclerView.class);
        target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.mPackageRv, "field 'mPackageRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mNiuRv = Utils.findRequiredViewAsType(source, R.id.mNiuRv, "field 'mNiuRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendStrategyFragment target = this.target;
        // Null means the bindings were already cleared. Throwing here keeps a repeated unbind from
        // silently writing nulls into a fragment whose views are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayView = null;
        target.mNewsEmptyTv = null;
        target.mNewsLv = null;
        target.mGoldLayout = null;
        target.mGoldRv = null;
        target.mFastRv = null;
        target.mCoolRv = null;
        target.mFullRv = null;
        target.mProductRv = null;
        target.mFinancialRv = null;
        target.mExpertRv = null;
        target.mPackageRv = null;
        target.mRefreshLayout = null;
        target.mNiuRv = null;
    }
}
