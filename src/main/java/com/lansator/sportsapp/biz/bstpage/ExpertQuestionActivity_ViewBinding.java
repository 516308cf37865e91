/*
 * Binds ExpertQuestionActivity's annotated view fields and its back button in ButterKnife's
 * generated binding style, and unbind reverses it. Each id is looked up under the source view with
 * findRequired calls, which fail if a view is missing or of the wrong type. Back clicks pass
 * through a DebouncingOnClickListener before reaching the activity's onClick. unbind clears the
 * target's fields, detaches the click listener and refuses a second call.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class ExpertQuestionActivity_ViewBinding implements Unbinder {
  private ExpertQuestionActivity target;

  private View backIvView;

  @UiThread
  public ExpertQuestionActivity_ViewBinding(ExpertQuestionActivity target) {
    // Uses the window's decor view as the root so the lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertQuestionActivity_ViewBinding(final ExpertQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // back_iv is only wired for clicks and isn't stored on the activity; it is kept in backIvView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    ExpertQuestionActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.incomeTv = null;
    target.attentionTv = null;
    target.tabIndicator = null;
    target.viewPager = null;
    target.rootLl = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
