/*
 * Binds a numbered list of football recommendations through a base list adapter. Status 1 rows
 * show their recommendation info on the button, and other rows show a purchase label with the
 * single price passed to the constructor. Each button gets the same click listener, with its item
 * in the tag.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import java.util.List;

public class ProductFourteenAdapter extends BaseListAdapter<ProductFourteenMode.TjListBean>{

    double price;
    private View.OnClickListener buyClickListener;
    public ProductFourteenAdapter(Context context, int itemLayoutId, List<ProductFourteenMode.TjListBean> dataList, View.OnClickListener clickListener, double price) {
        super(context, itemLayoutId, dataList);
        this.price=price;
        buyClickListener = clickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, ProductFourteenMode.TjListBean item) {
        // String.valueOf on a double always keeps a decimal part, so a price of 2 reads "购买( 2.0V
        // )".
        if( item.getStatus()==1)
        holder.setText(R.id.football_buy,""+item.getTjInfo());
         else
        holder.setText(R.id.football_buy,"购买( "+String.valueOf(price)+"V )");
        // The rank is 1-based from the data position, so the first row shows 1.
        holder.setText(R.id.football_name,item.getMatch()).
                setText(R.id.football_time,item.getMatchTime()).
                setTag(R.id.football_buy,item).
                setText(R.id.football_rank,""+ (holder.getDataPosition()+1)).
                setOnClickListener(R.id.football_buy, buyClickListener);

    }
}
