/*
 * Binds a nested RecyclerView, together with the title, tag and time texts of a news item, to a
 * BallNewsThreeItemDelegate.NewsHolder, and detaches them in unbind. Construction must come before
 * unbind, and unbind succeeds only once.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallNewsThreeItemDelegate$NewsHolder_ViewBinding implements Unbinder {
    private BallNewsThreeItemDelegate.NewsHolder target;

    @UiThread
    public BallNewsThreeItemDelegate$NewsHolder_ViewBinding(BallNewsThreeItemDelegate.NewsHolder target, View source) {
        this.target = target;

        // This only assigns the nested RecyclerView found under rv_list; this binding sets no
        // adapter or layout manager on it.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListRv'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTagTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallNewsThreeItemDelegate.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling mListRv drops the holder's reference to the nested list along with its other
        // views.
        target.mListRv = null;
        target.mTitleTv = null;
        target.mTagTv = null;
        target.mTimeTv = null;
    }
}
