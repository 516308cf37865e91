/*
 * Fills one nested race-promotion row, taking the row view's selected state from the model's flag.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.RacePromotionInfoNestedModel;

import java.util.List;

public class RacePromotionNestedAdapter extends SimpleRecyclerAdapter<RacePromotionInfoNestedModel> {
    public RacePromotionNestedAdapter(Context context, int resId, List<RacePromotionInfoNestedModel> list) {
        super(context, resId, list);
    }

    @Override
    public void bindItem(ViewHolder holder, RacePromotionInfoNestedModel item) {

        // Selected state follows isNestedState(), so the alternating flags built by
        // RacePromotionAdapter select every other row.
        holder.setSelected(R.id.v_raletive_view,item.isNestedState());

    }
}
