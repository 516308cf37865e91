/*
 * Attaches a ChatHolder to the views of its row. The constructor copies the icon, name and
 * nested-list views into the holder's fields and sends clicks on the title area to the holder's
 * onViewClicked. unbind clears those fields and the listener. An instance is created when the
 * holder calls ButterKnife.bind after inflation.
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

public class DiscoveryChatID$ChatHolder_ViewBinding implements Unbinder {
  private DiscoveryChatID.ChatHolder target;

  /**
   * Kept so unbind can remove the listener from the exact view that received it.
   */
  private View titleView;

  @UiThread
  public DiscoveryChatID$ChatHolder_ViewBinding(final DiscoveryChatID.ChatHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, when the id is missing or the view has another
    // type.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
    titleView = view;
    // Debounced, so a tap arriving before the next frame after an accepted one is ignored.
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
    DiscoveryChatID.ChatHolder target = this.target;
    // Calling unbind twice throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mListRv = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
