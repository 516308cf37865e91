/*
 * Wires the two views of ProductOptionalActivity to its fields by resource id and clears them
 * again on unbind. Each binding object serves one target, and unbind may run only once.
 */
package com.lansator.sportsapp.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProductOptionalActivity_ViewBinding implements Unbinder {
     private ProductOptionalActivity target;

     @UiThread
     public ProductOptionalActivity_ViewBinding(ProductOptionalActivity target) {
          // With no root given, the lookup searches the activity window's decor view, so content
          // must already be set before this runs.
          this(target, target.getWindow().getDecorView());
     }

     @UiThread
     public ProductOptionalActivity_ViewBinding(ProductOptionalActivity target, View source) {
          this.target = target;

          // findRequiredViewAsType throws IllegalStateException if either id is absent from source
          // or is of another type, and the quoted field name is used in that message.
          target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.productoptional_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
          target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
     }

     @Override
     @CallSuper
     public void unbind() {
          ProductOptionalActivity target = this.target;
          // target is set to null below, so a second unbind finds null here and throws instead of
          // clearing fields twice.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.mRecyclerView = null;
          target.mPtrFrameLayout = null;
     }
}
