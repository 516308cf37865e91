/*
 * Binds five views, expertLogoIv as a CircularImageView and four TextViews, from a layout into
 * NewHotExpertChildItemDelegate.HotExpertChildVH and clears them on unbind. Construction resolves
 * the snake_case ids under source and throws on a missing id or a wrong type; unbind takes the
 * holder out of the binding first, so only one call succeeds, then nulls all five fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class NewHotExpertChildItemDelegate$HotExpertChildVH_ViewBinding implements Unbinder {
    private NewHotExpertChildItemDelegate.HotExpertChildVH target;

    @UiThread
    public NewHotExpertChildItemDelegate$HotExpertChildVH_ViewBinding(NewHotExpertChildItemDelegate.HotExpertChildVH target, View source) {
        this.target = target;

        // expert_logo_iv has to be a CircularImageView; a plain ImageView at that id fails the
        // cast in the typed lookup.
        target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo_iv, "field 'expertLogoIv'", CircularImageView.class);
        target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'expertNameTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        target.expertIntroTv = Utils.findRequiredViewAsType(source, R.id.expert_intro_tv, "field 'expertIntroTv'", TextView.class);
        target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotExpertChildItemDelegate.HotExpertChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expertLogoIv = null;
        target.expertNameTv = null;
        target.winInfoTv = null;
        target.expertIntroTv = null;
        target.lookTv = null;
    }
}
