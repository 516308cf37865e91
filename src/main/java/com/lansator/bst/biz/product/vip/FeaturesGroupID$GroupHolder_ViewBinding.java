/*
 * Binds the title, title description, weekly win and tag text views of FeaturesGroupID's group row
 * to its holder, and releases them when unbind is called.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FeaturesGroupID$GroupHolder_ViewBinding implements Unbinder {
    private FeaturesGroupID.GroupHolder target;

    @UiThread
    public FeaturesGroupID$GroupHolder_ViewBinding(FeaturesGroupID.GroupHolder target, View source) {
        this.target = target;

        // All four views are TextViews; a different widget under any of these ids makes the
        // constructor throw with the quoted field name.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_desc_tv = Utils.findRequiredViewAsType(source, R.id.title_desc_tv, "field 'title_desc_tv'", TextView.class);
        target.win_week_tv = Utils.findRequiredViewAsType(source, R.id.win_week_tv, "field 'win_week_tv'", TextView.class);
        target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeaturesGroupID.GroupHolder target = this.target;
        // A binding may be unbound only once; the second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.title_desc_tv = null;
        target.win_week_tv = null;
        target.tag_tv = null;
    }
}
