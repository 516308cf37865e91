/*
 * Binds a HotNewsDetailContentID.ContentHolder to its views using ButterKnife. The constructor
 * finds eight required views by id inside source, stores each in a holder field, and routes clicks
 * on video_play_btn to the holder's onClick. unbind nulls those fields and detaches the click
 * listener, and may run only once.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;

public class HotNewsDetailContentID$ContentHolder_ViewBinding implements Unbinder {
  private HotNewsDetailContentID.ContentHolder target;

  /**
   * Kept so unbind can detach the listener after the holder's field has been cleared.
   */
  private View videoPlayButtonView;

  @UiThread
  public HotNewsDetailContentID$ContentHolder_ViewBinding(
      final HotNewsDetailContentID.ContentHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view is not of the given
    // class.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mSourceTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayVideoView.class);
    target.mVideoAvatarIv = Utils.findRequiredViewAsType(source, R.id.video_avatar_iv, "field 'mVideoAvatarIv'", ImageView.class);
    // The play button is fetched once as a View, cast for the field, and the same view receives
    // the debounced click listener.
    view = Utils.findRequiredView(source, R.id.video_play_btn, "field 'mVideoPlayBtn' and method 'onClick'");
    target.mVideoPlayBtn = Utils.castView(view, R.id.video_play_btn, "field 'mVideoPlayBtn'", ImageView.class);
    videoPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoContainerLayout = Utils.findRequiredViewAsType(source, R.id.video_container_layout, "field 'mVideoContainerLayout'", FrameLayout.class);
    target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsDetailContentID.ContentHolder target = this.target;
    // A second unbind on the same binding fails here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSourceTv = null;
    target.mContentTv = null;
    target.mVideoView = null;
    target.mVideoAvatarIv = null;
    target.mVideoPlayBtn = null;
    target.mVideoContainerLayout = null;
    target.mAudioPlayBtn = null;

    videoPlayButtonView.setOnClickListener(null);
    videoPlayButtonView = null;
  }
}
