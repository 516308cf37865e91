/*
 * Binds a ballManAdapter.ViewHolder's root RelativeLayout, three TextViews and a round user image
 * from its row, then releases them on unbind. Construction must come first and unbind at most
 * once, because the second unbind finds no holder and throws.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ballManAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ballManAdapter.ViewHolder target;

    @UiThread
    public ballManAdapter$ViewHolder_ViewBinding(ballManAdapter.ViewHolder target, View source) {
        this.target = target;

        target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
        // tvBallNumber and tvNumber come from different ids, tv_ball_number and tv_number, so they
        // are separate views.
        target.tvBallNumber = Utils.findRequiredViewAsType(source, R.id.tv_ball_number, "field 'tvBallNumber'", TextView.class);
        target.tvBallName = Utils.findRequiredViewAsType(source, R.id.tv_ball_name, "field 'tvBallName'", TextView.class);
        // iv_user_img must be the app's CircleImageView; the typed lookup throws if the layout
        // uses a plain ImageView.
        target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballManAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reRoot = null;
        target.tvBallNumber = null;
        target.tvBallName = null;
        target.ivUserImg = null;
        target.tvNumber = null;
    }
}
