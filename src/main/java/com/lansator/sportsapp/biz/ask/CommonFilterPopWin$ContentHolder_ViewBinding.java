/*
 * Looks up the two views of a CommonFilterPopWin.ContentHolder row inside a given view tree and
 * stores them in the holder's fields, then clears them on unbind. The constructor fills the
 * fields. unbind may run only once, after which the holder no longer references either view.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonFilterPopWin$ContentHolder_ViewBinding implements Unbinder {
    private CommonFilterPopWin.ContentHolder target;

    @UiThread
    public CommonFilterPopWin$ContentHolder_ViewBinding(CommonFilterPopWin.ContentHolder target, View source) {
        this.target = target;

        target.textTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_text_text, "field 'textTv'", TextView.class);
        // indicator is fetched with no class check, so any view that carries this id is accepted,
        // as long as it exists.
        target.indicator = Utils.findRequiredView(source, R.id.item_recommend_text_selected, "field 'indicator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonFilterPopWin.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTv = null;
        target.indicator = null;
    }
}
