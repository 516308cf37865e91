/*
 * Binds a ballManAdapter.TitleViewHolder's title LinearLayout and title TextView from its row
 * view, and nulls both on unbind. Lookups are typed and required, so a layout lacking
 * li_title_layout or tv_title_name throws when the holder is built.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballManAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private ballManAdapter.TitleViewHolder target;

    @UiThread
    public ballManAdapter$TitleViewHolder_ViewBinding(ballManAdapter.TitleViewHolder target, View source) {
        this.target = target;

        target.liTitleLayout = Utils.findRequiredViewAsType(source, R.id.li_title_layout, "field 'liTitleLayout'", LinearLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballManAdapter.TitleViewHolder target = this.target;
        // unbind may run only once; the stored holder is gone after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liTitleLayout = null;
        target.tvTitleName = null;
    }
}
