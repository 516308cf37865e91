/*
 * ButterKnife binder for BstpageNewBluePrintFM that assigns its list and empty-data image from the
 * root view and clears them on unbind; a missing or mistyped view fails with an
 * IllegalStateException naming the field.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class BstpageNewBluePrintFM_ViewBinding<T extends BstpageNewBluePrintFM> implements Unbinder {
  protected T target;

  @UiThread
  public BstpageNewBluePrintFM_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_new_blue_print, "field 'mListView'", ListView.class);
    target.ivNullData = Utils.findRequiredViewAsType(source, R.id.iv_nulldata, "field 'ivNullData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.ivNullData = null;
  }
}
