/*
 * Binds one product entity per row through the base adapter's bindItem, filling the content text,
 * the win marker and the date label, and nesting a MatchListAdapter for the entity's matches
 * inside the row's MyListView.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class NiuProductAdapter extends BaseListAdapter<BstNiuProductItem.DataEntity.WebserviceListEntity> {
    private View.OnClickListener clickListener;

    public NiuProductAdapter(Context context, int layoutId, List<BstNiuProductItem.DataEntity.WebserviceListEntity> dataList) {
        super(context, layoutId, dataList);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, BstNiuProductItem.DataEntity.WebserviceListEntity item) {
        viewHolder.setText(R.id.tv_content,item.getBetScore());
        if(item.getMessageStatus()==1){
            item.getPrice();
        }
        // Any positive isWin value shows the win icon, and zero or negative hides it; both
        // branches set visibility, so a recycled row never keeps the previous item's state.
        if(item.getIsWin()>0){
            viewHolder.setVisible(R.id.iv_win,true);
        }else {
            viewHolder.setVisible(R.id.iv_win,false);
        }
        double score=item.getProfitScore();
        // Positive and negative scores both parse the match time as HTML; only a score of exactly
        // 0 sets it as plain text.
        if(score>0){
            viewHolder.setSpannedText(R.id.tv_title_date, Html.fromHtml(item.getMatchTime()));
        }else if(score==0){
            viewHolder.setText(R.id.tv_title_date,item.getMatchTime());
        }else {
            viewHolder.setSpannedText(R.id.tv_title_date, Html.fromHtml(item.getMatchTime()));
        }
        List<BstProductInfoItem.MatchListModel> matchList=item.getMatchList();
        // A fresh MatchListAdapter is built on each bind, and clearing the adapter when there are
        // no matches keeps a recycled row from showing the previous item's match list.
        if(matchList!=null&&matchList.size()>0){
            MatchListAdapter adapter=new MatchListAdapter(context,matchList);
            MyListView listView=(MyListView)viewHolder.getView(R.id.listview);
            listView.setAdapter(adapter);
        }else {
            ((MyListView)viewHolder.getView(R.id.listview)).setAdapter(null);
        }
    }
}
