/*
 * Shows one card per RacePromotionInfoModel, each holding a vertical RecyclerView of nested rows.
 * Each bind builds a fresh six-row list whose rows alternate their selected state, then gives that
 * list to a new RacePromotionNestedAdapter. The item's own fields are not read.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.RacePromotionInfoModel;
import com.lansator.sportsapp.model.product.RacePromotionInfoNestedModel;

import java.util.ArrayList;
import java.util.List;

public class RacePromotionAdapter extends SimpleRecyclerAdapter<RacePromotionInfoModel>{


    public RacePromotionAdapter(Context context, int resId, List<RacePromotionInfoModel> list) {
        super(context, resId, list);
    }

    @Override
    public void bindItem(ViewHolder holder, RacePromotionInfoModel item) {
        List<RacePromotionInfoNestedModel> nestedList=new ArrayList<>();

        // six placeholder rows, odd rows flagged
        for (int i = 0; i < 6; i++) {

            // i%2==1 is false for i = 0, 2, 4 and true for i = 1, 3, 5, so the flags run false,
            // true, false, true, false, true.
            RacePromotionInfoNestedModel nestedModel=new RacePromotionInfoNestedModel(i%2==1);
            nestedList.add(nestedModel);

        }

        RecyclerView racePromotionInfo = holder.getView(R.id.racePromotionInfo);
        // A new adapter and layout manager are set on every bind, which replaces whatever a
        // recycled holder's inner list showed before.
        RacePromotionNestedAdapter racePromotionNestedAdapter = new RacePromotionNestedAdapter(context, R.layout.item_race_promotion_info_nested, nestedList);
        racePromotionInfo.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        racePromotionInfo.setAdapter(racePromotionNestedAdapter);
        racePromotionInfo.setNestedScrollingEnabled(true);

    }
}
