/*
 * Connects HomeMenuFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment. For the nine clickable views it also
 * installs a listener that forwards to the fragment's onClick. Those nine views are kept in this
 * object's own fields so unbind can later remove their listeners. unbind clears every fragment
 * field and listener and works only once; a second call throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.homemenupage;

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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class HomeMenuFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which also marks the bindings as already cleared.
   */
  private HomeMenuFragment target;

  /**
   * This and the other View fields below are held only so unbind can detach the click listener
   * from each clickable view.
   */
  private View userHeadIvView;

  private View rechargeRlView;

  private View financialCenterRlView;

  private View redPkgRlView;

  private View consumeListRlView;

  private View messageNoteRlView;

  private View leaveMsgRlView;

  private View expertPublicRlView;

  private View homeGoMarketRlView;

  /**
   * Must run on the UI thread, as annotated. source is the root view that must contain every id
   * looked up here.
   */
  @UiThread
  public HomeMenuFragment_ViewBinding(final HomeMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.user_head_iv, "field 'userHeadIv' and method 'onClick'");
    // castView checks the type, so a layout view that is not a CircleImageView fails here rather
    // than at its first use.
    target.userHeadIv = Utils.castView(view, R.id.user_head_iv, "field 'userHeadIv'", CircleImageView.class);
    userHeadIvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick hands
    // the view to the fragment's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and need no reference of their
    // own here.
    target.loginTxtTv = Utils.findRequiredViewAsType(source, R.id.login_txt_tv, "field 'loginTxtTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.remainingTv = Utils.findRequiredViewAsType(source, R.id.remaining_tv, "field 'remainingTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.loginAfterLl = Utils.findRequiredViewAsType(source, R.id.login_after_ll, "field 'loginAfterLl'", LinearLayout.class);
    target.msgIconIv = Utils.findRequiredViewAsType(source, R.id.home_msg_icon_iv, "field 'msgIconIv'", GifImageView.class);
    target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_number_tv, "field 'msgNumberTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // The shared view variable is reassigned for each clickable view, so each one is saved to its
    // own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.recharge_rl, "field 'rechargeRl' and method 'onClick'");
    target.rechargeRl = Utils.castView(view, R.id.recharge_rl, "field 'rechargeRl'", RelativeLayout.class);
    rechargeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_center_rl, "field 'financialCenterRl' and method 'onClick'");
    target.financialCenterRl = Utils.castView(view, R.id.financial_center_rl, "field 'financialCenterRl'", RelativeLayout.class);
    financialCenterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_pkg_rl, "field 'redPkgRl' and method 'onClick'");
    target.redPkgRl = Utils.castView(view, R.id.red_pkg_rl, "field 'redPkgRl'", RelativeLayout.class);
    redPkgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consume_list_rl, "field 'consumeListRl' and method 'onClick'");
    target.consumeListRl = Utils.castView(view, R.id.consume_list_rl, "field 'consumeListRl'", RelativeLayout.class);
    consumeListRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_note_rl, "field 'messageNoteRl' and method 'onClick'");
    target.messageNoteRl = Utils.castView(view, R.id.message_note_rl, "field 'messageNoteRl'", RelativeLayout.class);
    messageNoteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_msg_rl, "field 'leaveMsgRl' and method 'onClick'");
    target.leaveMsgRl = Utils.castView(view, R.id.leave_msg_rl, "field 'leaveMsgRl'", RelativeLayout.class);
    leaveMsgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_public_rl, "field 'expertPublicRl' and method 'onClick'");
    target.expertPublicRl = Utils.castView(view, R.id.expert_public_rl, "field 'expertPublicRl'", RelativeLayout.class);
    expertPublicRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_go_market_rl, "field 'homeGoMarketRl' and method 'onClick'");
    target.homeGoMarketRl = Utils.castView(view, R.id.home_go_market_rl, "field 'homeGoMarketRl'", RelativeLayout.class);
    homeGoMarketRlView = view;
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
    HomeMenuFragment target = this.target;
    // Guards against a second unbind. target is cleared before anything else, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references into the view tree.
    target.userHeadIv = null;
    target.loginTxtTv = null;
    target.idTv = null;
    target.gradeIv = null;
    target.usernameTv = null;
    target.remainingTv = null;
    target.accountTv = null;
    target.loginAfterLl = null;
    target.msgIconIv = null;
    target.msgNumberTv = null;
    target.phoneTv = null;
    target.siteTv = null;
    target.versionTv = null;
    target.rechargeRl = null;
    target.financialCenterRl = null;
    target.redPkgRl = null;
    target.consumeListRl = null;
    target.messageNoteRl = null;
    target.leaveMsgRl = null;
    target.expertPublicRl = null;
    target.homeGoMarketRl = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // referencing the fragment.
    userHeadIvView.setOnClickListener(null);
    userHeadIvView = null;
    rechargeRlView.setOnClickListener(null);
    rechargeRlView = null;
    financialCenterRlView.setOnClickListener(null);
    financialCenterRlView = null;
    redPkgRlView.setOnClickListener(null);
    redPkgRlView = null;
    consumeListRlView.setOnClickListener(null);
    consumeListRlView = null;
    messageNoteRlView.setOnClickListener(null);
    messageNoteRlView = null;
    leaveMsgRlView.setOnClickListener(null);
    leaveMsgRlView = null;
    expertPublicRlView.setOnClickListener(null);
    expertPublicRlView = null;
    homeGoMarketRlView.setOnClickListener(null);
    homeGoMarketRlView = null;
  }
}
