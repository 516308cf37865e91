/*
 * Fills the eighteen view fields of an ExpertLiveTypeAdapter.ViewHolder from the source row view
 * by id, and unbind later clears the same eighteen fields and the stored holder. Each lookup is
 * required, so the row layout must contain every id listed. A missing id, or a view of another
 * class, stops the constructor with an exception naming the field. The constructor and unbind must
 * stay in step: a field added to one needs a matching line in the other.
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

public class ExpertLiveTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as already released.
     */
    private ExpertLiveTypeAdapter.ViewHolder target;

    @UiThread
    public ExpertLiveTypeAdapter$ViewHolder_ViewBinding(ExpertLiveTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvMediaPrice = Utils.findRequiredViewAsType(source, R.id.tv_mediaPrice, "field 'tvMediaPrice'", TextView.class);
        target.looknumber = Utils.findRequiredViewAsType(source, R.id.looknumber, "field 'looknumber'", TextView.class);
        // Typed lookups may name a custom view class such as CircleImageView or GifImageView, so
        // the layout element must be that class or a subclass.
        target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expertIcon, "field 'ivExpertIcon'", CircleImageView.class);
        target.tvExpertTime = Utils.findRequiredViewAsType(source, R.id.tv_expertTime, "field 'tvExpertTime'", TextView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expertName, "field 'tvExpertName'", TextView.class);
        // Field and id names differ in several places: tvTetle takes tv_title, rlNewRecording
        // takes rl_new and tvMp4Mp3 takes tv_mp4or_mp3. Renaming an id therefore means editing
        // these lines, not the field names.
        target.tvTetle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTetle'", TextView.class);
        target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
        target.imgMediaType = Utils.findRequiredViewAsType(source, R.id.img_media_type, "field 'imgMediaType'", ImageView.class);
        target.imgReview = Utils.findRequiredViewAsType(source, R.id.img_review, "field 'imgReview'", ImageView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.rlNewRecording = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rlNewRecording'", RelativeLayout.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", GifImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
        target.tvMediaType = Utils.findRequiredViewAsType(source, R.id.tv_mediaType, "field 'tvMediaType'", TextView.class);
        target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp4or_mp3, "field 'tvMp4Mp3'", TextView.class);
        // line uses the untyped lookup, so any View class in the layout is accepted.
        target.line = Utils.findRequiredView(source, R.id.iv_line, "field 'line'");
        target.tvWinNumber = Utils.findRequiredViewAsType(source, R.id.tv_winNumber, "field 'tvWinNumber'", TextView.class);
        target.reBgLayout = Utils.findRequiredViewAsType(source, R.id.re_bg_layout, "field 'reBgLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertLiveTypeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder first makes any later unbind hit the check above.
        this.target = null;

        target.tvMediaPrice = null;
        target.looknumber = null;
        target.ivExpertIcon = null;
        target.tvExpertTime = null;
        target.tvExpertName = null;
        target.tvTetle = null;
        target.imgV = null;
        target.imgMediaType = null;
        target.imgReview = null;
        target.llView = null;
        target.rlNewRecording = null;
        target.ivNew = null;
        target.rlBack = null;
        target.tvMediaType = null;
        target.tvMp4Mp3 = null;
        target.line = null;
        target.tvWinNumber = null;
        target.reBgLayout = null;
    }
}
