/*
 * Backs an expandable list of square groups, each holding products, and keeps per-group arrow
 * state in checkedStates, keyed by group index. Group rows show title plus desc and an arrow
 * picked from the map; group 0 alone also gets a separate name line. Child rows show a product
 * with its image, rating, new-message count and a buy icon. Tapping the buy icon checks login
 * through LoginChecker and then opens PayWebViewActivity with the product id taken from the icon's
 * tag. checkAllGroups fills the map for the current groups only, so it has to be called again
 * after items change size.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfo;
import com.lansator.sportsapp.model.BstReferalSquareItem;

import java.util.HashMap;
import java.util.List;

public class ReferralSquareExpandableAdapter extends BaseExpandableListAdapter2 {
    public List<BstReferalSquareItem> getItems() {
        return items;
    }

    private List<BstReferalSquareItem> items;
    /**
     * Maps a group index to true, which selects drawable jiantou_s, or false, which selects
     * jiantou_x; getCheckedStates returns this same map, so callers update it in place.
     */
    private HashMap<Integer,Boolean> checkedStates=new HashMap<>();
    /**
     * Clears the map and marks each current group index true, so three groups give {0=true,
     * 1=true, 2=true}.
     */
    public void checkAllGroups(){
        if(checkedStates!=null){
            checkedStates.clear();
        }
        for (int i=0;items!=null&&i<items.size();i++){
            checkedStates.put(i,true);
        }
    }
    public HashMap<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }
    public ReferralSquareExpandableAdapter(FragmentActivity activity,List<BstReferalSquareItem> items){
        super(activity);
        this.items=items;
    }

    @Override
    public int getGroupCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items != null && items.get(groupPosition)!=null ? items.get(groupPosition).getListProuct().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition >= 0 && items != null && groupPosition < items.size()) {
            return items.get(groupPosition);
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (items != null && items.get(groupPosition)!=null&& groupPosition < items.size() && childPosition < items.get(groupPosition).getListProuct().size()) {
            return items.get(groupPosition).getListProuct().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child position alone, so children in different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if(convertView==null){
            holder=new GroupViewHolder();
            convertView=inflater.inflate(R.layout.activity_bst_referralsquare_group, null);
            holder.titleText=(TextView)convertView.findViewById(R.id.tv_group);
            holder.arrowImage=(ImageView)convertView.findViewById(R.id.tv_image);
            holder.nameText=(TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        }else {
            holder=(GroupViewHolder) convertView.getTag();
        }
        holder.titleText.setText(items.get(groupPosition).getTitle()+items.get(groupPosition).getDesc());
        // An empty map leaves the arrow image as the layout or a recycled row set it; a non-empty
        // map must hold every visible group index, since the Boolean is unboxed.
        if(checkedStates!=null&&checkedStates.size()>0){
            if(checkedStates.get(groupPosition)){
                holder.arrowImage.setImageResource(R.drawable.jiantou_s);
            }else {
                holder.arrowImage.setImageResource(R.drawable.jiantou_x);
            }
        }
        // The separate name line shows only for the first group and only when its desc is
        // non-empty; the desc also appears inside the title.
        if (groupPosition==0&&!AbStrUtil.isEmpty(items.get(groupPosition).getDesc())){
          holder.nameText.setVisibility(View.VISIBLE);
          holder.nameText.setText(items.get(groupPosition).getDesc());
        }else {
            holder.nameText.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if(convertView==null){
            holder=new ChildViewHolder();
            convertView=inflater.inflate(R.layout.activity_bst_referalsquare_child,null);
            holder.imageView=(ImageView)convertView.findViewById(R.id.iv_childimage);
            holder.titleView=(TextView)convertView.findViewById(R.id.tv_title);
            holder.msgCountView=(TextView)convertView.findViewById(R.id.tv_msgcount);
            holder.stateView=(TextView)convertView.findViewById(R.id.tv_state);
            holder.contentView=(TextView)convertView.findViewById(R.id.tv_content);
            holder.buyRefView=(ImageView)convertView.findViewById(R.id.iv_buyref);
            holder.ratingBar=(RatingBar)convertView.findViewById(R.id.rb_star);
            convertView.setTag(holder);
        }else {
            holder=(ChildViewHolder)convertView.getTag();
        }
        // Clearing the image first keeps a recycled row from showing the previous product's
        // picture while the new one loads.
        holder.imageView.setImageBitmap(null);
        final BstProductInfo info=items.get(groupPosition).getListProuct().get(childPosition);
        imageLoader.displayImage(info.getImgUrl(),holder.imageView,imageOptions,imageLoadingListener);
        holder.titleView.setText(info.getProductName());
        holder.contentView.setText(info.getDescribe());
        holder.ratingBar.setRating(Float.valueOf(info.getRank()));
        if(LoginChecker.isLoggedIn()){
            imageLoader.displayImage("drawable://" + R.drawable.reffbuy, holder.buyRefView);

        }else {
            imageLoader.displayImage("drawable://" + R.drawable.reffbuy, holder.buyRefView);

        }
        // The product id rides on the view's tag and is cast back to Integer on click, so the
        // listener needs no reference to this row's data.
        holder.buyRefView.setTag(info.getProductId());
        holder.buyRefView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context is cast to Activity here; nothing is opened unless
                // ensureLoggedIn returns true.
                if(LoginChecker.ensureLoggedIn((Activity)context)){
                    // The web-service params are built for id "0"; the first entry becomes the
                    // page title and the second the URL, and the actual product travels in the
                    // ProductId extra.
                    List<String> list=LoginChecker.buildWebServiceParamsById("0");
                    Intent intent=new Intent(context,PayWebViewActivity.class);
                    intent.putExtra("title",list.get(0));
                    intent.putExtra("url",list.get(1));
                    intent.putExtra("ProductId",(Integer)v.getTag());
                    context.startActivity(intent);

                }
            }
        });
        // A count of 3 shows "(3)" together with the state label; with no new messages the count
        // is removed and the state label is hidden but still takes up its space.
        if(info.getNewMessageCount()>0){
            holder.msgCountView.setVisibility(View.VISIBLE);
            holder.msgCountView.setText("("+info.getNewMessageCount()+")");
            holder.stateView.setVisibility(View.VISIBLE);
        }else {
            holder.msgCountView.setVisibility(View.GONE);
            holder.stateView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class  ChildViewHolder{
        ImageView imageView;
        TextView titleView;
        TextView msgCountView;
        TextView stateView;
        TextView contentView;
        ImageView buyRefView;
        RatingBar ratingBar;
    }
    private static class GroupViewHolder{
        ImageView arrowImage;
        TextView nameText;
        TextView titleText;
    }
}
