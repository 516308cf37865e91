/*
 * Binds a MessageChatFragment to views in its inflated layout through ButterKnife. The constructor
 * looks up each required view by id, stores typed references in the fragment's fields and, for
 * clickable views, installs debouncing listeners that all forward to the fragment's single
 * onViewClicked. Each clickable view is also kept in a field here, so unbind can detach its
 * listener. unbind must be called only once: it clears the fragment's fields and the listeners,
 * and a second call throws.
 */
package com.lansator.bst.biz.message.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;

public class MessageChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses a null value here to detect that the bindings were already
   * cleared.
   */
  private MessageChatFragment target;

  /**
   * Each of these clickable-view fields exists only so unbind can remove the listener installed on
   * that view.
   */
  private View inputEdtView;

  private View questionView;

  private View tellView;

  private View audioRecordView;

  private View onlineTipsView;

  private View actView;

  private View selectTjView;

  private View sendView;

  private View faceView;

  private View addView;

  private View selectImgView;

  private View expertCloseView;

  private View groupCloseView;

  @UiThread
  public MessageChatFragment_ViewBinding(final MessageChatFragment target, View source) {
    this.target = target;

    // A view that is missing, or that has a different type, makes ButterKnife throw
    // IllegalStateException. The quoted description names the field in that message.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mIWantLl = Utils.findRequiredViewAsType(source, R.id.i_want_ll, "field 'mIWantLl'", LinearLayout.class);
    target.mKeyRv = Utils.findRequiredViewAsType(source, R.id.key_rv, "field 'mKeyRv'", RecyclerView.class);
    // A reused temporary that holds each clickable view between its lookup, cast and listener
    // setup.
    View view;
    view = Utils.findRequiredView(source, R.id.input_edt, "field 'mInputEdt' and method 'onViewClicked'");
    target.mInputEdt = Utils.castView(view, R.id.input_edt, "field 'mInputEdt'", EditText.class);
    inputEdtView = view;
    // DebouncingOnClickListener uses a flag shared by all its instances to drop clicks until a
    // posted runnable re-enables it, so a fast double tap, even across two buttons, reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method, which must tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.mFaceLl = Utils.findRequiredViewAsType(source, R.id.face_ll, "field 'mFaceLl'", LinearLayout.class);
    target.mAddLl = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'mAddLl'", LinearLayout.class);
    target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'mContentFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.question_ll, "field 'mQuestLl' and method 'onViewClicked'");
    target.mQuestLl = Utils.castView(view, R.id.question_ll, "field 'mQuestLl'", LinearLayout.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tell_ll, "field 'mTellLl' and method 'onViewClicked'");
    target.mTellLl = Utils.castView(view, R.id.tell_ll, "field 'mTellLl'", LinearLayout.class);
    tellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_record_iv, "field 'mAudioRecordIv' and method 'onViewClicked'");
    target.mAudioRecordIv = Utils.castView(view, R.id.audio_record_iv, "field 'mAudioRecordIv'", ImageView.class);
    audioRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAudioRecordBtn = Utils.findRequiredViewAsType(source, R.id.audio_record_btn, "field 'mAudioRecordBtn'", AudioRecordButton.class);
    target.mOnlineExpertRv = Utils.findRequiredViewAsType(source, R.id.online_expert_rv, "field 'mOnlineExpertRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.online_tips_tv, "field 'mOnlineTipsTv' and method 'onViewClicked'");
    target.mOnlineTipsTv = Utils.castView(view, R.id.online_tips_tv, "field 'mOnlineTipsTv'", TextView.class);
    onlineTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOnlineExpertFl = Utils.findRequiredViewAsType(source, R.id.online_expert_fl, "field 'mOnlineExpertFl'", FrameLayout.class);
    target.mGroupDetailLl = Utils.findRequiredViewAsType(source, R.id.group_detail_ll, "field 'mGroupDetailLl'", LinearLayout.class);
    target.mGroupTitleTv = Utils.findRequiredViewAsType(source, R.id.group_title_tv, "field 'mGroupTitleTv'", TextView.class);
    target.mGroupDescTv = Utils.findRequiredViewAsType(source, R.id.group_desc_tv, "field 'mGroupDescTv'", TextView.class);
    target.mGroupContentTv = Utils.findRequiredViewAsType(source, R.id.group_content_tv, "field 'mGroupContentTv'", TextView.class);
    target.mGroupIconIv = Utils.findRequiredViewAsType(source, R.id.group_icon_iv, "field 'mGroupIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_ll, "field 'mActLl' and method 'onViewClicked'");
    target.mActLl = Utils.castView(view, R.id.act_ll, "field 'mActLl'", LinearLayout.class);
    actView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the resource id differ here; the binding follows the id as written.
    target.mActIconIv = Utils.findRequiredViewAsType(source, R.id.act_ic_ic, "field 'mActIconIv'", ImageView.class);
    target.mActDescTv = Utils.findRequiredViewAsType(source, R.id.act_desc_tv, "field 'mActDescTv'", TextView.class);
    target.mSelectTjTv = Utils.findRequiredViewAsType(source, R.id.select_tj_tv, "field 'mSelectTjTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_tj_ll, "field 'mSelectTjLl' and method 'onViewClicked'");
    target.mSelectTjLl = Utils.castView(view, R.id.select_tj_ll, "field 'mSelectTjLl'", LinearLayout.class);
    selectTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound for clicks only and gets no fragment field, yet it is still stored so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.face_iv, "method 'onViewClicked'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_img_ll, "method 'onViewClicked'");
    selectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_close_iv, "method 'onViewClicked'");
    expertCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_close_tv, "method 'onViewClicked'");
    groupCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatFragment target = this.target;
    // The target is copied into a local before the field is nulled, so the rest of unbind can
    // still reach the fragment after the guard is set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops the fragment from holding views after its view
    // hierarchy is gone.
    target.mListRv = null;
    target.mIWantLl = null;
    target.mKeyRv = null;
    target.mInputEdt = null;
    target.mFaceLl = null;
    target.mAddLl = null;
    target.mContentFl = null;
    target.mQuestLl = null;
    target.mTellLl = null;
    target.mAudioRecordIv = null;
    target.mAudioRecordBtn = null;
    target.mOnlineExpertRv = null;
    target.mOnlineTipsTv = null;
    target.mOnlineExpertFl = null;
    target.mGroupDetailLl = null;
    target.mGroupTitleTv = null;
    target.mGroupDescTv = null;
    target.mGroupContentTv = null;
    target.mGroupIconIv = null;
    target.mActLl = null;
    target.mActIconIv = null;
    target.mActDescTv = null;
    target.mSelectTjTv = null;
    target.mSelectTjLl = null;

    // Listeners are removed because each anonymous listener holds the fragment, and a view that
    // outlives the binding would otherwise keep the fragment reachable.
    inputEdtView.setOnClickListener(null);
    inputEdtView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    tellView.setOnClickListener(null);
    tellView = null;
    audioRecordView.setOnClickListener(null);
    audioRecordView = null;
    onlineTipsView.setOnClickListener(null);
    onlineTipsView = null;
    actView.setOnClickListener(null);
    actView = null;
    selectTjView.setOnClickListener(null);
    selectTjView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    addView.setOnClickListener(null);
    addView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    selectImgView.setOnClickListener(null);
    selectImgView = null;
    expertCloseView.setOnClickListener(null);
    expertCloseView = null;
    groupCloseView.setOnClickListener(null);
    groupCloseView = null;
  }
}
