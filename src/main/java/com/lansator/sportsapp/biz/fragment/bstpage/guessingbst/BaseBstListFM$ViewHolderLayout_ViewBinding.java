/*
 * Finds the title text, the description text and the divider view of a list item holder in its
 * root view, and clears them on unbind; a repeated unbind throws.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.guessingbst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BaseBstListFM$ViewHolderLayout_ViewBinding implements Unbinder {
    private BaseBstListFM.ViewHolderLayout target;

    @UiThread
    public BaseBstListFM$ViewHolderLayout_ViewBinding(BaseBstListFM.ViewHolderLayout target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // viewLine is taken as a plain View with no class check, so any view type under view_line
        // is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseBstListFM.ViewHolderLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.viewLine = null;
    }
}
