/*
 * Binds StoreDetailActivity's annotated fields to views found by id under a source view, and
 * routes clicks on the address, call, contact and copy views to onViewClicked.
 * ButterKnife.bind(this) in the activity's onCreate reaches this class, and the one-argument
 * constructor uses the window's decor view as the source. unbind reverses the work by nulling the
 * fields and detaching the four click listeners.
 */
package com.lansator.bst.biz.lotteryStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.StarView;
import com.lansator.bstapplib.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private StoreDetailActivity target;

  /**
   * The four click views are kept only so that unbind can remove their listeners.
   */
  private View storeAddressView;

  private View callView;

  private View contactStoreView;

  private View copyView;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or its view has the wrong type, findRequiredViewAsType throws
    // IllegalStateException and names the field in the message, so the layout must contain every
    // id used here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.storeLogoIv = Utils.findRequiredViewAsType(source, R.id.store_logo_iv, "field 'storeLogoIv'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.storeInfoTv = Utils.findRequiredViewAsType(source, R.id.store_info_tv, "field 'storeInfoTv'", TextView.class);
    target.attentionCountTv = Utils.findRequiredViewAsType(source, R.id.attention_count_tv, "field 'attentionCountTv'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarView.class);
    // The address view is both a field and a click target, so it is found once and then cast, with
    // a description that covers both uses.
    view = Utils.findRequiredView(source, R.id.store_address_tv, "field 'storeAddressTv' and method 'onViewClicked'");
    target.storeAddressTv = Utils.castView(view, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
    storeAddressView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weChatAccountTv = Utils.findRequiredViewAsType(source, R.id.we_chat_account_tv, "field 'weChatAccountTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.businessTimeTv = Utils.findRequiredViewAsType(source, R.id.business_time_tv, "field 'businessTimeTv'", TextView.class);
    target.storePhotoTitleLl = Utils.findRequiredViewAsType(source, R.id.store_photo_title_ll, "field 'storePhotoTitleLl'", LinearLayout.class);
    // The call, contact and copy views get only a listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.call_tv, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_store_tv, "method 'onViewClicked'");
    contactStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    copyView = view;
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
    StoreDetailActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.storeLogoIv = null;
    target.storeNameTv = null;
    target.distanceTv = null;
    target.storeInfoTv = null;
    target.attentionCountTv = null;
    target.starView = null;
    target.storeAddressTv = null;
    target.weChatAccountTv = null;
    target.recyclerView = null;
    target.businessTimeTv = null;
    target.storePhotoTitleLl = null;

    // Detaching the listeners drops their references to the activity.
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    callView.setOnClickListener(null);
    callView = null;
    contactStoreView.setOnClickListener(null);
    contactStoreView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
