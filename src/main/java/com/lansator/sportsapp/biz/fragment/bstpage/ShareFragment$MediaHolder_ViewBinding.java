/*
 * Fills a ShareFragment.MediaHolder's icon and name fields from its item view and nulls them in
 * unbind, which may run only once.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ShareFragment$MediaHolder_ViewBinding implements Unbinder {
    private ShareFragment.MediaHolder target;

    @UiThread
    public ShareFragment$MediaHolder_ViewBinding(ShareFragment.MediaHolder target, View source) {
        this.target = target;

        // Binding throws if the item layout lacks icon_iv or name_tv or either has another type,
        // and the quoted text names the field.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareFragment.MediaHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mNameTv = null;
    }
}
