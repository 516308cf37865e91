/*
 * ButterKnife binding for ProductHolder. The constructor looks up each required view and stores it
 * in the holder. Taps on the product row and on the send button both go to the holder's single
 * onClick, which tells them apart by view id, and unbind clears both the fields and the listeners.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageChatSendProductID$ProductHolder_ViewBinding implements Unbinder {
  private MessageChatSendProductID.ProductHolder target;

  private View productLlView;

  private View productSendTvView;

  @UiThread
  public MessageChatSendProductID$ProductHolder_ViewBinding(
      final MessageChatSendProductID.ProductHolder target, View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mNameTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'mTypeTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.product_desc_tv, "field 'mDescTv'", TextView.class);
    // product_ll is both a field and a click source, so it is looked up once, cast into mProductLl
    // and kept in productLlView for unbind.
    view = Utils.findRequiredView(source, R.id.product_ll, "field 'mProductLl' and method 'onClick'");
    target.mProductLl = Utils.castView(view, R.id.product_ll, "field 'mProductLl'", LinearLayout.class);
    productLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The send button follows the same pattern, and both listeners call the same onClick.
    view = Utils.findRequiredView(source, R.id.product_send_tv, "field 'mSendTv' and method 'onClick'");
    target.mSendTv = Utils.castView(view, R.id.product_send_tv, "field 'mSendTv'", TextView.class);
    productSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mSendLl is only a field, so no listener is attached to it or later removed.
    target.mSendLl = Utils.findRequiredViewAsType(source, R.id.product_send_ll, "field 'mSendLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatSendProductID.ProductHolder target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mTypeTv = null;
    target.mDescTv = null;
    target.mProductLl = null;
    target.mSendTv = null;
    target.mSendLl = null;

    // Listeners are removed from both views before the references are dropped, so neither view
    // keeps pointing at the holder.
    productLlView.setOnClickListener(null);
    productLlView = null;
    productSendTvView.setOnClickListener(null);
    productSendTvView = null;
  }
}
