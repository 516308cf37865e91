/*
 * Connects ExpertReplyActivity's annotated fields to views in its layout and sends clicks on five
 * of those views to its onClick, then undoes both in unbind. The one-argument constructor uses the
 * activity's decor view as the search root. Each lookup throws at bind time if the view is missing
 * or has another type, so layout ids and field types must stay in step with the activity. Views
 * that only carry a click handler are kept in private fields so unbind can remove their listeners.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;

public class ExpertReplyActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private ExpertReplyActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View mediaRlView;

  private View videoTvView;

  private View replyTvView;

  private View backIvView;

  private View closeVoiceTvView;

  @UiThread
  public ExpertReplyActivity_ViewBinding(ExpertReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertReplyActivity_ViewBinding(final ExpertReplyActivity target, View source) {
    this.target = target;

    View view;
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircularImageView.class);
    target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", CircularImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", TextView.class);
    target.mediaLl = Utils.findRequiredViewAsType(source, R.id.media_ll, "field 'mediaLl'", LinearLayout.class);
    // The description string goes into the error message if the view is missing. mediaRl needs
    // both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.media_rl, "field 'mediaRl' and method 'onClick'");
    target.mediaRl = Utils.castView(view, R.id.media_rl, "field 'mediaRl'", RelativeLayout.class);
    mediaRlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread reaches its next
    // posted task, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.mediaIconIv = Utils.findRequiredViewAsType(source, R.id.media_icon_iv, "field 'mediaIconIv'", ImageView.class);
    target.mediaActionTv = Utils.findRequiredViewAsType(source, R.id.media_action_tv, "field 'mediaActionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_tv, "field 'videoTv' and method 'onClick'");
    target.videoTv = Utils.castView(view, R.id.video_tv, "field 'videoTv'", TextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // audioTv gets no click handler here; the activity's onCreate sets its recording listener.
    target.audioTv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'audioTv'", AudioRecordButton.class);
    target.videoAudioLl = Utils.findRequiredViewAsType(source, R.id.video_audio_ll, "field 'videoAudioLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reply_tv, "field 'replyTv' and method 'onClick'");
    target.replyTv = Utils.castView(view, R.id.reply_tv, "field 'replyTv'", TextView.class);
    replyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_iv and close_voice_tv have no fields in the activity; only their click handlers are
    // bound.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_voice_tv, "method 'onClick'");
    closeVoiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertReplyActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.headerIv = null;
    target.expertHeaderIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.matchContentTv = null;
    target.mediaLl = null;
    target.mediaRl = null;
    target.secondTv = null;
    target.mediaIconIv = null;
    target.mediaActionTv = null;
    target.videoTv = null;
    target.audioTv = null;
    target.videoAudioLl = null;
    target.replyTv = null;

    // Removing the listeners stops the views from holding handlers that reference the activity.
    mediaRlView.setOnClickListener(null);
    mediaRlView = null;
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    replyTvView.setOnClickListener(null);
    replyTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    closeVoiceTvView.setOnClickListener(null);
    closeVoiceTvView = null;
  }
}
