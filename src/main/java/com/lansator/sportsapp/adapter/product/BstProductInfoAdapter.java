/*
 * Binds one BstProductInfoItem per recycler row. A result code picks the icon and the profit
 * color, and text fields are filled from the item. A nested ListView shows the item's match list
 * through MatchListAdapter. When displayMode, set from outside, equals 2, the buy action and the
 * order number are hidden.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.widget.ListView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

public class BstProductInfoAdapter extends SimpleRecyclerAdapter<BstProductInfoItem> {

    /**
     * Read on each bind; setDisplayMode does not refresh rows already bound, so they keep their
     * old visibility until they are bound again.
     */
    int displayMode;
    public BstProductInfoAdapter(Context context, int itemLayoutId, List<BstProductInfoItem> dataList) {
        super(context, itemLayoutId, dataList);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void bindItem(ViewHolder holder, BstProductInfoItem item) {
        // These defaults hold for any result other than "0" or "1": the win icon is set but hidden
        // (isTile false), and the profit uses the first color.
        int drawable = R.drawable.raiders_icon_win;
        String profitColor = "#33e940";
        boolean isTile = false;
        switch (item.getResult()){
            case "0":
                profitColor = "#33e940";
                drawable = R.drawable.raiders_icon_lose;
                isTile = true;
                break;
            case  "1":
                drawable = R.drawable.raiders_icon_win;
                isTile = true;
                profitColor = "#E92900";
                break;
        }
        // The score is wrapped in a font tag and passed to setHtmlText, so the chosen color is
        // applied as HTML; e.g. a score of 12 with result "1" shows 12 in #E92900.
        String strProfitscore = "盈利<font color='" + profitColor + "'>" + item.getProfitScore() + "</font>分";
        // The order number is 1-based from the data position, so the first row shows "第1单".
        holder.setText(R.id.tv_title_date,item.getMatchTime()).setImageResource(R.id.raiders_image,drawable).setVisibleOrInvisible(R.id.raiders_image,isTile).
                setText(R.id.tv_content,item.getContent() + " 仅供参考").setText(R.id.item_number_tv,"第"+(holder.getDataPosition()+1)+"单").
                setHtmlText(R.id.item_profitscore_tv,strProfitscore).setText(R.id.imte_link_score_tv,"投入"+item.getBetScore()+"分").
                setVisible(R.id.re_action_buy,displayMode!=2).
                setVisible(R.id.item_number_tv,displayMode!=2);
        List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
        // Setting a null adapter on a null or empty list stops a recycled row from showing the
        // previous item's matches.
        if(matchList!=null&&matchList.size()>0){
            MatchListAdapter adapter = new MatchListAdapter(context,matchList);
            ((ListView)holder.getView(R.id.listview)).setAdapter(adapter);
        }else {
            ((ListView)holder.getView(R.id.listview)).setAdapter(null);
        }
    }
}
