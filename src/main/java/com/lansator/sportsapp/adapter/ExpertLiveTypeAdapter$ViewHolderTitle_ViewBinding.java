/*
 * Looks up tvMore and rlAttention by id in the source view and stores them on an
 * ExpertLiveTypeAdapter.ViewHolderTitle. Unbind later drops both references and the holder itself.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertLiveTypeAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
    private ExpertLiveTypeAdapter.ViewHolderTitle target;

    @UiThread
    public ExpertLiveTypeAdapter$ViewHolderTitle_ViewBinding(ExpertLiveTypeAdapter.ViewHolderTitle target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field given in the quoted string, when the id
        // is absent or the view is not of the given class.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.rlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rlAttention'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertLiveTypeAdapter.ViewHolderTitle target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMore = null;
        target.rlAttention = null;
    }
}
