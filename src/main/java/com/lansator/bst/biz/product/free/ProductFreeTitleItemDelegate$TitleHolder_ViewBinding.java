/*
 * Connects TitleHolder fields to the views of its inflated row and wires the set button's click
 * back to the holder. The constructor looks up every view by id and fails if one is absent or of
 * the wrong class, and unbind later releases those references and the click listener so a
 * discarded row holds none of them.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ProductFreeTitleItemDelegate$TitleHolder_ViewBinding implements Unbinder {
    private ProductFreeTitleItemDelegate.TitleHolder target;

    private View setTvView;

    @UiThread
    public ProductFreeTitleItemDelegate$TitleHolder_ViewBinding(final ProductFreeTitleItemDelegate.TitleHolder target, View source) {
        this.target = target;

        View view;
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        // The set_tv view is fetched once and kept in setTvView because it serves both as a field
        // and as the click source that unbind must detach.
        view = Utils.findRequiredView(source, R.id.set_tv, "field 'mSetTv' and method 'onViewClicked'");
        target.mSetTv = Utils.castView(view, R.id.set_tv, "field 'mSetTv'", TextView.class);
        setTvView = view;
        // DebouncingOnClickListener filters rapid repeat taps before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mFreeIv = Utils.findRequiredViewAsType(source, R.id.free_iv, "field 'mFreeIv'", ImageView.class);
        target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
        target.mMsgFl = Utils.findRequiredViewAsType(source, R.id.msg_fl, "field 'mMsgFl'", FrameLayout.class);
        target.mNoticeRv = Utils.findRequiredViewAsType(source, R.id.notice_rv, "field 'mNoticeRv'", LooperPageRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFreeTitleItemDelegate.TitleHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mDescTv = null;
        target.mSetTv = null;
        target.mFreeIv = null;
        target.mMsgTv = null;
        target.mMsgFl = null;
        target.mNoticeRv = null;

        setTvView.setOnClickListener(null);
        setTvView = null;
    }
}
