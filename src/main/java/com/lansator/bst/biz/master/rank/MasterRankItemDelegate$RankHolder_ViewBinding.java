/*
 * Fills RankHolder's view fields from its item view and routes clicks on subscribe_tv and item_ll
 * to the holder's OnClick method, which tells the two apart by id. unbind clears the fields and
 * both listeners, and throws if called a second time.
 */
package com.lansator.bst.biz.master.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterRankItemDelegate$RankHolder_ViewBinding implements Unbinder {
  private MasterRankItemDelegate.RankHolder target;

  private View subscribeTvView;

  private View itemLlView;

  @UiThread
  public MasterRankItemDelegate$RankHolder_ViewBinding(final MasterRankItemDelegate.RankHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row layout or has the wrong view type.
    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    // subscribe_tv both fills mSubscribeTv and receives a click listener; its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.subscribe_tv, "field 'mSubscribeTv' and method 'OnClick'");
    target.mSubscribeTv = Utils.castView(view, R.id.subscribe_tv, "field 'mSubscribeTv'", TextView.class);
    subscribeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // item_ll has no field in the holder. It is looked up only to attach the row click, and is
    // kept so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'OnClick'");
    itemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterRankItemDelegate.RankHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankIv = null;
    target.mRankTv = null;
    target.mImgIv = null;
    target.mNameTv = null;
    target.mDescTv = null;
    target.mValueTv = null;
    target.mSubscribeTv = null;

    // Removing the listeners drops the references they hold to the holder.
    subscribeTvView.setOnClickListener(null);
    subscribeTvView = null;
    itemLlView.setOnClickListener(null);
    itemLlView = null;
  }
}
