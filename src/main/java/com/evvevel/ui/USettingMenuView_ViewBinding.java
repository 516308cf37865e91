/*
 * Looks up four views from a source view by id and assigns them to fields of a USettingMenuView:
 * two ListViews and two TextViews. unbind later clears those fields again, and it can succeed only
 * once per binding.
 */
package com.evvevel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class USettingMenuView_ViewBinding implements Unbinder {
  private USettingMenuView target;

  @UiThread
  public USettingMenuView_ViewBinding(USettingMenuView target) {
    // Uses the view itself as the lookup root, so every id must be found within the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public USettingMenuView_ViewBinding(USettingMenuView target, View source) {
    this.target = target;

    target.mSettingItemLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mSettingItemLv'", ListView.class);
    target.mSettingContentItemLv = Utils.findRequiredViewAsType(source, R.id.listview_content, "field 'mSettingContentItemLv'", ListView.class);
    target.mMenuContentTitleTxtv = Utils.findRequiredViewAsType(source, R.id.menu_description_txtv, "field 'mMenuContentTitleTxtv'", TextView.class);
    target.mMainMenuTitleTxtv = Utils.findRequiredViewAsType(source, R.id.menu_txtv, "field 'mMainMenuTitleTxtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    USettingMenuView target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingItemLv = null;
    target.mSettingContentItemLv = null;
    target.mMenuContentTitleTxtv = null;
    target.mMainMenuTitleTxtv = null;
  }
}
