/*
 * Wires an ExpertVH to its layout. The constructor looks up the image, name and new-count views
 * under the source view and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertListChildItemDelegate$ExpertVH_ViewBinding implements Unbinder {
  private ExpertListChildItemDelegate.ExpertVH target;

  @UiThread
  public ExpertListChildItemDelegate$ExpertVH_ViewBinding(ExpertListChildItemDelegate.ExpertVH target,
      View source) {
    this.target = target;

    // Each required lookup fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNewCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'mNewCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListChildItemDelegate.ExpertVH target = this.target;
    // target is null after the first unbind, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mNewCountTv = null;
  }
}
