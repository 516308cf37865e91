/*
 * Connects a bottom tab's icon, label and message-count views to the tab holder, and releases them
 * on unbind.
 */
package com.lansator.bst.biz.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeBottomTabHolder_ViewBinding implements Unbinder {
    private HomeBottomTabHolder target;

    /**
     * Each view must be present in source with the expected type, otherwise IllegalStateException
     * names the field; msg_count_tv is required even though a tab may show no count.
     */
    @UiThread
    public HomeBottomTabHolder_ViewBinding(HomeBottomTabHolder target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTabTv = Utils.findRequiredViewAsType(source, R.id.tab_tv, "field 'mTabTv'", TextView.class);
        target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    }

    /**
     * Once target is cleared, a repeated unbind throws; the tab's three view fields are then reset
     * to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeBottomTabHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTabTv = null;
        target.mMsgCountTv = null;
    }
}
