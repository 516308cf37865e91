/*
 * List adapter for blueprint entries. getView inflates or reuses an item_new_blue_print row, then
 * fills in the league with its formatted time, the price with a V suffix, the two teams joined by
 * VS, and the content. The constructor also registers a click handler on the given ListView, so
 * tapping a row opens the product detail activity for that entry's product id.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstNewBluePrint;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 首页"今日蓝图"列表：每行显示联赛和时间、价格、"主队 VS 客队"和推介内容；点一行打开该推介的产品详情
 */
public class BluePrintAdapter extends BaseAdapter {

    private final Context context;
    private final List<BstNewBluePrint.DataEntity> items;
    /**
     * One formatter is reused for every row and is only called from getView. A time renders as,
     * for example, 03-15 19:30.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);

    public BluePrintAdapter(final Context context, List<BstNewBluePrint.DataEntity> items, ListView listView) {
        this.context = context;
        this.items = items;
        // Registered on the ListView passed in, and the click position is used directly as an
        // index into items through getItem.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BstNewBluePrint.DataEntity item = getItem(position);
                context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
            }
        });
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BstNewBluePrint.DataEntity getItem(int position) {
        // No bounds check is made, so an out-of-range position throws.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled; a recycled row has every field
            // overwritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_blue_print, parent, false);
        }
        // A null league or price becomes empty text, and the time is appended after two spaces
        // only when present, so a row may read league plus 03-15 19:30. The team names are
        // concatenated exactly as returned.
        BstNewBluePrint.DataEntity item = getItem(position);
        String league = item.getLeague() == null ? "" : item.getLeague();
        if (item.getDate() != null) {
            league = league + "  " + dateFormat.format(item.getDate());
        }
        ((TextView) convertView.findViewById(R.id.tv_league)).setText(league);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(item.getPrice() == null ? "" : item.getPrice() + "V");
        ((TextView) convertView.findViewById(R.id.tv_teams)).setText(item.getHTeam() + " VS " + item.getATeam());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        return convertView;
    }
}
