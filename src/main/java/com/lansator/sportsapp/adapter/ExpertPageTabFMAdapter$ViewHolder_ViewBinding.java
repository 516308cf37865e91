/*
 * Fills the eighteen view fields of an ExpertPageTabFMAdapter.ViewHolder from a row's source view
 * and clears them again in unbind. Each id is required: if the layout lacks one, or holds a
 * different view class there, construction fails with an exception naming the field. Several ids
 * do not share the field's name, so the mapping below, not the field names, is what ties this
 * holder to its layout.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ExpertPageTabFMAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind and is null afterwards, which the unbind check relies on.
     */
    private ExpertPageTabFMAdapter.ViewHolder target;

    @UiThread
    public ExpertPageTabFMAdapter$ViewHolder_ViewBinding(ExpertPageTabFMAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
        // tvWinNumber is read from the id tv_wi_number.
        target.tvWinNumber = Utils.findRequiredViewAsType(source, R.id.tv_wi_number, "field 'tvWinNumber'", TextView.class);
        target.tvMediaType = Utils.findRequiredViewAsType(source, R.id.tv_media_type, "field 'tvMediaType'", TextView.class);
        target.tvExpertTime = Utils.findRequiredViewAsType(source, R.id.tv_expert_time, "field 'tvExpertTime'", TextView.class);
        // tvTetle comes from tv_tetle.
        target.tvTetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tvTetle'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        // imgMediaType, tvMp4Mp3 (tvMp4_Mp3) and imgV use camel-case ids, unlike the snake-case
        // ids around them.
        target.imgMediaType = Utils.findRequiredViewAsType(source, R.id.imgMediaType, "field 'imgMediaType'", ImageView.class);
        target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tvMp4_Mp3, "field 'tvMp4Mp3'", TextView.class);
        // ivNew must be a GifImageView from the pl.droidsonroids.gif library; the typed lookup
        // rejects a plain ImageView there.
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", GifImageView.class);
        target.imgV = Utils.findRequiredViewAsType(source, R.id.imgV, "field 'imgV'", ImageView.class);
        // rlBack is a LinearLayout found under re_root.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'rlBack'", LinearLayout.class);
        target.rlNewRecording = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rlNewRecording'", RelativeLayout.class);
        target.tvMediaPrice = Utils.findRequiredViewAsType(source, R.id.tv_media_price, "field 'tvMediaPrice'", TextView.class);
        // The untyped lookup accepts whatever View sits at line, so no class check applies.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.reBgLayout = Utils.findRequiredViewAsType(source, R.id.re_bg_layout, "field 'reBgLayout'", RelativeLayout.class);
        target.imgReview = Utils.findRequiredViewAsType(source, R.id.img_review, "field 'imgReview'", ImageView.class);
        // looknumber maps to tv_look_number.
        target.looknumber = Utils.findRequiredViewAsType(source, R.id.tv_look_number, "field 'looknumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertPageTabFMAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder first means a repeated unbind fails at the check instead of
        // nulling the fields twice.
        this.target = null;

        target.ivExpertIcon = null;
        target.tvExpertName = null;
        target.tvWinNumber = null;
        target.tvMediaType = null;
        target.tvExpertTime = null;
        target.tvTetle = null;
        target.llView = null;
        target.imgMediaType = null;
        target.tvMp4Mp3 = null;
        target.ivNew = null;
        target.imgV = null;
        target.rlBack = null;
        target.rlNewRecording = null;
        target.tvMediaPrice = null;
        target.line = null;
        target.reBgLayout = null;
        target.imgReview = null;
        target.looknumber = null;
    }
}
