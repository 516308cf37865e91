/*
 * Renders product entries in one of two layouts, chosen by the item's status. Status 0 gets a
 * purchasable card with a buy button and a nested ListView of matches. Any other status gets a
 * result card with analysis text and a nested RecyclerView of MatchListAdapter rows. The click
 * listener passed in is shared by every buy button, and each button gets the same tag, the value
 * R.id.item.
 */
package com.lansator.bst.biz.product.win;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.product.ProductMatchAdapter;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class PackWinAdapter extends MultiItemRecyclerAdapter<BstProductInfoItem> {
    /**
     * Assigned after super(...), because Java allows no field writes before the superclass
     * constructor returns.
     */
    View.OnClickListener clickListener;

    public PackWinAdapter(Context context, View.OnClickListener onClickListener, List<BstProductInfoItem> data) {
        super(context, data, new RecyclerItemTypeSupport<BstProductInfoItem>() {
            @Override
            public int getLayoutId(int viewType) {
                // Type 0 maps to the multi-buy layout; type 1 and any other value fall back to
                // item_pack_win.
                switch (viewType) {
                    case 0:
                        return R.layout.item_product_info_list_multbuy;
                    case 1:
                        return R.layout.item_pack_win;
                    default:
                        return R.layout.item_pack_win;
                }
            }

            @Override
            public int getItemViewType(int position, BstProductInfoItem bstProductInfoItem) {
                // Every nonzero status collapses to type 1, so status 2 and status -1 both use the
                // item_pack_win layout.
                return bstProductInfoItem.getStatus() == 0 ? 0 : 1;
            }
        });
        clickListener = onClickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, BstProductInfoItem item) {
        // Reads the status again instead of the view type; the two agree because getItemViewType
        // also splits only on status == 0.
        int viewType = item.getStatus();
        if (viewType == 0) {
            // The button text appends the price only when it parses above zero: price "5" gives
            // 购买(需5V), while a price parsing to 0 or less gives just 购买.
            holder.setText(R.id.tv_wdmsg, item.getMatchTime())
                    .setVisible(R.id.tag_tv, !TextUtils.isEmpty(item.getTag()))
                    .setText(R.id.cp_name, item.getCpName())
                    .setVisible(R.id.tv_wdmsg_ing, true)
                    .setText(R.id.btn_fbz, NumberUtil.toDouble(item.getPrice()) > 0 ? (("购买") + ("(需" + item.getPrice() + "V)")) : "购买")
                    .setTag(R.id.btn_fbz, Integer.valueOf(R.id.item))
                    .setText(R.id.priceType_tv, item.getPriceType())
                    .setOnClickListener(R.id.btn_fbz, clickListener);
            ListView listView = holder.getView(R.id.listview);
            // A new ProductMatchAdapter is built on each bind, so the nested list shows this
            // item's matches rather than those of the row's previous occupant.
            listView.setAdapter(new ProductMatchAdapter(context, R.layout.item_productinfocompete, item.getMatchList()));
        } else {
            List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
            // The win badge shows only when result is the string "1" or "2"; any other value hides
            // it.
            holder.setText(R.id.item_pack_win_anaylsis, item.getContent() + " 仅供参考")
                    .setText(R.id.item_pack_time_mach_name, item.getTimes() + " " + item.getProductName())
                    .setVisible(R.id.item_pack_win, item.getResult().equals("1") || item.getResult().equals("2"));
            // With a null or empty match list, the nested RecyclerView's adapter is cleared.
            if (matchList != null && matchList.size() > 0) {
                // The layout manager and adapter are recreated on every bind, so the nested list
                // is rebuilt from scratch whenever the row is rebound.
                RecyclerView mRecylerView = holder.getView(R.id.pack_win_recycler_view);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
                mRecylerView.setLayoutManager(mLinearLayoutManager);
                MatchListAdapter mAdapter = new MatchListAdapter(context,
                        R.layout.item_pack_win_recycler_view, matchList);
                mRecylerView.setAdapter(mAdapter);
            } else {
                RecyclerView mRecylerView = holder.getView(R.id.pack_win_recycler_view);
                mRecylerView.setAdapter(null);
            }
        }
    }
}
