/*
 * Binds three repeated slots of a BallKingViewBinder.BallKingVH, each made of a CircularImageView,
 * redDotTv, nameTv, descTv and a root RelativeLayout, with ids ending in 1, 2 and 3. The
 * constructor fills them from the item view and unbind nulls all fifteen fields. Fields and ids
 * are matched by their trailing digit, so a fourth slot would need five new lookups here and five
 * new clears below.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class BallKingViewBinder$BallKingVH_ViewBinding implements Unbinder {
    private BallKingViewBinder.BallKingVH target;

    @UiThread
    public BallKingViewBinder$BallKingVH_ViewBinding(BallKingViewBinder.BallKingVH target, View source) {
        this.target = target;

        // Slot 1 comes first; the same five lookups repeat below for slots 2 and 3, with only the
        // digit changed.
        target.imgIv1 = Utils.findRequiredViewAsType(source, R.id.img_iv1, "field 'imgIv1'", CircularImageView.class);
        target.redDotTv1 = Utils.findRequiredViewAsType(source, R.id.red_dot_tv1, "field 'redDotTv1'", TextView.class);
        target.nameTv1 = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'nameTv1'", TextView.class);
        target.descTv1 = Utils.findRequiredViewAsType(source, R.id.desc_tv1, "field 'descTv1'", TextView.class);
        // itemView1 comes from root_rl1 and must be a RelativeLayout, so the slot root cannot
        // become another layout type without changing this type here.
        target.itemView1 = Utils.findRequiredViewAsType(source, R.id.root_rl1, "field 'itemView1'", RelativeLayout.class);
        target.imgIv2 = Utils.findRequiredViewAsType(source, R.id.img_iv2, "field 'imgIv2'", CircularImageView.class);
        target.redDotTv2 = Utils.findRequiredViewAsType(source, R.id.red_dot_tv2, "field 'redDotTv2'", TextView.class);
        target.nameTv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'nameTv2'", TextView.class);
        target.descTv2 = Utils.findRequiredViewAsType(source, R.id.desc_tv2, "field 'descTv2'", TextView.class);
        target.itemView2 = Utils.findRequiredViewAsType(source, R.id.root_rl2, "field 'itemView2'", RelativeLayout.class);
        target.imgIv3 = Utils.findRequiredViewAsType(source, R.id.img_iv3, "field 'imgIv3'", CircularImageView.class);
        target.redDotTv3 = Utils.findRequiredViewAsType(source, R.id.red_dot_tv3, "field 'redDotTv3'", TextView.class);
        target.nameTv3 = Utils.findRequiredViewAsType(source, R.id.name_tv3, "field 'nameTv3'", TextView.class);
        target.descTv3 = Utils.findRequiredViewAsType(source, R.id.desc_tv3, "field 'descTv3'", TextView.class);
        target.itemView3 = Utils.findRequiredViewAsType(source, R.id.root_rl3, "field 'itemView3'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallKingViewBinder.BallKingVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's reference before the fields makes any later unbind throw at the
        // check above.
        this.target = null;

        // All fifteen fields set in the constructor are cleared here, in the same slot order.
        target.imgIv1 = null;
        target.redDotTv1 = null;
        target.nameTv1 = null;
        target.descTv1 = null;
        target.itemView1 = null;
        target.imgIv2 = null;
        target.redDotTv2 = null;
        target.nameTv2 = null;
        target.descTv2 = null;
        target.itemView2 = null;
        target.imgIv3 = null;
        target.redDotTv3 = null;
        target.nameTv3 = null;
        target.descTv3 = null;
        target.itemView3 = null;
    }
}
