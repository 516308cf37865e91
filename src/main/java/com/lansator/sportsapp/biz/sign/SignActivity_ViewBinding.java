/*
 * Connects SignActivity's annotated fields to the views in its layout and routes taps on the
 * check-in button, the rule icon and the back image to its OnClick method. The constructor finds
 * each view by id and casts it to the field's type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.lansator.sportsapp.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View isSignView;

  private View ruleView;

  private View backView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the string names the field in that error.
    target.sig_recycler = Utils.findRequiredViewAsType(source, R.id.sig_recycler, "field 'sig_recycler'", RecyclerView.class);
    target.sign_tab = Utils.findRequiredViewAsType(source, R.id.sign_tab, "field 'sign_tab'", TabLayout.class);
    target.sing_page = Utils.findRequiredViewAsType(source, R.id.sing_page, "field 'sing_page'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_issign, "field 'tv_issign' and method 'OnClick'");
    target.tv_issign = Utils.castView(view, R.id.tv_issign, "field 'tv_issign'", TextView.class);
    isSignView = view;
    // A DebouncingOnClickListener ignores further taps until the main thread posts back after the
    // first one, so a fast double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tj_rule_iv, "field 'tj_rule_iv' and method 'OnClick'");
    target.tj_rule_iv = Utils.castView(view, R.id.tj_rule_iv, "field 'tj_rule_iv'", ImageView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The back image has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.LeftImg_Abstract, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sig_recycler = null;
    target.sign_tab = null;
    target.sing_page = null;
    target.tv_issign = null;
    target.ll_view = null;
    target.tj_rule_iv = null;

    // Removing the listeners drops the views' references to the activity.
    isSignView.setOnClickListener(null);
    isSignView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
