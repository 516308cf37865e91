/*
 * Wires NewAttentionSettingsFragment to its inflated layout for ButterKnife. The constructor finds
 * each required view by id, casts it into the fragment's matching field, and gives twelve views a
 * debouncing click listener that forwards to the fragment's onClick. The five switches serve as
 * both fields and click targets, and every view given a listener is also kept in a field of this
 * class. unbind reverses all of this in one pass and may run only once, because it clears target
 * first and throws when called again.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

/**
 * Holds the fragment until unbind, and keeps each clickable view so that unbind can remove its
 * listener.
 */
public class NewAttentionSettingsFragment_ViewBinding implements Unbinder {
  private NewAttentionSettingsFragment target;

  private View voiceSwitchView;

  private View goalSwitchView;

  private View macthSwitchView;

  private View pushSwitchView;

  private View noDisturbSwitchView;

  private View userFeedbackView;

  private View dataCleanView;

  private View shareView;

  private View setUserinfoView;

  private View setSmsView;

  private View setLanguageView;

  private View aboutView;

  /**
   * Runs on the UI thread after the layout is inflated. findRequiredView throws if an id is absent
   * from source, and castView throws if the view has another type; the description string names
   * the field in the message.
   */
  @UiThread
  public NewAttentionSettingsFragment_ViewBinding(final NewAttentionSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mUserDataClean = Utils.findRequiredViewAsType(source, R.id.user_data_clean_tv, "field 'mUserDataClean'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'userName'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircularImageView.class);
    // Switch lookups use findRequiredView and then castView, because the same view both fills a
    // field and gets a listener.
    view = Utils.findRequiredView(source, R.id.voice_switch, "field 'mVoiceSwitch' and method 'onClick'");
    target.mVoiceSwitch = Utils.castView(view, R.id.voice_switch, "field 'mVoiceSwitch'", SwitchView.class);
    voiceSwitchView = view;
    // DebouncingOnClickListener drops a click that follows another within the same main-thread
    // cycle, then hands the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goal_switch_view, "field 'mGoalSwitch' and method 'onClick'");
    target.mGoalSwitch = Utils.castView(view, R.id.goal_switch_view, "field 'mGoalSwitch'", SwitchView.class);
    goalSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.macth_switch_view, "field 'mMacthSwitch' and method 'onClick'");
    target.mMacthSwitch = Utils.castView(view, R.id.macth_switch_view, "field 'mMacthSwitch'", SwitchView.class);
    macthSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_switch_view, "field 'mPushSwitch' and method 'onClick'");
    target.mPushSwitch = Utils.castView(view, R.id.push_switch_view, "field 'mPushSwitch'", SwitchView.class);
    pushSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_disturb_switch_view, "field 'mDisturbSwitch' and method 'onClick'");
    target.mDisturbSwitch = Utils.castView(view, R.id.no_disturb_switch_view, "field 'mDisturbSwitch'", SwitchView.class);
    noDisturbSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views used only as fields, such as the status view and the scroll view, get no listener.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.user_set_status, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.receiveCount = Utils.findRequiredViewAsType(source, R.id.receiveCount, "field 'receiveCount'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.mLanguageTv = Utils.findRequiredViewAsType(source, R.id.language_tv, "field 'mLanguageTv'", TextView.class);
    // Rows used only as click targets are looked up without a cast and are not assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.user_feedback_rl, "method 'onClick'");
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_clean_rl, "method 'onClick'");
    dataCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_userinfo, "method 'onClick'");
    setUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_sms, "method 'onClick'");
    setSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_language, "method 'onClick'");
    setLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'onClick'");
    aboutView = view;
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
    NewAttentionSettingsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it no longer references the destroyed layout;
    // fragment code that reads them after this gets null.
    target.mUserDataClean = null;
    target.userName = null;
    target.userHead = null;
    target.mVoiceSwitch = null;
    target.mGoalSwitch = null;
    target.mMacthSwitch = null;
    target.mPushSwitch = null;
    target.mDisturbSwitch = null;
    target.mMultipleStatusView = null;
    target.mScrollview = null;
    target.receiveCount = null;
    target.versionTv = null;
    target.mLanguageTv = null;

    // Each stored view loses its listener so that it no longer calls back into the fragment.
    voiceSwitchView.setOnClickListener(null);
    voiceSwitchView = null;
    goalSwitchView.setOnClickListener(null);
    goalSwitchView = null;
    macthSwitchView.setOnClickListener(null);
    macthSwitchView = null;
    pushSwitchView.setOnClickListener(null);
    pushSwitchView = null;
    noDisturbSwitchView.setOnClickListener(null);
    noDisturbSwitchView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    dataCleanView.setOnClickListener(null);
    dataCleanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    setUserinfoView.setOnClickListener(null);
    setUserinfoView = null;
    setSmsView.setOnClickListener(null);
    setSmsView = null;
    setLanguageView.setOnClickListener(null);
    setLanguageView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
