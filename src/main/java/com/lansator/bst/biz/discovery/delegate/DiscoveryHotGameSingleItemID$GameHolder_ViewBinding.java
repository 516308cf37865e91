/*
 * Connects a GameHolder to the image, name, description and person text views of a game item, plus
 * a ViewFlipper and a LinearLayout. The constructor binds everything from source on the UI thread.
 * unbind releases it all, leaving the holder with null fields.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryHotGameSingleItemID$GameHolder_ViewBinding implements Unbinder {
    private DiscoveryHotGameSingleItemID.GameHolder target;

    @UiThread
    public DiscoveryHotGameSingleItemID$GameHolder_ViewBinding(DiscoveryHotGameSingleItemID.GameHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mPersonTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'mPersonTv'", TextView.class);
        // The ViewFlipper and LinearLayout are requested by their exact classes. A layout that
        // puts an unrelated widget type under msg_vf or msg_ll fails here with an error naming the
        // field.
        target.mMsgVf = Utils.findRequiredViewAsType(source, R.id.msg_vf, "field 'mMsgVf'", ViewFlipper.class);
        target.mMsgLl = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'mMsgLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryHotGameSingleItemID.GameHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mDescTv = null;
        target.mPersonTv = null;
        // Setting the fields to null only drops the holder's references; the views themselves are
        // not touched.
        target.mMsgVf = null;
        target.mMsgLl = null;
    }
}
