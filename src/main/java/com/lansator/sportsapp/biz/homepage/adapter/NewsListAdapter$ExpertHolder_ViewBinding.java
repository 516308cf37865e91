/*
 * Looks up a NewsListAdapter.ExpertHolder's image, type and title views inside one row view and
 * stores them in the holder's fields; unbind reverses this. Binding happens once per holder, and
 * unbind may be called at most once, since it throws after the holder reference is gone.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsListAdapter$ExpertHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.ExpertHolder target;

    @UiThread
    public NewsListAdapter$ExpertHolder_ViewBinding(NewsListAdapter.ExpertHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws, naming the
        // field in the message.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListAdapter.ExpertHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.typeTv = null;
        target.titleTv = null;
    }
}
