/*
 * Copies four required views into an ExpertTypeAdapter.ViewHolder from the source view by id, and
 * nulls them again on unbind, after which the binding holds no holder.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpertTypeAdapter.ViewHolder target;

    @UiThread
    public ExpertTypeAdapter$ViewHolder_ViewBinding(ExpertTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // Field and id names differ: topic_root reads top_root and tvName reads topic_name, so
        // renaming either id means editing these lines.
        target.topic_root = Utils.findRequiredViewAsType(source, R.id.top_root, "field 'topic_root'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'tvName'", TextView.class);
        // red_bot must be an ImageView; another class at that id fails the typed lookup.
        target.red_bot = Utils.findRequiredViewAsType(source, R.id.red_bot, "field 'red_bot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertTypeAdapter.ViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.topic_root = null;
        target.tvName = null;
        target.red_bot = null;
    }
}
