/*
 * Connects NewVipFragment's annotated fields to views in its inflated layout, loads its tab title
 * array, and routes clicks on the user info area to its OnClick method. unbind reverses the view
 * and listener parts and can succeed only once.
 */
package com.lansator.bst.biz.product.newVip;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class NewVipFragment_ViewBinding implements Unbinder {
  private NewVipFragment target;

  private View userInfoLayout;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so the layout
   * must contain all six views and the click target.
   */
  @UiThread
  public NewVipFragment_ViewBinding(final NewVipFragment target, View source) {
    this.target = target;

    View view;
    target.vipPagerTitle = Utils.findRequiredViewAsType(source, R.id.vip_pager_title, "field 'vipPagerTitle'", PagerTitleStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'mHeadIcon'", CircleImageView.class);
    target.GradeImg = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'GradeImg'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'OnClick'");
    userInfoLayout = view;
    // The debouncing listener drops clicks that come too fast after another, so quick double taps
    // reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    Context context = source.getContext();
    // The title array is read from the source view's resources.
    target.tabTitles = context.getResources().getStringArray(R.array.vip_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVipFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; tabTitles keeps its array.
    target.vipPagerTitle = null;
    target.mViewPager = null;
    target.mHeadIcon = null;
    target.GradeImg = null;
    target.nickname_tv = null;
    target.id_tv = null;

    // The listener is removed so the view no longer refers back to the fragment.
    userInfoLayout.setOnClickListener(null);
    userInfoLayout = null;
  }
}
