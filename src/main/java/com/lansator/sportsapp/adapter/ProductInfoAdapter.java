/*
 * Renders product info rows in one of two forms, chosen by whether the item's message is empty.
 * One is a waiting form with a buy button; the other is a content form with a win marker, the
 * match time and a nested MatchListAdapter. price and selectedType are adapter-wide settings read
 * during getView, so after a caller changes them the list must rebind before rows reflect them.
 * The buy listener passed to the constructor is attached to the button of each waiting row, and
 * that button carries its item as the tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ProductInfoAdapter extends BaseListAdapter {
    
    /**
     * Overwritten on each getView with the holder of the row being bound.
     */
    private ViewHolder holder;
    private View.OnClickListener buyClickListener;
    public ProductInfoAdapter(Context context,List<BstProductInfoItem> dataList,View.OnClickListener buyClickListener) {
        super(context);
        this.dataList=dataList;
        this.buyClickListener=buyClickListener;
            
    }
    /**
     * Shared by all rows; at the default 0 the buy button shows no amount.
     */
    private double price=0;
    /**
     * Defaults to "1", and under that value the time label shows the plain match time.
     */
    private String selectedType="1";

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public double getPrice() {
        return price;
    }
    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=inflater.inflate(R.layout.activity_bst_product_info_listitem,null);
            holder = new ViewHolder();
            holder.compactLayout=(LinearLayout)convertView.findViewById(R.id.rl_ydmsg);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.winImage = (ImageView) convertView.findViewById(R.id.iv_win);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_title_date);
            holder.matchListView = (MyListView) convertView.findViewById(R.id.listview);
            holder.waitingLayout=(RelativeLayout)convertView.findViewById(R.id.rl_wdmsg);
            holder.waitingText=(TextView)convertView.findViewById(R.id.tv_wdmsg);
            holder.waitingIngText=(TextView)convertView.findViewById(R.id.tv_wdmsg_ing);
            holder.waitingAreaText=(TextView)convertView.findViewById(R.id.tv_wdmsg_area);
            holder.buyButton=(TextView)convertView.findViewById(R.id.btn_fbz);
            holder.detailLayout=(LinearLayout)convertView.findViewById(R.id.ll_info);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        BstProductInfoItem item=(BstProductInfoItem)dataList.get(position);
        // An empty message selects the waiting form; both layouts get their visibility set in each
        // branch, so a recycled row shows exactly one of them.
        if(AbStrUtil.isEmpty(item.getMessage())){
            holder.compactLayout.setVisibility(View.GONE);
            holder.waitingLayout.setVisibility(View.VISIBLE);
            AbStrUtil.parseEmpty((item.getMatchList()==null||item.getMatchList().size()<=0)?"":item.getMatchList().get(0).getCpNo());
            holder.waitingText.setText(item.getMatchTime());
            holder.waitingIngText.setVisibility(View.VISIBLE);
            // Uses the first match's vs text, or "" when the match list is null or empty.
            String vs=AbStrUtil.parseEmpty((item.getMatchList()==null||item.getMatchList().size()<=0)?"":item.getMatchList().get(0).getMatchVs());
            // powerType is parsed as an int, so a non-numeric value throws NumberFormatException;
            // only 3 shows the detail block with the vs text.
            if(Integer.parseInt(item.getPowerType())==3){
                holder.detailLayout.setVisibility(View.VISIBLE);
                holder.waitingAreaText.setText(vs);
            }else {
                holder.detailLayout.setVisibility(View.GONE);
            }
            // With price 5.0 the label becomes "购买(需5.0V)", because Java prints a double with its
            // decimal part; a price of 0 or less shows the bare label.
            if(getPrice()>0){
                holder.buyButton.setText("购买(需"+getPrice()+"V)");
            }else {
                holder.buyButton.setText("购买");
            }
            // The item travels on the button's tag, so the shared listener can tell which row was
            // tapped.
            holder.buyButton.setTag(item);
            holder.buyButton.setOnClickListener(buyClickListener);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));

        }else {
            holder.compactLayout.setVisibility(View.VISIBLE);
            holder.waitingLayout.setVisibility(View.GONE);
            holder.contentView.setText(item.getContent()+" 仅供参考");
            // A result of "1" or "2" shows the win icon; result is compared with equals, so it
            // must not be null here.
            if(item.getResult().equals("1")||item.getResult().equals("2")){
                holder.winImage.setVisibility(View.VISIBLE);
            }else {
                holder.winImage.setVisibility(View.GONE);
            }
            // Only selectedType "3" appends the profit score: positive in red with a leading "+",
            // negative in white, and zero not at all. The &nbsp entities space the score away from
            // the time.
            if("3".equals(getSelectedType())){
                double score=item.getProfitScore();
                if(score>0){
                    holder.timeView.setText(Html.fromHtml(item.getMatchTime()+"&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#FF0000'>+"+ LoginChecker.formatDoubleString(score)+"分</font>"));
                }else if(score==0){
                    holder.timeView.setText(item.getMatchTime());
                }else {
                    holder.timeView.setText(Html.fromHtml(item.getMatchTime()+"&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#ffffff'>"+LoginChecker.formatDoubleString(score)+"分</font>"));
                }
            }else {
                holder.timeView.setText(item.getMatchTime());
            }
            List<BstProductInfoItem.MatchListModel> matchList=item.getMatchList();
            // A new nested adapter is made on each bind, and null is set when there are no
            // matches, so a recycled row drops the previous item's match rows.
            if(matchList!=null&&matchList.size()>0){
                MatchListAdapter adapter=new MatchListAdapter(context,matchList);
                holder.matchListView.setAdapter(adapter);
            }else {
                holder.matchListView.setAdapter(null);
            }
        }

        return convertView;
    }
    private class ViewHolder {
        LinearLayout compactLayout;
        TextView contentView;
        ImageView winImage;
        TextView timeView;
        MyListView matchListView;
        RelativeLayout waitingLayout;
        TextView waitingText;
        TextView waitingIngText;
        TextView waitingAreaText;
        TextView buyButton;
        LinearLayout detailLayout;
        GifImageView gifImageView;
    }
}
