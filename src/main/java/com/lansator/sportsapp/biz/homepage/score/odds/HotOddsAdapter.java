/*
 * Binds each hot-company item to one button in its row and sends every button's click to a single
 * shared listener; the owning activity tells the rows apart by the company id stored as each
 * button's tag.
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

public class HotOddsAdapter extends SimpleRecyclerAdapter<OddsItemNew> {
    View.OnClickListener clickListener;

    /**
     * Rows bound before this call keep whatever listener was current when they were bound, so set
     * it before the adapter is attached.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public HotOddsAdapter(Context context, int layoutId, List<OddsItemNew> data) {
        super(context, layoutId, data);
    }

    @Override
    public void bindItem(ViewHolder holder, OddsItemNew data) {
        // The tag must stay an Integer, because the activity's click handler casts it straight to
        // int and any other type would throw ClassCastException.
        holder.setTag(R.id.btn_hot_item, Integer.valueOf(data.getId()))
                .setSelected(R.id.btn_hot_item, data.isSelected())
                .setOnClickListener(R.id.btn_hot_item, clickListener)
                .setText(R.id.btn_hot_item, LoginChecker.getPipeSegment(data.getName()));
    }

}
