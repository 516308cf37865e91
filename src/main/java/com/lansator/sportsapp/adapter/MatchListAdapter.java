/*
 * Renders one row per match model for a list, either in a compact form that hides the start time
 * and sets the info text in every branch, or in a full form with the start time and an info block
 * that collapses when the info is empty. getView reuses a row's ViewHolder through the view tag,
 * reads the model at the position from the inherited dataList, and picks the branch from
 * compactMode. The two setters affect only rows bound after the call, so rows already on screen
 * change only when they are rebound.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

public class MatchListAdapter extends BaseListAdapter {
    
    /**
     * Reassigned on each getView to the holder of the row being bound, so it only points at the
     * most recently bound row.
     */
    private ViewHolder holder;
    /**
     * Read only in compact mode when the info is empty: true shows the fixed purchase hint, and
     * false clears the text.
     */
    boolean showBuyHint;
    boolean compactMode;

    public void setShowBuyHint(boolean showBuyHint) {
        this.showBuyHint = showBuyHint;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public MatchListAdapter(Context context,List<BstProductInfoItem.MatchListModel> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView =inflater.inflate(R.layout.activity_bst_product_match_listitem, null);
            holder = new ViewHolder();
            holder.matchVsView = (TextView) convertView.findViewById(R.id.tv_matchvs);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.tv_starttime);
            holder.timeLayout=(LinearLayout)convertView.findViewById(R.id.time_view);
            holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
            holder.matchInfoLayout=(LinearLayout)convertView.findViewById(R.id.mach_info_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BstProductInfoItem.MatchListModel model=(BstProductInfoItem.MatchListModel)dataList.get(position);
        // Built before the branch but used only in compact mode for non-markup info: info "2:1"
        // becomes "<font color='#AC2E5E'>2:1</font>", so it renders colored.
        String color = "<font color='#AC2E5E'>"+model.getInfo()+"</font>";
        if(compactMode){
            holder.matchVsView.setText(model.getMatchVs());
            holder.timeLayout.setVisibility(View.GONE);
            if(!DateFormatter.isEmpty(model.getInfo())){
                // Info starting with "<" is taken as markup already and parsed as it is instead of
                // being wrapped in the colored tag.
                if(model.getInfo().startsWith("<")){
                    holder.infoView.setText(Html.fromHtml(model.getInfo()));
                }else {
                    holder.infoView.setText(Html.fromHtml(color));
                }
            }else {
                holder.infoView.setText(showBuyHint?"购买可查看":"");
            }
        }else {
            holder.matchVsView.setText(model.getMatchVs());
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.startTimeView.setText(model.getStartTime());
            if(!DateFormatter.isEmpty(model.getInfo())){
                holder.matchInfoLayout.setVisibility(View.VISIBLE);
                if(model.getInfo().startsWith("<")){
                    holder.infoView.setText(Html.fromHtml(model.getInfo()));
                }else {
                    holder.infoView.setText(model.getInfo());
                }
            }else {
                holder.matchInfoLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView matchVsView;
        private TextView startTimeView;
        private TextView infoView;
        LinearLayout timeLayout;
        LinearLayout matchInfoLayout;
    }
}
