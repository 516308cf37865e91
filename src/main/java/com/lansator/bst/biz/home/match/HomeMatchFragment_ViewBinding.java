/*
 * Connects HomeMatchFragment to its inflated layout. The constructor looks up the tab layout, the
 * pager and three buttons in the source view and routes every button click to onViewClicked, and
 * unbind reverses all of that. The button views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeMatchFragment_ViewBinding implements Unbinder {
  private HomeMatchFragment target;

  private View viewFilterBtn;

  private View viewSettingBtn;

  private View viewSwitchOldTv;

  @UiThread
  public HomeMatchFragment_ViewBinding(final HomeMatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time, not on first use.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'mContentPager'", ViewPager.class);
    // All three buttons go to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'onViewClicked'");
    viewFilterBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn, "method 'onViewClicked'");
    viewSettingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_old_tv, "method 'onViewClicked'");
    viewSwitchOldTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMatchFragment target = this.target;
    // Because target is cleared right after this check, unbind works once and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContentPager = null;

    // Listeners are removed before the fields are nulled, so the views no longer call back into
    // the fragment.
    viewFilterBtn.setOnClickListener(null);
    viewFilterBtn = null;
    viewSettingBtn.setOnClickListener(null);
    viewSettingBtn = null;
    viewSwitchOldTv.setOnClickListener(null);
    viewSwitchOldTv = null;
  }
}
