/*
 * Wires DiscoveryVideoID.VideoHolder to its layout. It finds the icon, name and nested list views
 * by id, throwing if one is missing or of the wrong type. Clicks on title_ll are forwarded to
 * onViewClicked together with the clicked view. unbind nulls these fields, removes the listener,
 * and throws if called a second time.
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

public class DiscoveryVideoID$VideoHolder_ViewBinding implements Unbinder {
  private DiscoveryVideoID.VideoHolder target;

  private View titleView;

  @UiThread
  public DiscoveryVideoID$VideoHolder_ViewBinding(final DiscoveryVideoID.VideoHolder target,
      View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    titleView = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
    titleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on because the holder uses its Context to start an activity.
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryVideoID.VideoHolder target = this.target;
    // Guards against a second unbind on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mListRv = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
