/*
 * Binds the title strip and the ViewPager of a UserActionProductFragment from its inflated view,
 * and also loads the fragment's tab titles from a string-array resource. unbind nulls only the two
 * view fields.
 */
package com.lansator.bst.biz.product.attention;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class UserActionProductFragment_ViewBinding implements Unbinder {
    private UserActionProductFragment target;

    @UiThread
    public UserActionProductFragment_ViewBinding(UserActionProductFragment target, View source) {
        this.target = target;

        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pagertitle, "field 'pagerTitle'", PagerTitleStrip.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);

        // The titles come from the resources of the view's own context, so no separate Context has
        // to be passed in.
        Context context = source.getContext();
        Resources res = context.getResources();
        // Read once here; unbind leaves tabTitles set because strings hold no view reference.
        target.tabTitles = res.getStringArray(R.array.user_attention_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActionProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerTitle = null;
        target.viewpage = null;
    }
}
