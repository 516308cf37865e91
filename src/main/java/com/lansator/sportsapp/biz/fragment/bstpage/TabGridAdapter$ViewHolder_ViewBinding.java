/*
 * Binds the icon, name and root views of one TabGridAdapter row into its ViewHolder. unbind nulls
 * them, and a second call throws IllegalStateException because target has already been cleared.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class TabGridAdapter$ViewHolder_ViewBinding<T extends TabGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Throws if item_icon lacks any of the three ids or a view has a different type.
   */
  @UiThread
  public TabGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.liRoot = null;

    this.target = null;
  }
}
