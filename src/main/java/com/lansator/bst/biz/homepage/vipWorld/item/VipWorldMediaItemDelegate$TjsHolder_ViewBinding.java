/*
 * Wires a TjsHolder to its inflated row by looking up the title, description and list views by id
 * and storing them in the holder's fields. It also routes taps on more_tv to the holder's
 * onViewClicked. unbind reverses both steps and may run only once; a second call throws because
 * target is already null.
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

public class VipWorldMediaItemDelegate$TjsHolder_ViewBinding implements Unbinder {
  private VipWorldMediaItemDelegate.TjsHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View moreTvView;

  @UiThread
  public VipWorldMediaItemDelegate$TjsHolder_ViewBinding(final VipWorldMediaItemDelegate.TjsHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreTvView = view;
    // DebouncingOnClickListener drops rapid repeated taps before doClick forwards the view to the
    // holder.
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
    VipWorldMediaItemDelegate.TjsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDescTv = null;
    target.mListRv = null;

    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
