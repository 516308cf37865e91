/*
 * Binds eight views of a dynamicAdapter.ViewHolder by id from its item view: an ImageView, five
 * TextViews and two LinearLayouts. unbind releases them again. Construction must happen on the UI
 * thread with an item view that contains all eight ids, and unbind clears the holder's references
 * once and refuses a second call.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class dynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private dynamicAdapter.ViewHolder target;

    @UiThread
    public dynamicAdapter$ViewHolder_ViewBinding(dynamicAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvSourceOld = Utils.findRequiredViewAsType(source, R.id.tv_source_old, "field 'tvSourceOld'", TextView.class);
        target.tvPlNumber = Utils.findRequiredViewAsType(source, R.id.tv_pl_number, "field 'tvPlNumber'", TextView.class);
        target.newsContainer = Utils.findRequiredViewAsType(source, R.id.news_container, "field 'newsContainer'", LinearLayout.class);
        // reRoot is typed LinearLayout here, so the re_root view in the layout must be a
        // LinearLayout or the lookup throws.
        target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        dynamicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding holds no holder, which is what the null check above detects
        // on a repeat call.
        this.target = null;

        target.ivImage = null;
        target.tvTitle = null;
        target.tvIntro = null;
        target.tvSource = null;
        target.tvSourceOld = null;
        target.tvPlNumber = null;
        target.newsContainer = null;
        target.reRoot = null;
    }
}
