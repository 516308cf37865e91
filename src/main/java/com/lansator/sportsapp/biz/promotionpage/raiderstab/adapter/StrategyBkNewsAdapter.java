/*
 * Supplies rows of ExpressEntity entries to a BaseAdapter list; each row shows a user text and a
 * red text that the entity builds with the context. getItem and getView map any position back into
 * the real list with a modulo. Views are recycled through a ViewHolder kept as the convertView
 * tag.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.widget.WeightWrapTextView;

import java.util.ArrayList;
import java.util.List;

public class StrategyBkNewsAdapter extends BaseAdapter {

    private Context context;
    private List<RecommendBkInfo.ExpressEntity> items = new ArrayList<>();

    public StrategyBkNewsAdapter(Context context, List<RecommendBkInfo.ExpressEntity> items) {
        this.context = context;
        this.items = items;
    }

    // With two or more entries the list repeats endlessly
    @Override
    public int getCount() {
        // With zero entries this returns 0, so getView never runs and the modulo below never
        // divides by zero.
        return items.size() < 2 ? items.size() : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i % items.size());
    }

    @Override
    public long getItemId(int i) {
        // Returns the raw position, so the same entry gets a different id on each pass through the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stategy_bk_new, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Wraps the position into the real list; with 3 entries, position 7 maps to 7 % 3 = 1.
        i = i % items.size();
        RecommendBkInfo.ExpressEntity entity = items.get(i);

        holder.mUserTv.setText(entity.getUserTx());
        holder.mRedTv.setText(entity.getRedTx(context));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.mUserTv)
        WeightWrapTextView mUserTv;
        @BindView(R.id.mRedTv)
        TextView mRedTv;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
