/*
 * Looks up the nine views of one match cell by id and assigns them to a child AIHolder's fields:
 * date, host and away icons, names and containers, plus the price and payment texts.
 * findRequiredViewAsType fails if a view is missing or of another type. unbind nulls every field
 * and clears the target, so the binding cannot be reused.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeAITjChildItemDelegate$AIHolder_ViewBinding implements Unbinder {
   private HomeAITjChildItemDelegate.AIHolder target;

   /**
    * Reached through ButterKnife.bind with the cell's root view, which must contain every id
    * listed below.
    */
   @UiThread
   public HomeAITjChildItemDelegate$AIHolder_ViewBinding(HomeAITjChildItemDelegate.AIHolder target, View view) {
      this.target = target;
      target.mDateTv = Utils.findRequiredViewAsType(view, R.id.date_tv, "field 'mDateTv'", TextView.class);
      target.mHostIconIv = Utils.findRequiredViewAsType(view, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
      target.mHostNameTv = Utils.findRequiredViewAsType(view, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
      target.mHostLl = Utils.findRequiredViewAsType(view, R.id.host_ll, "field 'mHostLl'", LinearLayout.class);
      target.mAwayIconIv = Utils.findRequiredViewAsType(view, R.id.away_icon_iv, "field 'mAwayIconIv'", ImageView.class);
      target.mAwayNameTv = Utils.findRequiredViewAsType(view, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
      target.mAwayLl = Utils.findRequiredViewAsType(view, R.id.away_ll, "field 'mAwayLl'", LinearLayout.class);
      target.mPriceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
      target.mPayTv = Utils.findRequiredViewAsType(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      HomeAITjChildItemDelegate.AIHolder target = this.target;
      // A second unbind throws rather than silently doing nothing, which exposes a double
      // teardown.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes any later unbind hit the check above.
         this.target = null;
         target.mDateTv = null;
         target.mHostIconIv = null;
         target.mHostNameTv = null;
         target.mHostLl = null;
         target.mAwayIconIv = null;
         target.mAwayNameTv = null;
         target.mAwayLl = null;
         target.mPriceTv = null;
         target.mPayTv = null;
      }
   }
}
