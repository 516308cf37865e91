/*
 * Binds OddsTrendActivity's two TextViews and its PagerTitleStrip by id, and routes clicks on the
 * back and go-to-match views to its onClick, which tells them apart by view id. The one-argument
 * constructor looks views up in the window's decor view. unbind clears the fields and listeners
 * and may run once; a second call throws.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class OddsTrendActivity_ViewBinding implements Unbinder {
  private OddsTrendActivity target;

  /**
   * Both clicked views are kept so unbind can remove their listeners.
   */
  private View backTvView;

  private View goMatchTvView;

  @UiThread
  public OddsTrendActivity_ViewBinding(OddsTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OddsTrendActivity_ViewBinding(final OddsTrendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mMatchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'mMatchTimeTv'", TextView.class);
    target.mMatchVsTv = Utils.findRequiredViewAsType(source, R.id.match_vs_tv, "field 'mMatchVsTv'", TextView.class);
    target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    backTvView = view;
    // ButterKnife's debouncing listener drops clicks that come too soon after one it has just
    // handled, so a double tap opens the match screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_match_tv, "method 'onClick'");
    goMatchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsTrendActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchTimeTv = null;
    target.mMatchVsTv = null;
    target.mPagerTitle = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    goMatchTvView.setOnClickListener(null);
    goMatchTvView = null;
  }
}
