/*
 * Connects SelectTeamDialog to its inflated layout. The constructor looks up the four team views
 * by id into the dialog's fields and routes taps on both side layouts to its onClick; unbind
 * undoes all of this. Each instance serves one binding: after unbind, a second call throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectTeamDialog_ViewBinding implements Unbinder {
  private SelectTeamDialog target;

  /**
   * The layout views are kept so that unbind can remove their click listeners.
   */
  private View leftLayoutView;

  private View rightLayoutView;

  @UiThread
  public SelectTeamDialog_ViewBinding(final SelectTeamDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mLeftLogoIv = Utils.findRequiredViewAsType(source, R.id.dk_select_team_left_logo_iv, "field 'mLeftLogoIv'", ImageView.class);
    target.mRightLogoTv = Utils.findRequiredViewAsType(source, R.id.dk_select_team_right_logo_iv, "field 'mRightLogoTv'", ImageView.class);
    target.mLeftNameTv = Utils.findRequiredViewAsType(source, R.id.dk_select_team_left_name_tv, "field 'mLeftNameTv'", TextView.class);
    target.mRightNameTv = Utils.findRequiredViewAsType(source, R.id.dk_select_team_right_name_tv, "field 'mRightNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dk_select_team_left_layout, "method 'onClick'");
    leftLayoutView = view;
    // The debouncing listener drops rapid repeat taps before calling the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_select_team_right_layout, "method 'onClick'");
    rightLayoutView = view;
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
    SelectTeamDialog target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftLogoIv = null;
    target.mRightLogoTv = null;
    target.mLeftNameTv = null;
    target.mRightNameTv = null;

    // Removing the listeners drops the anonymous listeners' reference to the dialog.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
