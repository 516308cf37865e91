/*
 * Binds each company in the full list to one button in its row, as HotOddsAdapter does but on
 * btn_item, so the activity's shared click handler can tell which grid a tap came from by view id.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.OddsItemNew;

import java.util.List;

public class OddsCompanyAdapter2 extends SimpleRecyclerAdapter<OddsItemNew> {
    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OddsCompanyAdapter2(Context context, int layoutId, List<OddsItemNew> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bindItem(ViewHolder holder, OddsItemNew data) {
        // The Integer tag carries the company id, which the click handler unboxes to find and
        // select the matching item in both lists.
        holder.setTag(R.id.btn_item, Integer.valueOf(data.getId()))
                .setSelected(R.id.btn_item, data.isSelected())
                .setText(R.id.btn_item, LoginChecker.getPipeSegment(data.getName()))
                .setOnClickListener(R.id.btn_item, clickListener);
    }
}
