/*
 * Connects a VipWorldTjsItemDelegate.TjsHolder to its inflated layout. It fills the holder's
 * title, toggle and list fields by id. Clicks on yp_tv, jc_tv and more_tv go to the holder's
 * onViewClicked. The clicked views are kept in fields so that unbind can later strip their
 * listeners and null out the holder's references.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldTjsItemDelegate$TjsHolder_ViewBinding implements Unbinder {
  private VipWorldTjsItemDelegate.TjsHolder target;

  private View ypTvView;

  private View jcTvView;

  private View moreTvView;

  @UiThread
  public VipWorldTjsItemDelegate$TjsHolder_ViewBinding(final VipWorldTjsItemDelegate.TjsHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // A missing yp_tv id makes this lookup fail with a message naming the field and method, so the
    // layout must define it.
    view = Utils.findRequiredView(source, R.id.yp_tv, "field 'mYpTv' and method 'onViewClicked'");
    target.mYpTv = Utils.castView(view, R.id.yp_tv, "field 'mYpTv'", TextView.class);
    ypTvView = view;
    // Debouncing keeps a burst of quick taps from reaching onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_tv, "field 'mJcTv' and method 'onViewClicked'");
    target.mJcTv = Utils.castView(view, R.id.jc_tv, "field 'mJcTv'", TextView.class);
    jcTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    // Only a click is bound for more_tv; the holder has no field for it, so this reference exists
    // only for unbinding.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldTjsItemDelegate.TjsHolder target = this.target;
    // Calling unbind twice throws instead of reaching the views that are already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mYpTv = null;
    target.mJcTv = null;
    target.mListRv = null;

    // Removing the listeners breaks the link from each view back to the holder through the
    // anonymous callbacks.
    ypTvView.setOnClickListener(null);
    ypTvView = null;
    jcTvView.setOnClickListener(null);
    jcTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
