/*
 * Finds the bottom control bar's child views by ID, stores them in the bar's own fields, and
 * clears those fields again on unbind. No listeners are attached here, so unbind only nulls
 * fields, and like the other bindings it throws if called a second time.
 */
package com.evvevel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UBottomView_ViewBinding implements Unbinder {
  /**
   * This is the view whose fields are filled in. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private UBottomView target;

  @UiThread
  public UBottomView_ViewBinding(UBottomView target) {
    // The view is its own lookup source, so its children must already be inflated into it before
    // this constructor runs, or the required lookups throw.
    this(target, target);
  }

  @UiThread
  public UBottomView_ViewBinding(UBottomView target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID, or a view of a different class, throws
    // IllegalStateException naming the field given in the quoted text.
    target.mPlayPauseButton = Utils.findRequiredViewAsType(source, R.id.img_bt_pause_play, "field 'mPlayPauseButton'", ImageButton.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mFastSeekBar = Utils.findRequiredViewAsType(source, R.id.fast_seekbar, "field 'mFastSeekBar'", SeekBar.class);
    target.mCurrentPositionTxtv = Utils.findRequiredViewAsType(source, R.id.txtv_current_position, "field 'mCurrentPositionTxtv'", TextView.class);
    target.mDurationTxtv = Utils.findRequiredViewAsType(source, R.id.txtv_duration, "field 'mDurationTxtv'", TextView.class);
    target.mSeekingIndexTxtv = Utils.findRequiredViewAsType(source, R.id.fast_seek_index_txtv, "field 'mSeekingIndexTxtv'", TextView.class);
    target.mSeekIndexView = Utils.findRequiredViewAsType(source, R.id.fast_seek_index_rl, "field 'mSeekIndexView'", ViewGroup.class);
    target.mBrightnessImgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn_brightness, "field 'mBrightnessImgBtn'", ImageButton.class);
    target.mVolumeImgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn_volume, "field 'mVolumeImgBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UBottomView target = this.target;
    // This guard makes unbind single-use: the first call sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayPauseButton = null;
    target.mSeekBar = null;
    target.mFastSeekBar = null;
    target.mCurrentPositionTxtv = null;
    target.mDurationTxtv = null;
    target.mSeekingIndexTxtv = null;
    target.mSeekIndexView = null;
    target.mBrightnessImgBtn = null;
    target.mVolumeImgBtn = null;
  }
}
