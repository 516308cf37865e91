/*
 * Binds CompanyListFragment's three odds title views, company list and content layout to their ids
 * in the inflated view, and nulls them again on unbind. Utils.findRequiredViewAsType throws when
 * an id is missing or has a different view type, naming the field from the string passed in.
 */
package com.lansator.sportsapp.biz.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  @UiThread
  public CompanyListFragment_ViewBinding(CompanyListFragment target, View source) {
    this.target = target;

    target.mOdds1Tv = Utils.findRequiredViewAsType(source, R.id.company_list_odds1_tv, "field 'mOdds1Tv'", TextView.class);
    target.mOdds2Tv = Utils.findRequiredViewAsType(source, R.id.company_list_odds2_tv, "field 'mOdds2Tv'", TextView.class);
    target.mOdds3Tv = Utils.findRequiredViewAsType(source, R.id.company_list_odds3_tv, "field 'mOdds3Tv'", TextView.class);
    target.mCompanyRv = Utils.findRequiredViewAsType(source, R.id.company_list_company_rv, "field 'mCompanyRv'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.company_list_content_layout, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views it bound.
    target.mOdds1Tv = null;
    target.mOdds2Tv = null;
    target.mOdds3Tv = null;
    target.mCompanyRv = null;
    target.mContentLayout = null;
  }
}
