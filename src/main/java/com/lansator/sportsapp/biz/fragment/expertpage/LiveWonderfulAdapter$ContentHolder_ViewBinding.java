/*
 * Fills the eighteen view fields of a media-card holder from its row view and clears them on
 * unbind. The constructor resolves each field by its layout id, checking the view's class for all
 * but one, and stores the holder as target. unbind nulls every field and then target. The generic
 * bound lets the same binder fill a ContentHolder or any subclass of it. The order is fixed:
 * construct once, then unbind at most once.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class LiveWonderfulAdapter$ContentHolder_ViewBinding<T extends LiveWonderfulAdapter.ContentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveWonderfulAdapter$ContentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view is not of the named
    // class, naming the field in the message, so a layout change shows up as soon as a holder is
    // created.
    target.imgReview = Utils.findRequiredViewAsType(source, R.id.img_review, "field 'imgReview'", ImageView.class);
    target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp4_mp3, "field 'tvMp4Mp3'", TextView.class);
    target.looknumber = Utils.findRequiredViewAsType(source, R.id.looknumber, "field 'looknumber'", TextView.class);
    target.imgMediaType = Utils.findRequiredViewAsType(source, R.id.img_media_type, "field 'imgMediaType'", ImageView.class);
    target.tvMediaType = Utils.findRequiredViewAsType(source, R.id.tv_media_type, "field 'tvMediaType'", TextView.class);
    target.tvWinNumber = Utils.findRequiredViewAsType(source, R.id.tv_win_number, "field 'tvWinNumber'", TextView.class);
    target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.tvExpertTime = Utils.findRequiredViewAsType(source, R.id.tv_expert_time, "field 'tvExpertTime'", TextView.class);
    target.reBgLayout = Utils.findRequiredViewAsType(source, R.id.re_bg_layout, "field 'reBgLayout'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    target.tvTetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tvTetle'", TextView.class);
    // line is a plain View field, so no class check is needed and findRequiredView is used.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvMediaPrice = Utils.findRequiredViewAsType(source, R.id.tv_media_price, "field 'tvMediaPrice'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", GifImageView.class);
    target.rlNewRecording = Utils.findRequiredViewAsType(source, R.id.rl_new_recording, "field 'rlNewRecording'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.imgReview = null;
    target.tvMp4Mp3 = null;
    target.looknumber = null;
    target.imgMediaType = null;
    target.tvMediaType = null;
    target.tvWinNumber = null;
    target.ivExpertIcon = null;
    target.tvExpertName = null;
    target.imgV = null;
    target.tvExpertTime = null;
    target.reBgLayout = null;
    target.rlBack = null;
    target.tvTetle = null;
    target.line = null;
    target.tvMediaPrice = null;
    target.ivNew = null;
    target.rlNewRecording = null;
    target.llView = null;

    this.target = null;
  }
}
