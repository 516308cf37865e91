/*
 * Looks up the video screen's views under a root view, stores each one in a field of the activity,
 * and routes clicks on two image views to the activity's shared onClick handler. The constructor
 * has to run on the UI thread once the layout exists, because every lookup is required and a
 * missing ID or a wrong view type fails at once. unbind undoes this work: it nulls each field the
 * constructor set and detaches both click listeners. It works only once, and a second call throws.
 */
package com.evvevel.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.selvalio.live.widget.UAspectFrameLayout;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the views. It becomes null after unbind, and that null is
   * how a repeated unbind is detected.
   */
  private VideoActivity target;

  /**
   * Kept here so unbind can remove the send-message click listener after the activity's own field
   * for this view has already been cleared.
   */
  private View viewSendMessage;

  /**
   * Serves the same purpose for the GIF view's click listener.
   */
  private View viewGif;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Binds against the window's decor view, so lookups search the whole window content. The
    // content must already be set on the window, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the ID is absent under source or the
    // view is not of the given class. The quoted text names the field in that error message.
    target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.mPreviewContainer, "field 'mPreviewContainer'", UAspectFrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.llAudioLayout = Utils.findRequiredViewAsType(source, R.id.llAudioLayout, "field 'llAudioLayout'", LinearLayout.class);
    target.playCenterBg = Utils.findRequiredViewAsType(source, R.id.playCenterBg, "field 'playCenterBg'", RotateCircleImageView.class);
    target.dvChatLayout = Utils.findRequiredViewAsType(source, R.id.dv_chat_layout, "field 'dvChatLayout'", ChatRoomFrameLayout.class);
    target.tvBtLike = Utils.findRequiredViewAsType(source, R.id.tv_bt_like, "field 'tvBtLike'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'rlRootView'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", ViewGroup.class);
    target.mCloseRecorderImgBtn = Utils.findRequiredViewAsType(source, R.id.mCloseRecorderImgBtn, "field 'mCloseRecorderImgBtn'", ImageButton.class);
    target.mBackImgBtn = Utils.findRequiredViewAsType(source, R.id.back_img_btn, "field 'mBackImgBtn'", Button.class);
    target.img_bt_shere = Utils.findRequiredViewAsType(source, R.id.img_bt_shere, "field 'img_bt_shere'", ImageButton.class);
    target.mCameraToggleIv = Utils.findRequiredViewAsType(source, R.id.mCameraToggleIv, "field 'mCameraToggleIv'", ImageView.class);
    target.mLampToggleIv = Utils.findRequiredViewAsType(source, R.id.mLampToggleIv, "field 'mLampToggleIv'", ImageView.class);
    target.ivUserFinish = Utils.findRequiredViewAsType(source, R.id.iv_user_finish, "field 'ivUserFinish'", CircleImageView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
    target.txtUsersNum = Utils.findRequiredViewAsType(source, R.id.txtUsersNum, "field 'txtUsersNum'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tv_owner_name = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tv_owner_name'", TextView.class);
    target.rlSendTrolLayout = Utils.findRequiredViewAsType(source, R.id.rlSendTrolLayout, "field 'rlSendTrolLayout'", RelativeLayout.class);
    // The view is found as a plain View first, so one reference serves the typed field, the kept
    // listener holder and the listener registration.
    view = Utils.findRequiredView(source, R.id.iv_send_message, "field 'ivSendMessage' and method 'onClick'");
    target.ivSendMessage = Utils.castView(view, R.id.iv_send_message, "field 'ivSendMessage'", ImageView.class);
    viewSendMessage = view;
    // The debouncing listener drops a repeat click that arrives before it re-arms, so a fast
    // double tap reaches onClick only once. Both clickable views share that handler, which
    // receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'ivGif' and method 'onClick'");
    target.ivGif = Utils.castView(view, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    viewGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvlooksNumber = Utils.findRequiredViewAsType(source, R.id.tvlooksNumber, "field 'tvlooksNumber'", TextView.class);
    target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscopeLayout, "field 'periscopeLayout'", PeriscopeLayout.class);
    target.liCashlayout = Utils.findRequiredViewAsType(source, R.id.li_cashlayout, "field 'liCashlayout'", LinearLayout.class);
    target.tvCashV = Utils.findRequiredViewAsType(source, R.id.tv_cashv, "field 'tvCashV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // This guard makes unbind single-use: the first call clears target, so a second call finds
    // null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the views of a layout it no
    // longer uses.
    target.liRoot = null;
    target.mPreviewContainer = null;
    target.titleLayout = null;
    target.llAudioLayout = null;
    target.playCenterBg = null;
    target.dvChatLayout = null;
    target.tvBtLike = null;
    target.rlRootView = null;
    target.mContainer = null;
    target.mCloseRecorderImgBtn = null;
    target.mBackImgBtn = null;
    target.img_bt_shere = null;
    target.mCameraToggleIv = null;
    target.mLampToggleIv = null;
    target.ivUserFinish = null;
    target.tvOwnerName = null;
    target.txtUsersNum = null;
    target.ivUser = null;
    target.tv_owner_name = null;
    target.rlSendTrolLayout = null;
    target.ivSendMessage = null;
    target.ivGif = null;
    target.tvlooksNumber = null;
    target.periscopeLayout = null;
    target.liCashlayout = null;
    target.tvCashV = null;

    // The listeners are removed because each anonymous listener captures the activity, and a view
    // that outlives the screen would otherwise keep the activity reachable.
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewGif.setOnClickListener(null);
    viewGif = null;
  }
}
