/*
 * ButterKnife binder that ButterKnife.bind uses for BstpageFMHome: the constructor looks up the
 * fragment's six annotated views in the inflated root and assigns them, and unbind clears them.
 * Each lookup fails with an IllegalStateException naming the field if its id is missing or the
 * view has the wrong type.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.widget.FullGridView;

public class BstpageFMHome_ViewBinding<T extends BstpageFMHome> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  @UiThread
  public BstpageFMHome_ViewBinding(T target, View source) {
    this.target = target;

    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.mPlayView, "field 'mPlayView'", AbSlidingPlayView.class);
    target.tabGridView = Utils.findRequiredViewAsType(source, R.id.tab_gridView, "field 'tabGridView'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", FullGridView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.m_ptr_frame, "field 'mPtrFrame'", MyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayView = null;
    target.tabGridView = null;
    target.gridView = null;
    target.tablayout = null;
    target.viewpage = null;
    target.mPtrFrame = null;
  }
}
