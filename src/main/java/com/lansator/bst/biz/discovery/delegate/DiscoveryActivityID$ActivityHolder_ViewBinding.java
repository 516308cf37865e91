/*
 * Attaches an ActivityHolder to the views of its row. The constructor copies three required child
 * views into the holder's fields and sends clicks on the title area to the holder's onViewClicked.
 * unbind reverses both steps. An instance is created when the holder calls ButterKnife.bind, so
 * the row view must already be inflated.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryActivityID$ActivityHolder_ViewBinding implements Unbinder {
  private DiscoveryActivityID.ActivityHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View titleView;

  @UiThread
  public DiscoveryActivityID$ActivityHolder_ViewBinding(final DiscoveryActivityID.ActivityHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, if the layout has no view with that id or the
    // view is of another type.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
    titleView = view;
    // The debouncing listener drops a tap that arrives before the next frame after an accepted
    // one, so a quick double tap on the title opens the list screen once.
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
    DiscoveryActivityID.ActivityHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mListRv = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
