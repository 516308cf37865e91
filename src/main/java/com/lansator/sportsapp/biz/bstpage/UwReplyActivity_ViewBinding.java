/*
 * Binds the reply screen's views to UwReplyActivity's fields and sends clicks on five views to its
 * onClick, which switches on the view id. Each required view is looked up under the source view,
 * and a missing one fails at bind time. The clickable views are kept in fields so that unbind can
 * detach their listeners after clearing the activity's view fields. unbind runs only once; a
 * second call throws.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CollapsedTextView;

public class UwReplyActivity_ViewBinding implements Unbinder {
  private UwReplyActivity target;

  /**
   * The five click-target views, kept only so that unbind can remove their listeners.
   */
  private View recordVoiceView;

  private View leftImgView;

  private View closeVoiceView;

  private View closeVideoView;

  private View videoPlayView;

  @UiThread
  public UwReplyActivity_ViewBinding(UwReplyActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UwReplyActivity_ViewBinding(final UwReplyActivity target, View source) {
    this.target = target;

    View view;
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.match_team_tv, "field 'matchTeamTv'", TextView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.expandable_content_tv, "field 'matchContentTv'", CollapsedTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.commentNoteEt = Utils.findRequiredViewAsType(source, R.id.comment_note_et, "field 'commentNoteEt'", EditText.class);
    target.voiceLl = Utils.findRequiredViewAsType(source, R.id.voice_ll, "field 'voiceLl'", LinearLayout.class);
    target.voiceTimeTv = Utils.findRequiredViewAsType(source, R.id.voice_time_tv, "field 'voiceTimeTv'", TextView.class);
    // record_voice_tv is both a field and a click target, so it is found once, cast to TextView
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.record_voice_tv, "field 'recordVoiceTv' and method 'onClick'");
    target.recordVoiceTv = Utils.castView(view, R.id.record_voice_tv, "field 'recordVoiceTv'", TextView.class);
    recordVoiceView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.videoFl = Utils.findRequiredViewAsType(source, R.id.video_fl, "field 'videoFl'", FrameLayout.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    target.videoTimeTv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'videoTimeTv'", TextView.class);
    // The back image, both close buttons and the play button share the same onClick; the activity
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.LeftImg_Abstract, "method 'onClick'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_voice_tv, "method 'onClick'");
    closeVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_video_tv, "method 'onClick'");
    closeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_btn, "method 'onClick'");
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UwReplyActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; activity code that runs after unbind sees
    // null views.
    target.logoIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.typeTv = null;
    target.matchNameTv = null;
    target.matchTeamTv = null;
    target.matchTimeTv = null;
    target.matchContentTv = null;
    target.recyclerView = null;
    target.commentTv = null;
    target.commentNoteEt = null;
    target.voiceLl = null;
    target.voiceTimeTv = null;
    target.recordVoiceTv = null;
    target.rootRl = null;
    target.coverIv = null;
    target.videoFl = null;
    target.videoLl = null;
    target.videoTimeTv = null;

    // Each listener is removed before its reference is dropped so the views no longer call back
    // into the activity.
    recordVoiceView.setOnClickListener(null);
    recordVoiceView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    closeVoiceView.setOnClickListener(null);
    closeVoiceView = null;
    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
  }
}
