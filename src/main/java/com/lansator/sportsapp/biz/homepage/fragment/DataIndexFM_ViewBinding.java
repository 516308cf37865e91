/*
 * Binds the views of DataIndexFM's layout into the fragment's fields and sends clicks on six of
 * them to its OnClick method, then undoes both in unbind. The constructor looks up each id under
 * the given source view. ButterKnife's Utils.findRequiredView and findRequiredViewAsType fail when
 * an id is absent, and the description string names the field or method in that error. Clickable
 * views are also kept in private fields so unbind can detach their listeners. The binding owns the
 * target from construction until unbind, and unbind may run only once.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.R;

public class DataIndexFM_ViewBinding<T extends DataIndexFM> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so null here means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * These private references to the clickable views are what unbind uses to remove listeners,
   * because the target's own fields are nulled before that step.
   */
  private View llIntegralView;

  private View llArcherView;

  private View llAssistView;

  private View llScheduleView;

  private View topImgView;

  private View imgTypeView;

  @UiThread
  public DataIndexFM_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it once, cast it for the fragment
    // field, keep it for unbind, then attach a debouncing listener that forwards the click to the
    // fragment's shared OnClick.
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'll_integral' and method 'OnClick'");
    target.ll_integral = Utils.castView(view, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    llIntegralView = view;
    // ButterKnife's DebouncingOnClickListener calls doClick instead of onClick and ignores a
    // repeat click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_archer, "field 'll_archer' and method 'OnClick'");
    target.ll_archer = Utils.castView(view, R.id.ll_archer, "field 'll_archer'", LinearLayout.class);
    llArcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assist, "field 'll_assist' and method 'OnClick'");
    target.ll_assist = Utils.castView(view, R.id.ll_assist, "field 'll_assist'", LinearLayout.class);
    llAssistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule, "field 'll_schedule' and method 'OnClick'");
    target.ll_schedule = Utils.castView(view, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
    llScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Views with no click handling are found and type-checked in one call and get no private copy,
    // since unbind only has to null them on the target.
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    target.tv_assist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tv_assist'", TextView.class);
    target.tv_archer = Utils.findRequiredViewAsType(source, R.id.tv_archer, "field 'tv_archer'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_img, "field 'top_img' and method 'OnClick'");
    target.top_img = Utils.castView(view, R.id.top_img, "field 'top_img'", ImageView.class);
    topImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.img_schedule = Utils.findRequiredViewAsType(source, R.id.img_schedule, "field 'img_schedule'", ImageView.class);
    target.img_assist = Utils.findRequiredViewAsType(source, R.id.img_assist, "field 'img_assist'", ImageView.class);
    target.img_archer = Utils.findRequiredViewAsType(source, R.id.img_archer, "field 'img_archer'", ImageView.class);
    target.img_integral = Utils.findRequiredViewAsType(source, R.id.img_integral, "field 'img_integral'", ImageView.class);
    target.data_recycler_type = Utils.findRequiredViewAsType(source, R.id.data_recycler_type, "field 'data_recycler_type'", RecyclerView.class);
    target.dataindex_type = Utils.findRequiredViewAsType(source, R.id.dataindex_type, "field 'dataindex_type'", LinearLayout.class);
    target.data_index_content = Utils.findRequiredViewAsType(source, R.id.data_index_content, "field 'data_index_content'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // img_type has no field on the fragment, only a click handler, so the description names just
    // the method and the view is held only in imgTypeView.
    view = Utils.findRequiredView(source, R.id.img_type, "method 'OnClick'");
    imgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled listener
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are nulled first so the fragment stops referring to views from a destroyed
    // layout; listeners are removed afterwards through the private copies.
    target.ll_integral = null;
    target.ll_archer = null;
    target.ll_assist = null;
    target.ll_schedule = null;
    target.tv_schedule = null;
    target.tv_assist = null;
    target.tv_archer = null;
    target.tv_integral = null;
    target.top_img = null;
    target.img_schedule = null;
    target.img_assist = null;
    target.img_archer = null;
    target.img_integral = null;
    target.data_recycler_type = null;
    target.dataindex_type = null;
    target.data_index_content = null;
    target.tablayout = null;

    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llArcherView.setOnClickListener(null);
    llArcherView = null;
    llAssistView.setOnClickListener(null);
    llAssistView = null;
    llScheduleView.setOnClickListener(null);
    llScheduleView = null;
    topImgView.setOnClickListener(null);
    topImgView = null;
    imgTypeView.setOnClickListener(null);
    imgTypeView = null;

    // Clearing target last is what makes a repeated unbind throw at the guard above.
    this.target = null;
  }
}
