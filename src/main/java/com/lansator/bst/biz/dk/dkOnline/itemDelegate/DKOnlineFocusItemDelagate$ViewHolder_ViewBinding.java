/*
 * Binds the title text, match-time text, live-state image and focus LinearLayout of a focus row
 * into its ViewHolder, and clears all four on unbind. The fields are valid only between those
 * calls.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKOnlineFocusItemDelagate$ViewHolder_ViewBinding implements Unbinder {
    private DKOnlineFocusItemDelagate.ViewHolder target;

    @UiThread
    public DKOnlineFocusItemDelagate$ViewHolder_ViewBinding(DKOnlineFocusItemDelagate.ViewHolder target, View source) {
        this.target = target;

        // Field names keep their underscore form and match their ids one to one. A lookup that
        // fails throws IllegalStateException and leaves the remaining fields unset.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.match_time_tv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'match_time_tv'", TextView.class);
        target.live_state_img = Utils.findRequiredViewAsType(source, R.id.live_state_img, "field 'live_state_img'", ImageView.class);
        // focus_view must be a LinearLayout, not just any View, or the cast check throws.
        target.focus_view = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'focus_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKOnlineFocusItemDelagate.ViewHolder target = this.target;
        // Clearing this.target first makes a second unbind throw instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.match_time_tv = null;
        target.live_state_img = null;
        target.focus_view = null;
    }
}
