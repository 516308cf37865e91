/*
 * Backs a ListView with one row per recommendation entry, building each row in code instead of
 * inflating XML. A row is a horizontal LinearLayout that holds an info TextView and a buy
 * TextView, and a recycled row is read back by child position (0 is info, 1 is buy). The owner
 * flag is fixed at construction and hides the buy view on every row. When it is false, a tap
 * passes the tapped entry to the shared external listener through the buy view's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstNiuProductItem;

import java.util.List;

/**
 * 牛人的推介列表：类型与状态、开赛时间、价格；不是本人时显示购买按钮（id btn_fbz，tag 为该推介），
 * 点击交给外部的监听
 */
public class CattleProductAdapter extends BaseAdapter {

    private final Context context;
    private final boolean owner;
    private final List<BstNiuProductItem.DataEntity.WebserviceListEntity> items;
    private final View.OnClickListener buyListener;

    public CattleProductAdapter(Context context, boolean owner, List<BstNiuProductItem.DataEntity.WebserviceListEntity> items,
                                View.OnClickListener buyListener) {
        this.context = context;
        this.owner = owner;
        this.items = items;
        this.buyListener = buyListener;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing. getItem still indexes the list directly,
        // so it must only be called for positions below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public BstNiuProductItem.DataEntity.WebserviceListEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView infoTv;
        TextView buyTv;
        if (convertView == null) {
            // Converts 10 dp to pixels, truncated by the cast. At density 2.0 this gives 20 px.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setPadding(padding, padding, padding, padding);
            infoTv = new TextView(context);
            infoTv.setTextColor(0xFF333333);
            // Width 0 with weight 1 lets the info text take all the space the buy view does not
            // use.
            row.addView(infoTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buyTv = new TextView(context);
            buyTv.setId(R.id.btn_fbz);
            buyTv.setTextColor(0xFFE53935);
            buyTv.setPadding(padding, 0, 0, 0);
            row.addView(buyTv);
            convertView = row;
        } else {
            row = (LinearLayout) convertView;
            // Relies on the child order set when the row was first built. Any other view passed in
            // as convertView would fail these casts.
            infoTv = (TextView) row.getChildAt(0);
            buyTv = (TextView) row.getChildAt(1);
        }
        BstNiuProductItem.DataEntity.WebserviceListEntity item = getItem(position);
        infoTv.setText(item.getMessageTypeById() + "  " + item.getMessageStatusById() + "\n" + item.getMatchTime());
        buyTv.setVisibility(owner ? View.GONE : View.VISIBLE);
        buyTv.setText(item.getPrice() + " 购买");
        // The tag is reset on every bind, so a recycled row never reports the entry it showed
        // before.
        buyTv.setTag(item);
        buyTv.setOnClickListener(buyListener);
        return convertView;
    }
}
