/*
 * Fills and clears NewSchemeFragment's two bound view fields. The constructor finds each id under
 * source and casts it to the field's type, throwing if the view is missing or of another type.
 * unbind nulls both fields and then the target, so a second unbind throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class NewSchemeFragment_ViewBinding<T extends NewSchemeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewSchemeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_new_scheme_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNullIv = Utils.findRequiredViewAsType(source, R.id.recommend_new_scheme_null_iv, "field 'mNullIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mNullIv = null;

    this.target = null;
  }
}
